/*
 * A trimmer that cuts a trace longer than limit down to exactly limit elements, keeping the first
 * and last parts and dropping the middle.
 */
package app.stacktrace;

public final class StackTraceLimiter implements StackTraceTrimmer {

    public final int limit = 1024;

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTraceElements) {
        int length = stackTraceElements.length;
        if (length <= limit) {
            return stackTraceElements;
        }
        // With limit 1024, start and end are both 512. For example, a 2000-element trace keeps
        // elements 0 to 511 and 1488 to 1999.
        int start = limit / 2;
        int end = limit - start;
        StackTraceElement[] trimmedStackTraceElements = new StackTraceElement[limit];
        System.arraycopy(stackTraceElements, 0, trimmedStackTraceElements, 0, end);
        System.arraycopy(stackTraceElements, stackTraceElements.length - start, trimmedStackTraceElements, end, start);
        return trimmedStackTraceElements;
    }
}
