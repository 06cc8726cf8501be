package app.ui;

import android.content.DialogInterface;

/**
 * Cancel listener of the permission dialog: cancelling (back or a touch outside) only closes it,
 * with no toast and no settings page.
 */
public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
