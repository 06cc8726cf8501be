package app.handlers;

import android.app.AlertDialog;
import android.view.View;

/**
 * A click handler whose only effect is to dismiss the dialog it holds, whichever view was clicked.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
