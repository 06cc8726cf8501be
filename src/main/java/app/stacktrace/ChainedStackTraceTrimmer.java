/*
 * A stack trace trimmer that tries the given strategies in order until one result has 1024
 * elements or fewer. If none fits, the result is cut down by a StackTraceLimiter.
 */
package app.stacktrace;

public final class ChainedStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] functions;
    public final StackTraceLimiter fallback = new StackTraceLimiter();

    public ChainedStackTraceTrimmer(StackTraceTrimmer... functions) {
        this.functions = functions;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // Traces of up to 1024 elements are returned unchanged, and no strategy is called.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] trimmedStackTrace = stackTrace;
        for (StackTraceTrimmer function : functions) {
            if (trimmedStackTrace.length <= 1024) {
                break;
            }
            // Each strategy is applied to the original stack trace.
            trimmedStackTrace = function.trim(stackTrace);
        }
        // The fallback receives the last strategy's output. If functions is empty, it receives the
        // original trace.
        if (trimmedStackTrace.length > 1024) {
            return fallback.trim(trimmedStackTrace);
        }
        return trimmedStackTrace;
    }
}
