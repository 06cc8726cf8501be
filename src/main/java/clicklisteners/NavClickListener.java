package clicklisteners;

import android.view.View;

import com.dravebex.funnyface.editor.activity.MainActivity;
import com.dravebex.funnyface.editor.activity.TimeWrapPermissionHandler;
import com.karumi.dexter.Dexter;

/**
 * Camera card of MainActivity (kind 1): asks the camera and storage permissions together;
 * TimeWrapPermissionHandler opens the time-warp screen when all are granted.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public NavClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dexter.withContext(activity)
                .withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new TimeWrapPermissionHandler(activity))
                .check();
    }
}
