/*
 * Implements ImageGLSurfaceView.e_2 and keeps a reference to the face activity. It declares no
 * methods of its own.
 */
package app.handlers;

import com.dravebex.funnyface.editor.activity.FaceActivity;

import org.wysaid.view.ImageGLSurfaceView;

public final class FaceViewListener implements ImageGLSurfaceView.e_2 {
    public final FaceActivity activity;

    public FaceViewListener(FaceActivity faceActivity) {
        this.activity = faceActivity;
    }
}
