// Stand-in for CameraX's DeferrableSurface (androidx.camera.core.impl.DeferrableSurface): only its
// type is named by the app code.
package y;

public class j0_2 {
}
