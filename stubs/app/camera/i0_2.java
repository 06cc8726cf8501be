// Stand-in for CameraX's no-op session capture callback (Camera2CaptureCallbacks): it ignores every
// event.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class i0_2 extends CameraCaptureSession.CaptureCallback {
}
