// Stand-in for CameraX's CameraCaptureResultImageInfo: the image info of a frame made by a capture,
// holding that capture's result (a).
package c0;

import android.graphics.Matrix;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public final class b_2 implements ImageInfo {

    public final y.q_2 a;

    public b_2(y.q_2 cameraCaptureResult) {
        a = cameraCaptureResult;
    }

    @Override
    public TagBundle getTagBundle() {
        // The capture result stand-in carries no tags.
        return TagBundle.emptyBundle();
    }

    @Override
    public long getTimestamp() {
        return a.e();
    }

    @Override
    public int getRotationDegrees() {
        // As in CameraX: a capture result does not rotate its frame.
        return 0;
    }

    @Override
    public Matrix getSensorToBufferTransformMatrix() {
        return new Matrix();
    }

    @Override
    public void populateExifData(ExifData.Builder exifBuilder) {
        // The capture result stand-in carries no exif fields.
    }
}
