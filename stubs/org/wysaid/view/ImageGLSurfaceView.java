// Stand-in for the image view of the wysaid GPU image library (org.wysaid.view.ImageGLSurfaceView),
// whose native GL renderer is not served here. Plain: it is a GLSurfaceView that keeps the bitmap it
// is given, runs queued events one after another in order (on the main looper instead of a GL
// thread) and counts the redraws asked for; it draws nothing.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public class ImageGLSurfaceView extends GLSurfaceView {

    /** Told when the view's surface is ready (the library's surface-created callback). */
    public interface e_2 {
    }

    /** Receives the current result image. */
    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private final Handler eventHandler = new Handler(Looper.getMainLooper());
    private Bitmap imageBitmap;
    private e_2 surfaceCreatedCallback;
    private int renderRequests;

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(e_2 callback) {
        surfaceCreatedCallback = callback;
    }

    public e_2 getSurfaceCreatedCallback() {
        return surfaceCreatedCallback;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        requestRender();
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /** Hands the result image to the callback after the events queued before it. */
    public void getResultBitmap(final QueryResultBitmapCallback callback) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                callback.get(imageBitmap);
            }
        });
    }

    @Override
    public void queueEvent(Runnable r) {
        eventHandler.post(r);
    }

    @Override
    public void requestRender() {
        renderRequests++;
    }

    public int getRenderRequests() {
        return renderRequests;
    }
}
