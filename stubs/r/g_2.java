// Stand-in for CameraX's CameraAccessExceptionCompat: a camera could not be reached.
package r;

public final class g_2 extends Exception {

    public g_2(Throwable cause) {
        super(cause);
    }
}
