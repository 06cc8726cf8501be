// Stand-in for CameraX's Camera2RequestProcessor: the request processor a session processor gets
// once the capture session starts, over that session (a) and its processor surfaces (b); it keeps
// the repeating config (c) and the capture requests submitted (d).
package app.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a1_2 {

    public final q1_2 a;
    public final List<y.q1_2> b;
    public y.o1_2 c;
    public final List<y.g0_2> d = new ArrayList<>();

    public a1_2(q1_2 captureSession, List<y.q1_2> surfaces) {
        a = captureSession;
        b = Collections.unmodifiableList(new ArrayList<>(surfaces));
    }
}
