/*
 * Dialog button handler that closes the dialog and opens this app's details page in system
 * settings.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$this_permissionDialog");
        // Dismissed before launching, so the dialog closes even if starting the settings screen
        // throws.
        dialogInterface.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The data URI names the app, e.g. package my.app gives package:my.app.
        StringBuilder builder = new StringBuilder("package:");
        builder.append(activity.getPackageName());
        intent.setData(Uri.parse(builder.toString()));
        // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS open settings as its own task that leaves
        // no history entry or recents card behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
}
