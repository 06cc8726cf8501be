// Stand-in for the crash reporter's settings provider that CrashHandler passes on with each crash
// (Google internal, obfuscated as d9): plain marker type.
package d9;

public interface ErrorSink {
}
