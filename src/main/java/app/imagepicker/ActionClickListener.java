package app.imagepicker;

import android.view.View;

import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.activity.MainActivity;

import e.Host;
import e.ProgressDialog;

import pb.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;

    public final Host host;

    @Override
    public final void onClick(View view) {
        // Kind 0 treats host as an ImagePickerActivity and goes back. Any other value treats host
        // as a MainActivity and only dismisses its exit dialog.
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
                ProgressDialog dialog = activity.exitDialog;
                // When exitDialog is null, nothing is dismissed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }

    public ActionClickListener(Host host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
