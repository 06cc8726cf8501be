package app.stacktrace;

/**
 * Shortens a stack trace; a trace that needs no shortening may come back as the same array.
 */
public interface StackTraceTrimmer {

    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
