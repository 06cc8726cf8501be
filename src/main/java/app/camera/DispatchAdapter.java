/*
 * Puts several unrelated callbacks behind one class, with kind choosing the apply branch and
 * target cast to what each callback needs. apply either finishes starting a k2_2 session or
 * records dropped events from cursor rows. accept forwards its input to an ob.l_2, and onError
 * shows a storage permission dialog. Each entry point assumes target has the matching type, so a
 * mismatch fails with ClassCastException.
 */
package app.camera;

import android.app.Activity;
import android.database.Cursor;

import androidx.arch.core.util.Function;

import app.ui.OpenSettingsClickListener;
import app.ui.PermissionDeniedDialogListener;
import app.ui.PermissionCancelListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.ArrayList;
import java.util.List;

public final class DispatchAdapter
        implements Function,
        e5.y_2.a_2,
        wa.a_2,
        PermissionRequestErrorListener {

    public final int kind;
    public final Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                final ArrayList<y.q1_2> sessionSurfaces;
                final k2_2.b_2 oldState;
                final k2_2 session = (k2_2) target;
                // The input carries no data for this branch and is ignored.
                final Void unused = (Void) input;
                final q1_2 config = session.d;
                oldState = session.i;
                // The state is checked against SESSION_INITIALIZED before any session field
                // changes.
                j0.j_2.a(
                        "Invalid state state:" + oldState,
                        oldState == k2_2.b_2.SESSION_INITIALIZED);
                List<y.j0_2> surfaces = session.h.c();

                // Each surface from session.h is checked to be a y.q1_2 and collected in the same
                // order.
                sessionSurfaces = new ArrayList<>();
                for (y.j0_2 surface : surfaces) {
                    j0.j_2.a(
                            "Surface must be SessionProcessorSurface",
                            surface instanceof y.q1_2);
                    sessionSurfaces.add((y.q1_2) surface);
                }
                // g is built and a.g() called before the state moves to
                // ON_CAPTURE_SESSION_STARTED; only then are pending f and j applied.
                session.g = new a1_2(config, sessionSurfaces);
                session.a.g();
                session.i =
                        k2_2.b_2.ON_CAPTURE_SESSION_STARTED;
                // f is applied through d but kept, while j is cleared after g so it is applied
                // only once.
                if (session.f != null) {
                    session.d(session.f);
                }
                if (session.j != null) {
                    session.g(session.j);
                    session.j = null;
                }
                return null;
            }
            default: {
                final Cursor cursor;
                final e5.y_2 eventStore = (e5.y_2) target;
                cursor = (Cursor) input;
                // Column 0 is read as the dropped count and column 1 as the log source passed to j.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String logSource = cursor.getString(1);
                    // Each row records one call with MESSAGE_TOO_OLD; an empty cursor records
                    // nothing.
                    eventStore.j(count,
                            a5.c_2.a_2.MESSAGE_TOO_OLD, logSource);
                }
                return null;
            }
        }
    }

    @Override
    public final void accept(Object input) {
        // target must be an ob.l_2; the input is passed to d unchanged.
        final ob.l_2 function = (ob.l_2) target;
        function.d(input);
    }

    @Override
    public final void onError(DexterError dexterError) {
        final Activity activity = (Activity) target;

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setMessage(
                "Storage Permission Required To Load Image From External Storage.");
        final PermissionDeniedDialogListener permissionDeniedDialogListener =
                new PermissionDeniedDialogListener(activity);
        // Cancel goes to PermissionDeniedDialogListener, Settings to OpenSettingsClickListener,
        // and dismissing the dialog without a button goes to PermissionCancelListener.
        builder.setNegativeButton("Cancel", permissionDeniedDialogListener);
        builder.setPositiveButton("Settings", new OpenSettingsClickListener(activity));
        final PermissionCancelListener listener = new PermissionCancelListener();
        builder.setOnCancelListener(listener);
        builder.show();
    }
}
