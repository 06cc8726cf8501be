// Stand-in for CameraX's CameraCaptureResult (androidx.camera.core.impl.CameraCaptureResult): the
// 3A states (i focus, g exposure, d white balance) and the timestamp (e) of a capture.
package y;

import androidx.camera.core.impl.CameraCaptureMetaData;

public interface q_2 {

    CameraCaptureMetaData.AfState i();

    CameraCaptureMetaData.AeState g();

    CameraCaptureMetaData.AwbState d();

    long e();
}
