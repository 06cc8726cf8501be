// Stand-in for CameraX's MutableTagBundle (androidx.camera.core.impl.MutableTagBundle): c() makes
// an empty one.
package y;

import android.util.ArrayMap;

public final class f1_2 extends v1_2 {

    private f1_2() {
        super(new ArrayMap<>());
    }

    public static f1_2 c() {
        return new f1_2();
    }
}
