/*
 * Deferred task that removes its one surface, fixed at construction, from the static k2_2.m
 * collection when run.
 */
package app.camera;

public final class SurfaceRemover implements Runnable {

    public final y.j0_2 surface;

    public SurfaceRemover(y.j0_2 surface) {
        this.surface = surface;
    }

    @Override
    public final void run() {
        k2_2.m.remove(surface);
    }
}
