/*
 * A runnable that carries one touch step's coordinates and applies one brush operation to the face
 * activity's native deform filter. The operation is chosen by the ordinal of deformMode.
 * brushRadius and intensity are read from the activity when the runnable runs, not when it is
 * built. After the switch, the touch listener's deformed flag is set.
 */
package app.handlers;

import com.dravebex.funnyface.editor.activity.FaceActivity;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import app.camera.EnumOrdinals;
import kotlin.jvm.internal.Intrinsics;

public final class TouchDeformRunnable implements Runnable {
    public final FaceActivity activity;
    /**
     * The current touch point, passed to every operation.
     */
    public final float startX;
    public final float startY;
    /**
     * Passed with the points to every native call.
     */
    public final float width;
    public final float height;
    /**
     * The previous touch point, used only by case 1, which receives both the previous and the
     * current point.
     */
    public final float prevX;
    public final float prevY;
    public final FaceActivity.DeformTouchListener touchListener;

    public TouchDeformRunnable(FaceActivity faceActivity, float startX, float startY, float width, float height, float prevX, float prevY, FaceActivity.DeformTouchListener deformTouchListener) {
        this.activity = faceActivity;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.prevX = prevX;
        this.prevY = prevY;
        this.touchListener = deformTouchListener;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(touchListener, "this$1");

        // With no deform filter, no call is made and deformed keeps its value.
        if (activity.deformWrapper != null) {
            // Ordinals 0 to 3 pick restore, forward, bloat and wrinkle. Any other ordinal makes no
            // native call but still reaches the flag below.
            switch (EnumOrdinals.ordinalOf(activity.deformMode)) {
                case 0:
                    CGEDeformFilterWrapper funnyFace0 = activity.deformWrapper;
                    Intrinsics.checkNotNull(funnyFace0);
                    int pointer0 = funnyFace0.a;
                    float ratioX0 = activity.brushRadius;
                    float ratioY0 = activity.intensity;
                    // Restore passes only the current point, followed by the size, brushRadius and
                    // intensity.
                    funnyFace0.nativeRestoreWithPoint(pointer0, startX, startY, width, height, ratioX0, ratioY0);
                    break;
                case 1:
                    CGEDeformFilterWrapper funnyFace1 = activity.deformWrapper;
                    Intrinsics.checkNotNull(funnyFace1);
                    int pointer1 = funnyFace1.a;
                    float ratioX1 = activity.brushRadius;
                    float ratioY1 = activity.intensity;
                    // Forward is the only call given both points: prevX and prevY first, then
                    // startX and startY.
                    funnyFace1.nativeForwardDeform(pointer1, prevX, prevY, startX, startY, width, height, ratioX1, ratioY1);
                    break;
                case 2:
                    CGEDeformFilterWrapper funnyFace2 = activity.deformWrapper;
                    Intrinsics.checkNotNull(funnyFace2);
                    int pointer2 = funnyFace2.a;
                    float ratioX2 = activity.brushRadius;
                    float ratioY2 = activity.intensity;
                    funnyFace2.nativeBloatDeform(pointer2, startX, startY, width, height, ratioX2, ratioY2);
                    break;
                case 3:
                    CGEDeformFilterWrapper funnyFace3 = activity.deformWrapper;
                    Intrinsics.checkNotNull(funnyFace3);
                    int pointer3 = funnyFace3.a;
                    float ratioX3 = activity.brushRadius;
                    float ratioY3 = activity.intensity;
                    funnyFace3.nativeWrinkleDeform(pointer3, startX, startY, width, height, ratioX3, ratioY3);
                    break;
            }
            // Set after every path through the switch, including an ordinal with no case.
            touchListener.deformed = true;
        }
    }
}
