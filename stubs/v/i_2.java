// Stand-in for CameraX's CaptureRequestOptions (camera2 interop) and its Builder (a_2): the
// "camera2.captureRequest.option." options of a config.
package v;

import java.util.TreeMap;

import y.e1_2;
import y.i0_2;
import y.i1_2;

public final class i_2 extends i1_2 {

    public static final String CAPTURE_REQUEST_ID_STEM = "camera2.captureRequest.option.";

    private i_2(TreeMap<i0_2.a_2<?>, Object> options) {
        super(options);
    }

    public static final class a_2 {
        private final e1_2 options = e1_2.G();

        /** A builder holding the capture request options of config. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static a_2 d(i0_2 config) {
            a_2 builder = new a_2();
            for (i0_2.a_2 option : config.e()) {
                if (option.id.startsWith(CAPTURE_REQUEST_ID_STEM)) {
                    builder.options.a(option, config.c(option, null));
                }
            }
            return builder;
        }

        public i_2 c() {
            TreeMap<i0_2.a_2<?>, Object> map = new TreeMap<>((o1, o2) -> o1.id.compareTo(o2.id));
            for (i0_2.a_2<?> option : options.e()) {
                map.put(option, options.c(option, null));
            }
            return new i_2(map);
        }
    }
}
