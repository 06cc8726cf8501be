/*
 * A runnable that flips the face activity's showMesh flag, passes the new value to the native
 * deform filter, and asks the GL view to redraw.
 */
package app.handlers;

import android.opengl.GLSurfaceView;

import com.dravebex.funnyface.editor.activity.FaceActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class MeshToggleRunnable implements Runnable {
    public final FaceActivity activity;

    public MeshToggleRunnable(FaceActivity faceActivity) {
        this.activity = faceActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        CGEDeformFilterWrapper funnyFace = activity.deformWrapper;
        // While no deform filter exists, nothing happens, and showMesh is not flipped either.
        if (funnyFace != null) {
            activity.showMesh = !activity.showMesh;

            int pointer = funnyFace.a;
            boolean bool = activity.showMesh;
            // The native call receives the value after the flip.
            funnyFace.nativeShowMesh(pointer, bool);

            GLSurfaceView view = activity.glSurfaceView;
            Intrinsics.checkNotNull(view);
            // glSurfaceView must be set here. requestRender makes the mesh change appear without
            // waiting for another render request.
            view.requestRender();
        }
    }
}
