package snackbarui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The click listener of a snackbar's action button: it hands the click to the caller's listener.
 * The snackbar it was set on (through Snackbar.setAction) then dismisses itself with the action
 * event.
 */
public final class SnackbarActionClickListener implements View.OnClickListener {

    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
