/*
 * A Dexter multi-permission listener bound to the MainActivity it launches from. When Dexter asks
 * for a rationale, the request continues at once with nothing shown. The outcome then arrives in
 * onPermissionsChecked, which judges the whole report.
 */
package com.dravebex.funnyface.editor.activity;

import android.content.Intent;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens TimeWrapActivity only if all requested permissions are granted. Any denial shows a short
 * toast instead.
 */
public final class TimeWrapPermissionHandler implements MultiplePermissionsListener {
    public final MainActivity activity;

    public TimeWrapPermissionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // The list of pending requests is ignored. Each rationale callback is answered by
        // continuing the request.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // One check covers the whole report, so a single denial among several permissions is
        // enough to show the toast.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.startActivity(new Intent(this.activity, TimeWrapActivity.class));
        } else {
            // The toast uses the application context rather than the activity.
            Toast.makeText(this.activity.getApplicationContext(), "Permissions are not granted!", Toast.LENGTH_SHORT).show();
        }
    }
}
