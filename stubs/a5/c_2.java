// Stand-in for the data transport's LogEventDropped: only its Reason (a_2) is named by the app code.
package a5;

public final class c_2 {

    private c_2() {
    }

    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED,
        INVALID_PAYLOD, SERVER_ERROR
    }
}
