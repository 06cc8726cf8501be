package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final TimeWrapActivity activity;

    public ToggleClickListener(TimeWrapActivity timeWrapActivity) {
        this.activity = timeWrapActivity;
    }

    @Override
    public final void onClick(View v) {
        // Flips lensFacing between 0 and 1, then restarts the camera with the current provider.
        activity.lensFacing = activity.lensFacing == 0 ? 1 : 0;
        activity.startCamera(activity.cameraProvider);
    }
}
