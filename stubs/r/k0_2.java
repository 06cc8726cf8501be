// Stand-in for CameraX's CameraManagerCompat: b gives a camera's characteristics through the
// system camera manager.
package r;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public final class k0_2 {

    private final CameraManager cameraManager;

    public k0_2(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public z_2 b(String cameraId) throws g_2 {
        try {
            return new z_2(cameraManager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new g_2(e);
        }
    }
}
