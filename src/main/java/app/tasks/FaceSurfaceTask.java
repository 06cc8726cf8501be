package app.tasks;

import com.dravebex.funnyface.editor.activity.FaceActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

/**
 * Runs on the surface view's queue: puts the face back as it was before any deform step.
 */
public final class FaceSurfaceTask implements Runnable {
    public final FaceActivity activity;

    public FaceSurfaceTask(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CGEDeformFilterWrapper wrapper = activity.deformWrapper;
        if (wrapper != null) {
            wrapper.nativeRestore(wrapper.a);
            activity.glSurfaceView.requestRender();
        }
    }
}
