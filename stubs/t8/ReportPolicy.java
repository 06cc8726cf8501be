// Stand-in for the crash reporter's component that says whether an uncaught crash is already
// recorded elsewhere (Google internal, obfuscated as t8): plain, it answers what it was given.
package t8;

public class ReportPolicy {

    private volatile boolean reportSuppressed;

    public ReportPolicy(boolean reportSuppressed) {
        this.reportSuppressed = reportSuppressed;
    }

    public boolean isReportSuppressed() {
        return reportSuppressed;
    }

    public void setReportSuppressed(boolean reportSuppressed) {
        this.reportSuppressed = reportSuppressed;
    }
}
