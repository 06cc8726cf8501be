/*
 * Runs one of two deferred tasks chosen by kind. Kind 0 registers a capture callback with its
 * executor on a q_2; any other kind hands a new l_2 wrapping the runnable and state to the
 * executor in an r8.i_2's q field.
 */
package app.camera;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * kind comes last in the parameters, unlike the field order.
     */
    public TaskRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 leaves the switch to reach the registration code below, while other kinds
                // return inside it.
                break;

            default:
                final r8.i_2 this$ = (r8.i_2) target;
                final Runnable runnable = (Runnable) argument;
                final r8.j_2.b_2 state = (r8.j_2.b_2) extra;
                this$.q.execute(new l_2(runnable, 2, state));
                return;
        }

        final q_2 this$ = (q_2) target;
        final Executor executor = (Executor) argument;
        final CameraCaptureCallback users = (CameraCaptureCallback) extra;
        final q_2.a_2 accessor = this$.x;
        // The callback goes into a and is mapped to its executor in b, so both must stay in step.
        accessor.a.add(users);
        accessor.b.put(users, executor);
    }
}
