// Stand-in for the wysaid library's queued-event wrapper (org.wysaid.view.a): runs the given task
// on the view's event queue, then asks the view to redraw.
package org.wysaid.view;

public final class a_2 implements Runnable {
    public final ImageGLSurfaceView view;
    public final Runnable runnable;

    public a_2(ImageGLSurfaceView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
        view.requestRender();
    }
}
