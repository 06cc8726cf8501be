package app.crash;

import java.io.File;

import y8.ReportSettings;

/**
 * Crash context: a label, a log file and the report settings.
 */
public abstract class CrashContext {

    /**
     * Implementations supply all three values; this class holds no state.
     */
    public abstract String getLabel();

    public abstract File getLogFile();

    public abstract ReportSettings getSettings();
}
