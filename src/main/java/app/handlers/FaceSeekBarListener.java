package app.handlers;

import android.widget.SeekBar;

import com.dravebex.funnyface.editor.activity.FaceActivity;

// Listener for SeekBar progress changes in FaceActivity.
public final class FaceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FaceActivity activity;

    public FaceSeekBarListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is stored as a float with no scaling, so 40 gives 40.0f; fromUser is ignored,
        // so code-driven changes also update strength.
        activity.strength = progress * 1.0f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Method intentionally left empty.
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Method intentionally left empty.
    }
}
