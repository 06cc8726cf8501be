// Stand-in for CameraX's CameraState (androidx.camera.core.CameraState): a state type (the app code
// passes it as an int: 1 pending open, 2 opening, 3 open, 4 closing, 5 closed) and an optional error.
package w;

public abstract class q_2 {

    public abstract int a();

    public abstract a_2 b();

    /** Stand-in for CameraState.StateError: an error code and its cause. */
    public static final class a_2 {
        public final int code;
        public final Throwable cause;

        public a_2(int code, Throwable cause) {
            this.code = code;
            this.cause = cause;
        }
    }
}
