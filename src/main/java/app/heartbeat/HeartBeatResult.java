/*
 * Value holding one user agent and its list of used date strings, with equality, hashing and text
 * form all built from those two fields.
 */
package app.heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends HeartBeatInfo {
    public final String userAgent;
    public final List<String> usedDates;

    /**
     * Only userAgent is null-checked; a null one throws NullPointerException before any field is
     * set.
     */
    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent != null) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (obj == this) {
            return true;
        }
        // Any HeartBeatInfo can compare equal, not only another HeartBeatResult, because the other
        // side's fields are read through its getters.
        if (obj instanceof HeartBeatInfo) {
            HeartBeatInfo heartBeatInfo = (HeartBeatInfo) obj;
            if (!userAgent.equals(heartBeatInfo.getUserAgent()) || !usedDates.equals(heartBeatInfo.getUsedDates())) {
                same = false;
            } else {
                same = true;
            }
            if (same) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes with the 1000003 multiplier, matching equals, which compares
        // exactly these two fields.
        return ((userAgent.hashCode() ^ 1000003) * 1000003) ^ usedDates.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HeartBeatResult{userAgent=");
        builder.append(userAgent);
        builder.append(", usedDates=");
        builder.append(usedDates);
        builder.append("}");
        return builder.toString();
    }

    @Override // app.heartbeat.HeartBeatInfo
    public final List<String> getUsedDates() {
        return usedDates;
    }

    @Override // app.heartbeat.HeartBeatInfo
    public final String getUserAgent() {
        return userAgent;
    }
}
