// Stand-in for CameraX's CaptureSession (the camera2 capture session a processing session runs
// over); only its type is named by the app code.
package app.camera;

public class q1_2 {
}
