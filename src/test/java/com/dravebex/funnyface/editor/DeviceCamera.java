/*
 * Installs two cameras into Robolectric's camera manager. boot calls install on every boot. Each
 * camera gets a lens direction, a sensor orientation, the LIMITED hardware level, the
 * backward-compatible capability and a 640x480 sensor array. Its stream map offers 640x480 and
 * 320x240 in three output formats.
 */
package com.dravebex.funnyface.editor;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The device's camera (a device, not rebuilt): a back (id 0) and a front (id 1) camera in
 * Robolectric's camera manager, described enough for CameraX's Camera2 implementation to bind to.
 */
public final class DeviceCamera {
    public static void install() {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // The loop index becomes the string camera id, so "0" is the back camera and "1" the
        // front.
        for (int id = 0; id < 2; id++) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics s = Shadow.extract(c);
            s.set(LENS_FACING, id == 0 ? LENS_FACING_BACK : LENS_FACING_FRONT);
            // Sensor rotation in degrees: 90 for the back camera and 270 for the front.
            s.set(SENSOR_ORIENTATION, id == 0 ? 90 : 270);
            s.set(INFO_SUPPORTED_HARDWARE_LEVEL, INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            s.set(REQUEST_AVAILABLE_CAPABILITIES, new int[] {REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
            // The active array matches the whole pixel array, so there is no cropped margin.
            s.set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
            s.set(SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(640, 480));
            StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
            // Every size is offered in all three formats.
            for (Size size : new Size[] {new Size(640, 480), new Size(320, 240)}) {
                // the HAL's formats: YUV_420_888, IMPLEMENTATION_DEFINED (preview), BLOB (JPEG)
                map.addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(0x22, size).addOutputSize(0x21, size);
            }
            s.set(SCALER_STREAM_CONFIGURATION_MAP, map.build());
            // The characteristics are registered under the same string id the loop chose.
            shadowOf(manager).addCamera(String.valueOf(id), c);
        }
    }
}
