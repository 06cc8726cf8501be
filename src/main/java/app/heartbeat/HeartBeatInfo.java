package app.heartbeat;

import java.util.List;

/**
 * The heartbeats stored for one user agent: the agent and the dates (yyyy-MM-dd, UTC) it was used.
 */
public abstract class HeartBeatInfo {

    public abstract String getUserAgent();

    public abstract List<String> getUsedDates();
}
