/*
 * Same routing as ActionClickListener, but the non-zero kind also closes the app. It dismisses the
 * main activity's bottom sheet dialog when present, then calls finishAffinity, which finishes this
 * activity and those below it in the task.
 */
package app.imagepicker;

import android.view.View;

import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {

    public final int kind;

    public final AppCompatActivity host;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 only runs the picker's back navigation, and no dialog is involved.
            case 0: {
                ImagePickerActivity activity = (ImagePickerActivity) host;
                int folderThumbnail = ImagePickerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            } default: {
                MainActivity activity = (MainActivity) host;
                int folderDetails = MainActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatDialog dialog = activity.bottomSheetDialog;
                // The dialog is dismissed before the activity finishes. A null dialog is skipped,
                // and the app still exits.
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.finishAffinity();
            }
        }
    }

    public ExitClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
