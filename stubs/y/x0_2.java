// Stand-in for CameraX's ImageReaderProxy (androidx.camera.core.impl.ImageReaderProxy): c() takes
// the latest image (null when none), a_2 is its image-available listener.
package y;

import androidx.camera.core.ImageProxy;

public interface x0_2 {

    ImageProxy c();

    interface a_2 {
        void a(x0_2 imageReader);
    }
}
