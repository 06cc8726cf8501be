// Stand-in for CameraX's CameraInternal (androidx.camera.core.impl.CameraInternal): only its type is
// named by the app code.
package y;

public interface c0_2 {
}
