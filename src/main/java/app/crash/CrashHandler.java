package app.crash;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.concurrent.atomic.AtomicBoolean;

import d9.ErrorSink;
import d9.ErrorSinkFactory;
import t8.ReportPolicy;

/**
 * Uncaught exception handler: passes the crash to the reporter, then always
 * delegates to {@link #defaultHandler}.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /** Marker type of the crash reporter held by this handler. */
    public interface ReportHook {
    }

    public final ReportHook reporter;

    public final ErrorSink sink;

    public final ReportPolicy policy;

    public final UncaughtExceptionHandler defaultHandler;

    /**
     * Raised before any reporting work and lowered again after the default handler returns.
     */
    public final AtomicBoolean handling;

    public CrashHandler(CrashReporter reporter, ErrorSinkFactory sink, UncaughtExceptionHandler defaultHandler, ReportPolicy policy) {
        this.reporter = reporter;
        this.sink = sink;
        this.defaultHandler = defaultHandler;
        this.handling = new AtomicBoolean(false);
        this.policy = policy;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        handling.set(true);
        try {
            // Report only when both values are present and the policy does not suppress it.
            final boolean hasException = thread != null && throwable != null;
            // The policy is consulted only when both thread and throwable are non-null.
            if (hasException && !policy.isReportSuppressed()) {
                ((CrashReporter) reporter).onUncaughtException(sink, thread, throwable);
            }
        } catch (Exception ignored) {
            // Must never prevent the default handler from running.
        } finally {
            // Runs even when reporting throws, so the default crash handling always happens.
            defaultHandler.uncaughtException(thread, throwable);
            handling.set(false);
        }
    }
}
