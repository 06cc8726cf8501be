// Stand-in for CameraX's CameraXExecutors: c() is the direct executor (runs a task on the calling
// thread).
package k2;

import java.util.concurrent.Executor;

public final class c_2 {

    private static final Executor DIRECT = Runnable::run;

    private c_2() {
    }

    public static Executor c() {
        return DIRECT;
    }
}
