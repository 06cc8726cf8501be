// Stand-in for Google measurement's internal result holder (obfuscated as v6): a task sets the
// answer on the service's thread, the caller waits for it at most the given time.
package v6;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ResultFuture {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String result;

    public void set(String value) {
        result = value;
        done.countDown();
    }

    /** The answer, or null when none came within timeoutMillis (or the wait was interrupted). */
    public String await(long timeoutMillis) {
        try {
            if (!done.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return result;
    }
}
