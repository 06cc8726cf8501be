package app.imagepicker;

import android.view.View;

import com.image.picker.activity.ImagePickerActivity;
import com.dravebex.funnyface.editor.activity.MainActivity;

import e.Host;
import e.ProgressDialog;

import pb.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {

    public final int kind;

    public final Host host;

    @Override
    public final void onClick(View view) {
        // Same dispatch as ActionClickListener, but the non-zero branch also closes the task after
        // dismissing the dialog.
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
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Finishes this activity and the activities below it with the same affinity.
                activity.finishAffinity();
            }
        }
    }

    public ExitClickListener(Host host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
