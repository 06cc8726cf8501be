// Stand-in for the crash reporter's settings type that a CrashContext hands out (Google internal,
// obfuscated as y8): plain, it carries no settings of its own.
package y8;

public class ReportSettings {
}
