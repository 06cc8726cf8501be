package q6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the Google Mobile Ads executors: a (one background thread), b (a background pool).
public final class g90 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor(g90::daemon);
    public static final ExecutorService b = Executors.newCachedThreadPool(g90::daemon);

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "ads-init");
        thread.setDaemon(true);
        return thread;
    }
}
