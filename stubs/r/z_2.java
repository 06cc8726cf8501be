// Stand-in for CameraX's CameraCharacteristicsCompat: a reads a key of the camera's characteristics.
package r;

import android.hardware.camera2.CameraCharacteristics;

public final class z_2 {

    private final CameraCharacteristics characteristics;

    public z_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T a(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
