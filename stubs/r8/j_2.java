// Stand-in for Firebase's DelegatingScheduledFuture: only its completer (b_2) is named by the app
// code.
package r8;

public final class j_2 {

    private j_2() {
    }

    /** Completes a scheduled future: a with the task's value, b with its error. */
    public interface b_2 {
        void a(Object value);

        void b(Throwable error);
    }
}
