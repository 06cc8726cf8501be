// Stand-in for CameraX's camera characteristics provider: a reads one characteristic.
package u;

import android.hardware.camera2.CameraCharacteristics;

public interface d_2 {
    Object a(CameraCharacteristics.Key key);
}
