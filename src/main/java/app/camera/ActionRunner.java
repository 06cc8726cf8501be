/*
 * Runs one of three deferred actions chosen by kind, casting the shared target to whatever that
 * kind expects. Kind 0 calls h on a q_2 with that object's own m.h value, kind 1 cancels a future,
 * and any other kind shows a "Nothing to undo!" message on a FaceActivity.
 */
package app.camera;

import com.dravebex.funnyface.editor.activity.FaceActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

import util.Messages;

public final class ActionRunner implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final q_2 control = (q_2) target;
                control.h(control.m.h);
                break;
            }

            case 1: {
                final Future task = (ListenableFuture) target;

                // Passing true lets the cancel interrupt the task if it is already running.
                task.cancel(true);

                break;
            }

            default: {
                final FaceActivity activity = (FaceActivity) target;
                Messages.show(activity, "Nothing to undo!");

                break;
            }
        }
    }
}
