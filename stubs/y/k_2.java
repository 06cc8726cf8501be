// Stand-in for CameraX's CameraCaptureCallback (androidx.camera.core.impl.CameraCaptureCallback):
// only its type is named by the app code.
package y;

public abstract class k_2 {
}
