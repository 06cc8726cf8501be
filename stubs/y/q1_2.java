// Stand-in for CameraX's SessionProcessorSurface (androidx.camera.core.impl.SessionProcessorSurface):
// a surface with the output config id the session processor knows it by.
package y;

public final class q1_2 extends j0_2 {

    public final int outputConfigId;

    public q1_2(int outputConfigId) {
        this.outputConfigId = outputConfigId;
    }
}
