// Stand-in for CameraX's InitializationException (androidx.camera.core.InitializationException).
package w;

public final class r_2 extends Exception {

    public r_2(Throwable cause) {
        super(cause);
    }
}
