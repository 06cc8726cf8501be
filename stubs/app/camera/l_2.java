// Stand-in for Firebase's scheduled-task runnable (kind 2): runs the task and completes its future
// with null, or with the exception it throws.
package app.camera;

public final class l_2 implements Runnable {

    public final Runnable task;
    public final int kind;
    public final Object completer;

    public l_2(Runnable task, int kind, Object completer) {
        this.task = task;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Kind 2 is the only kind the app code builds.
        final r8.j_2.b_2 completer = (r8.j_2.b_2) this.completer;
        try {
            task.run();
            completer.a(null);
        } catch (Exception e) {
            completer.b(e);
        }
    }
}
