/*
 * Routes a click by kind. Kind 0 treats host as the image picker and runs its back navigation. Any
 * other kind treats host as the main activity and dismisses its bottom sheet dialog, and the
 * activity keeps running.
 */
package app.imagepicker;

import android.view.View;

import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;

    public final AppCompatActivity host;

    @Override
    public final void onClick(View view) {
        // Host is cast inside each branch, so a kind that does not match the host's real type
        // throws ClassCastException when clicked.
        switch (kind) {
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
                // When bottomSheetDialog is null, nothing is dismissed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }

    /**
     * Argument order is host then kind.
     */
    public ActionClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
