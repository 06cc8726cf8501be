// Stand-in for Firebase's DelegatingScheduledExecutorService: q is the executor scheduled tasks
// finally run on.
package r8;

import java.util.concurrent.Executor;

public final class i_2 {

    public final Executor q;

    public i_2(Executor delegate) {
        q = delegate;
    }
}
