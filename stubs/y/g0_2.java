// Stand-in for CameraX's CaptureConfig (androidx.camera.core.impl.CaptureConfig), its Builder (a_2)
// and OptionUnpacker (b_2).
package y;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class g0_2 {

    public final List<j0_2> a;
    public final i0_2 b;
    public final int c;
    public final List<CameraCaptureCallback> d;
    public final boolean e;
    public final v1_2 f;
    public final q_2 g;

    public g0_2(List<j0_2> surfaces, i0_2 implementationOptions, int templateType,
                List<CameraCaptureCallback> callbacks, boolean useRepeatingSurface, v1_2 tagBundle,
                q_2 cameraCaptureResult) {
        a = Collections.unmodifiableList(surfaces);
        b = implementationOptions;
        c = templateType;
        d = Collections.unmodifiableList(callbacks);
        e = useRepeatingSurface;
        f = tagBundle;
        g = cameraCaptureResult;
    }

    /** Fills a capture config builder from a use case config. */
    public interface b_2 {
        void a(y1_2<?> useCaseConfig, a_2 builder);
    }

    public static final class a_2 {
        /** The camera capture callbacks, each once. */
        public final List<CameraCaptureCallback> d = new ArrayList<>();
        /** The implementation options. */
        public e1_2 b = e1_2.G();
        /** The template type; -1 when unset. */
        public int c = -1;

        /** Adds each callback not already added. */
        public void a(Collection<CameraCaptureCallback> callbacks) {
            for (CameraCaptureCallback callback : callbacks) {
                b(callback);
            }
        }

        /** Adds the callback unless it is already added. */
        public void b(CameraCaptureCallback callback) {
            if (!d.contains(callback)) {
                d.add(callback);
            }
        }

        /** Adds every option of options to the implementation options, replacing equal ones. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void c(i0_2 options) {
            for (i0_2.a_2 option : options.e()) {
                b.a(option, options.c(option, null));
            }
        }
    }
}
