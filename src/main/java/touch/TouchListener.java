// The result image's touch handler: one finger drags the view, two fingers pinch-zoom it (1x-5x).
// Open, so a screen may subclass it; every touch on the view is taken.
package touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    private final ScaleGestureDetector scaleDetector;
    private View view;
    private float lastX;
    private float lastY;
    // after a finger lifts, the next move only re-anchors, so the view does not jump
    private boolean reanchor;

    public TouchListener(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(view.getScaleX() * detector.getScaleFactor(), 5f));
                view.setScaleX(scale);
                view.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = v;
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reanchor = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                reanchor = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!reanchor && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                }
                reanchor = event.getPointerCount() > 1;
                break;
            default:
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
