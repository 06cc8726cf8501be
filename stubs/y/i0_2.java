// Stand-in for CameraX's Config (androidx.camera.core.impl.Config): a read-only set of options.
package y;

import java.util.Set;

public interface i0_2 {

    /** The options this config holds. */
    Set<a_2<?>> e();

    /** The value held for option, or valueIfMissing when the option is not set. */
    <T> T c(a_2<T> option, T valueIfMissing);

    /** Stand-in for Config.Option: an option is known by its id. */
    final class a_2<T> {
        public final String id;
        public final Class<?> valueClass;

        public a_2(String id, Class<?> valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && ((a_2<?>) o).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public String toString() {
            return "Option{" + id + "}";
        }
    }
}
