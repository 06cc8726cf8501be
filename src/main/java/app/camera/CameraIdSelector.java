/*
 * Picks a camera id for a requested lens facing, only on devices listing both "0" and "1". A back
 * request returns "1" when camera "0" reports back facing, and a front request returns "0" when
 * camera "1" reports front facing; every other case returns null.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.core.CameraSelector;

import java.util.List;

public final class CameraIdSelector {

    public static String selectCameraId(
            r.k0_2 cameraManager,
            Integer lensFacing,
            List<String> cameraIds)
            throws r.g_2 {
        if (lensFacing == null) {
            return null;
        }

        // Both ids "0" and "1" must be present, or no id is chosen.
        if (!cameraIds.contains("0") || !cameraIds.contains("1")) {
            return null;
        }

        // an id is only returned when the other camera already reports the requested facing
        if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            // A failing lookup on cameraManager is not caught and propagates as the declared
            // r.g_2.
            if (cameraManager.b("0").a(CameraCharacteristics.LENS_FACING).intValue() == CameraCharacteristics.LENS_FACING_BACK) {
                return "1";
            }
        } else if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            if (cameraManager.b("1").a(CameraCharacteristics.LENS_FACING).intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
                return "0";
            }
        }
        return null;
    }
}
