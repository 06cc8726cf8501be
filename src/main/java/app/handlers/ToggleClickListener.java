/*
 * A click handler that switches the time-warp activity's camera between front and back and
 * restarts it.
 */
package app.handlers;

import android.view.View;

import androidx.camera.core.CameraSelector;

import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final TimeWrapActivity activity;

    public ToggleClickListener(TimeWrapActivity timeWrapActivity) {
        this.activity = timeWrapActivity;
    }

    /**
     * Only a front value becomes back; any other lensFacing value, including one that is neither
     * constant, becomes front.
     */
    @Override
    public final void onClick(View v) {
        // Flips lensFacing between front and back, then restarts the camera with the current provider.
        activity.lensFacing = activity.lensFacing == CameraSelector.LENS_FACING_FRONT
                ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;
        // The stored cameraProvider is passed again, so only lensFacing differs from the previous
        // start.
        activity.startCamera(activity.cameraProvider);
    }
}
