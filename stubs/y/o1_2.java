// Stand-in for CameraX's SessionConfig (androidx.camera.core.impl.SessionConfig): c() lists its
// surfaces.
package y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class o1_2 {

    private final List<j0_2> surfaces;

    public o1_2(List<j0_2> surfaces) {
        this.surfaces = Collections.unmodifiableList(new ArrayList<>(surfaces));
    }

    public List<j0_2> c() {
        return surfaces;
    }

    /** Stand-in for SessionConfig.Builder: only its type is named by the app code. */
    public static final class b_2 {
    }
}
