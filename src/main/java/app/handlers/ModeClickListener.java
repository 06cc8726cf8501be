/*
 * One click handler shared by two activities. Action 0 treats the holder as a FaceActivity and
 * requests storage permission, continuing in FaceActivity.StoragePermissionCallback. Any other
 * action treats the holder as a TimeWrapActivity, hides its hint and starts a warp. The action
 * code must match the type of the activity passed in, or the cast throws ClassCastException.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.FaceActivity;
import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.PermissionRequester;

public final class ModeClickListener implements View.OnClickListener {

    public final int action;
    public final AdActivity activity;

    public ModeClickListener(AdActivity adActivity, int action) {
        this.action = action;
        this.activity = adActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                FaceActivity faceActivity = (FaceActivity) this.activity;
                Intrinsics.checkNotNullParameter(faceActivity, "this$0");
                // The callback is built with the same activity, so the work that follows the
                // permission result runs against it.
                PermissionRequester.requestStoragePermission(faceActivity, new FaceActivity.StoragePermissionCallback(faceActivity));
                return;
            }
            default: {
                TimeWrapActivity timeWrapActivity = (TimeWrapActivity) this.activity;
                Intrinsics.checkNotNullParameter(timeWrapActivity, "this$0");
                try {
                    // startWarp may throw InterruptedException without declaring it.
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    timeWrapActivity.hideHint();
                    // Passes 1 here, where TimeWrapRetryClickListener passes 2. The hint is always
                    // hidden first.
                    timeWrapActivity.startWarp(1);
                } catch (InterruptedException e) {
                    // An interruption is printed and swallowed, so the click returns normally.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
