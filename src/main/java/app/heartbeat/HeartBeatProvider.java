package app.heartbeat;

import c7.Task;

public interface HeartBeatProvider {
    /**
     * In HeartBeatController, completes with the serialized heartbeats, or "" while the user is
     * locked.
     */
    Task getHeartBeatsTask();
}
