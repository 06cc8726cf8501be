// Stand-in for the crash reporter's settings controller handed to CrashHandler (Google internal,
// obfuscated as d9), a subtype of ErrorSink: plain.
package d9;

public class ErrorSinkFactory implements ErrorSink {
}
