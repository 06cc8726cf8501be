// Stand-in for CameraX's CameraCaptureResult (androidx.camera.core.impl.CameraCaptureResult): the
// 3A states (i focus, g exposure, d white balance) and the timestamp (e) of a capture.
package y;

public interface q_2 {

    n_2 i();

    m_2 g();

    o_2 d();

    long e();
}
