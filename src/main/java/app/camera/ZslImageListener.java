/*
 * Listens for new images and keeps one only when its capture result shows focus, exposure and
 * white balance settled. Kept images go to manager.c.a, and any other image is closed at once. An
 * IllegalStateException anywhere in the handler is caught, and w.u0_2.b is called with a tag
 * instead of passing it on.
 */
package app.camera;

import androidx.camera.core.impl.CameraCaptureMetaData;

public final class ZslImageListener implements y.x0_2.a_2 {

    public final m3_2 manager;

    public ZslImageListener(m3_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void a(y.x0_2 image) {
        final m3_2 manager = this.manager;

        try {
            androidx.camera.core.ImageProxy imageProxy = image.c();

            // A null image needs no closing, so the handler just returns.
            if (imageProxy == null) {
                return;
            }

            androidx.camera.core.ImageInfo tag = imageProxy.getImageInfo();
            // Only image info of type c0.b_2 carries a capture result; any other info yields null,
            // and the frame is then closed.
            c0.b_2 resultHandler =
                    tag instanceof c0.b_2
                            ? (c0.b_2) tag
                            : null;
            y.q_2 result =
                    resultHandler != null
                            ? resultHandler.a : null;

            // only focused frames with converged exposure and white balance are kept; a frame
            // without a capture result is not valid
            boolean isValid = result != null && (result.i() == CameraCaptureMetaData.AfState.LOCKED_FOCUSED
                    || result.i() == CameraCaptureMetaData.AfState.PASSIVE_FOCUSED)
                    && result.g() == CameraCaptureMetaData.AeState.CONVERGED
                    && result.d() == CameraCaptureMetaData.AwbState.CONVERGED;

            if (isValid) {
                manager.c.a(imageProxy);
            } else {
                // Closing a rejected frame hands its buffer back to the image source.
                imageProxy.close();
            }

        } catch (IllegalStateException e) {
            e.getMessage();
            w.u0_2.b("ZslControlImpl");
        }
    }
}
