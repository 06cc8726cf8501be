package app.crash;

import d9.ErrorSink;

/**
 * Receives the uncaught exceptions that CrashHandler decides to report.
 */
public interface CrashReporter extends CrashHandler.ReportHook {

    void onUncaughtException(ErrorSink sink, Thread thread, Throwable throwable);
}
