/*
 * A Dexter multi-permission listener for one MainActivity that behaves the same as
 * TimeWrapPermissionHandler, with its two callbacks in the opposite order. The rationale callback
 * continues the request at once without any explanation. The result callback looks only at whether
 * every permission in the report was granted.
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
 * Opens TimeWrapActivity only when every requested permission is granted. Otherwise it shows a
 * short toast and stays on the current screen.
 */
public final class TimeWrapPermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public TimeWrapPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // For example, with camera and storage asked for and only camera granted, this check is
        // false, and the toast appears instead of the new screen.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.startActivity(new Intent(this.activity, TimeWrapActivity.class));
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Permissions are not granted!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // The requests list is not read. Continuing right away means no rationale UI is ever
        // shown.
        permissionToken.continuePermissionRequest();
    }
}
