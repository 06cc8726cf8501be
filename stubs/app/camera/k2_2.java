// Stand-in for CameraX's ProcessingCaptureSession: a capture session run through a session
// processor (a). d is the capture session, f the session config set by the user, g the request
// processor, h the processor's own session config, i the state, j the capture requests waiting
// for the session to start; m holds the processor surfaces in use.
package app.camera;

import java.util.ArrayList;
import java.util.List;

public class k2_2 {

    public static final List<y.j0_2> m = new ArrayList<>();

    public a_2 a;
    public q1_2 d;
    public y.o1_2 f;
    public a1_2 g;
    public y.o1_2 h;
    public b_2 i = b_2.UNINITIALIZED;
    public List<y.g0_2> j;

    /** Sets the session config; once the capture session has started it becomes the repeating one. */
    public void d(y.o1_2 sessionConfig) {
        f = sessionConfig;
        if (sessionConfig != null && i == b_2.ON_CAPTURE_SESSION_STARTED) {
            g.c = sessionConfig;
        }
    }

    /** Submits capture requests once the capture session has started, else keeps them waiting. */
    public void g(List<y.g0_2> captureConfigs) {
        if (i == b_2.ON_CAPTURE_SESSION_STARTED) {
            g.d.addAll(captureConfigs);
        } else {
            j = captureConfigs;
        }
    }

    /** Stand-in for SessionProcessor: g is told that the capture session has started. */
    public interface a_2 {
        void g();
    }

    public enum b_2 {
        UNINITIALIZED, SESSION_INITIALIZED, ON_CAPTURE_SESSION_STARTED, ON_CAPTURE_SESSION_ENDED, CLOSED
    }
}
