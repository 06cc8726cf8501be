/*
 * Cancel button handler for the storage-permission dialog; it closes the dialog and shows a short
 * toast saying the permission is required.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDeniedDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionDeniedDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        // Throws if the captured activity is null, before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(activity, "$this_permissionDialog");
        dialogInterface.dismiss();
        Toast.makeText(activity, "Permission Required!", Toast.LENGTH_SHORT).show();
    }
}
