package app.cache;

/**
 * A store of log lines: append one, read them all back as one text, close it.
 */
public interface LogStore {

    /** All stored lines, oldest first; null when nothing can be read. */
    String read();

    /** Stores tag as one line stamped with timestamp. */
    void append(String tag, long timestamp);

    /** Releases the file; the store may be used again afterwards. */
    void close();
}
