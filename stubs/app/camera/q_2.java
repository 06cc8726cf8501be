// Stand-in for CameraX's Camera2CameraControlImpl: its session capture callbacks (x, each with the
// executor it runs on) and the requested value m.h that h applies to the repeating request.
package app.camera;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class q_2 {

    public final a_2 x = new a_2();
    public final b_2 m = new b_2();

    /** The value the repeating request was last built with, and how many times it was rebuilt. */
    public int applied = -1;
    public int updateCount;

    /** Rebuilds the repeating request with value. */
    public void h(int value) {
        applied = value;
        updateCount++;
    }

    /** Stand-in for CameraCaptureCallbackSet: the callbacks (a) and their executors (b). */
    public static final class a_2 {
        public final Set<CameraCaptureCallback> a = new HashSet<>();
        public final Map<CameraCaptureCallback, Executor> b = new HashMap<>();
    }

    /** The requested state: h is the requested value. */
    public static final class b_2 {
        public int h;
    }
}
