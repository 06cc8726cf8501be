// Stand-in for CameraX's OptionsBundle (androidx.camera.core.impl.OptionsBundle): options ordered
// by id; D is the empty bundle, F copies another config.
package y;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeMap;

public class i1_2 implements i0_2 {

    static final Comparator<i0_2.a_2<?>> ID_ORDER = (o1, o2) -> o1.id.compareTo(o2.id);

    public static final i1_2 D = new i1_2(new TreeMap<>(ID_ORDER));

    /**
     * Each option maps to one value here, whereas CameraX's OptionsBundle also keeps a priority
     * for each value it stores.
     */
    protected final TreeMap<i0_2.a_2<?>, Object> options;

    protected i1_2(TreeMap<i0_2.a_2<?>, Object> options) {
        this.options = options;
    }

    static TreeMap<i0_2.a_2<?>, Object> copyOf(i0_2 config) {
        TreeMap<i0_2.a_2<?>, Object> map = new TreeMap<>(ID_ORDER);
        for (i0_2.a_2<?> option : config.e()) {
            map.put(option, config.c(option, null));
        }
        return map;
    }

    public static i1_2 F(i0_2 config) {
        if (config.getClass() == i1_2.class) {
            return (i1_2) config;
        }
        return new i1_2(copyOf(config));
    }

    @Override
    public Set<i0_2.a_2<?>> e() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T c(i0_2.a_2<T> option, T valueIfMissing) {
        return options.containsKey(option) ? (T) options.get(option) : valueIfMissing;
    }
}
