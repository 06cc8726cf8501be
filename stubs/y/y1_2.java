// Stand-in for CameraX's UseCaseConfig (androidx.camera.core.impl.UseCaseConfig): a use case's
// options plus its default capture config (x, may be null).
package y;

public class y1_2<T> extends i1_2 {

    private final g0_2 defaultCaptureConfig;

    public y1_2(i0_2 options, g0_2 defaultCaptureConfig) {
        super(copyOf(options));
        this.defaultCaptureConfig = defaultCaptureConfig;
    }

    public g0_2 x() {
        return defaultCaptureConfig;
    }
}
