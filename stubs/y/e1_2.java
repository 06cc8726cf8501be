// Stand-in for CameraX's MutableOptionsBundle (androidx.camera.core.impl.MutableOptionsBundle): G
// makes an empty one, H copies a config, a inserts an option.
package y;

import java.util.TreeMap;

public final class e1_2 extends i1_2 {

    private e1_2(TreeMap<i0_2.a_2<?>, Object> options) {
        super(options);
    }

    public static e1_2 G() {
        return new e1_2(new TreeMap<>(ID_ORDER));
    }

    public static e1_2 H(i0_2 config) {
        return new e1_2(copyOf(config));
    }

    /** Sets option to value, replacing any value it had. */
    public <T> void a(i0_2.a_2<T> option, T value) {
        options.put(option, value);
    }
}
