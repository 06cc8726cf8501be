// Stand-in for CameraX's CaptureCallbackContainer: a camera capture callback holding a camera2
// capture callback (a).
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CameraCaptureCallback;

public final class m1_2 extends CameraCaptureCallback {

    public final CameraCaptureSession.CaptureCallback a;

    public m1_2(CameraCaptureSession.CaptureCallback callback) {
        a = callback;
    }
}
