/*
 * Asks for the image-storage permission through Dexter and runs the given callback once it is
 * granted. Which permission is requested depends on the OS level. A denial shows a dialog whose
 * Cancel button shows a toast and whose Settings button opens the app's settings page, and
 * rationale requests are passed straight through. Both branches build the same listener and differ
 * only in the permission string.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.camera.DispatchAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {
    /**
     * In this method only onPermissionGranted invokes callback; the denial and rationale paths
     * never do.
     */
    public static void requestStoragePermission(Activity activity, Function0 callback) {
        DexterBuilder builder;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Android 13 (API 33, TIRAMISU) and later request READ_MEDIA_IMAGES; older versions
        // request WRITE_EXTERNAL_STORAGE, e.g. API 32 takes the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder = Dexter.withContext(activity).withPermission("android.permission.READ_MEDIA_IMAGES").withListener(new PermissionListener() {
                @Override
                public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                    // A new dialog is built on each denial, with the activity as its context and
                    // passed to both button handlers.
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                    alertDialogBuilder.setMessage("Storage Permission Required To Load Image From External Storage.");
                    alertDialogBuilder.setNegativeButton("Cancel", new PermissionDeniedDialogListener(activity));
                    alertDialogBuilder.setPositiveButton("Settings", new OpenSettingsClickListener(activity));
                    alertDialogBuilder.setOnCancelListener(new PermissionCancelListener());
                    alertDialogBuilder.show();
                }

                @Override
                public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                    callback.invoke();
                }

                @Override
                public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    if (permissionToken != null) {
                        // Continues the request straight away without any rationale UI; the null
                        // check only guards the call.
                        permissionToken.continuePermissionRequest();
                    }
                }
            });
            // check() starts the request after both the permission listener and the error listener
            // are attached; the error listener's arguments are passed as they stand.
            builder.withErrorListener(new DispatchAdapter(3, activity)).check();
        } else {
            builder = Dexter.withContext(activity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener() {
                @Override
                public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                    alertDialogBuilder.setMessage("Storage Permission Required To Load Image From External Storage.");
                    alertDialogBuilder.setNegativeButton("Cancel", new PermissionDeniedDialogListener(activity));
                    alertDialogBuilder.setPositiveButton("Settings", new OpenSettingsClickListener(activity));
                    alertDialogBuilder.setOnCancelListener(new PermissionCancelListener());
                    alertDialogBuilder.show();
                }

                @Override
                public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                    callback.invoke();
                }

                @Override
                public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    if (permissionToken != null) {
                        permissionToken.continuePermissionRequest();
                    }
                }
            });
            // Same start as the newer-OS branch, with the older permission.
            builder.withErrorListener(new DispatchAdapter(3, activity)).check();
        }
    }
}
