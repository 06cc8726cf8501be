package app.heartbeat;

/**
 * Marks the component that stores heartbeats (HeartBeatController).
 */
public interface HeartBeatConsumer {
}
