// Stand-in for CameraX's Futures.propagate: e passes the outcome of a future to a completer.
package b0;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class f_2 {

    private f_2() {
    }

    /**
     * When input completes, its value or error (or cancellation) goes to completer, on executor.
     * With propagateCancellation, cancelling the completer's future also cancels input.
     */
    public static void e(boolean propagateCancellation, ListenableFuture<?> input, p0.b_2.a_2 completer,
                         Executor executor) {
        if (propagateCancellation) {
            completer.future.addListener(() -> {
                if (completer.future.isCancelled()) {
                    input.cancel(true);
                }
            }, k2.c_2.c());
        }
        input.addListener(() -> {
            try {
                completer.b(input.get());
            } catch (CancellationException e) {
                completer.a();
            } catch (ExecutionException e) {
                completer.c(e.getCause() != null ? e.getCause() : e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completer.c(e);
            } catch (RuntimeException e) {
                completer.c(e);
            }
        }, executor);
    }
}
