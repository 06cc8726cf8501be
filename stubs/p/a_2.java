// Stand-in for CameraX's Camera2ImplConfig options: C the capture request template, G the session
// capture callback.
package p;

import android.hardware.camera2.CameraCaptureSession;

import y.i0_2;

public final class a_2 {

    public static final i0_2.a_2<Integer> C =
            new i0_2.a_2<>("camera2.captureRequest.templateType", Integer.class);

    public static final i0_2.a_2<CameraCaptureSession.CaptureCallback> G =
            new i0_2.a_2<>("camera2.cameraCaptureSession.captureCallback",
                    CameraCaptureSession.CaptureCallback.class);

    private a_2() {
    }
}
