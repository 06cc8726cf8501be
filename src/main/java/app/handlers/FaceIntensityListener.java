/*
 * A seek bar listener that copies the bar's progress into the face activity's intensity as a
 * fraction. The touch start and stop events are ignored.
 */
package app.handlers;

import android.widget.SeekBar;

import com.dravebex.funnyface.editor.activity.FaceActivity;

public final class FaceIntensityListener implements SeekBar.OnSeekBarChangeListener {
    public final FaceActivity activity;

    public FaceIntensityListener(FaceActivity faceActivity) {
        this.activity = faceActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100, so for example 45 becomes 0.45. fromUser is not checked, so
        // changes made in code apply too.
        activity.intensity = ((float) progress) / 100.0f;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
