// Stand-in for androidx.concurrent's CallbackToFutureAdapter: a (getFuture) hands a resolver (c_2)
// a completer (a_2) that resolves the returned future.
package p0;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class b_2 {

    private b_2() {
    }

    /** Runs resolver with a fresh completer; an exception it throws fails the future. */
    public static <T> ListenableFuture<T> a(c_2 resolver) {
        a_2 completer = new a_2();
        try {
            completer.tag = resolver.d(completer);
        } catch (Exception e) {
            completer.c(e);
        }
        @SuppressWarnings("unchecked")
        ListenableFuture<T> future = (ListenableFuture<T>) completer.future;
        return future;
    }

    public interface c_2 {
        /** Attaches the completer; the result is a label for the future. */
        Object d(a_2 completer) throws Exception;
    }

    /** Completes the future of getFuture: b sets a value, c an error, a cancels. */
    public static final class a_2 {
        public final d_2<Object> future = new d_2<>();
        public Object tag;

        public boolean b(Object value) {
            return future.delegate.set(value);
        }

        public boolean c(Throwable error) {
            return future.delegate.setException(error);
        }

        public boolean a() {
            return future.delegate.cancel(true);
        }
    }

    /** The future a completer resolves. */
    public static final class d_2<T> implements ListenableFuture<T> {
        final ResolvableFuture<T> delegate = ResolvableFuture.create();

        @Override
        public void addListener(Runnable listener, Executor executor) {
            delegate.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return delegate.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return delegate.isCancelled();
        }

        @Override
        public boolean isDone() {
            return delegate.isDone();
        }

        @Override
        public T get() throws InterruptedException, ExecutionException {
            return delegate.get();
        }

        @Override
        public T get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            return delegate.get(timeout, unit);
        }

        @Override
        public String toString() {
            return "SafeFuture@" + Integer.toHexString(hashCode()) + "[" + delegate + "]";
        }
    }
}
