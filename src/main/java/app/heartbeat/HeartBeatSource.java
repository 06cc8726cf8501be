package app.heartbeat;

/**
 * A component that takes part in heartbeats. HeartBeatController stores heartbeats only when at
 * least one is registered in the component container.
 */
public interface HeartBeatSource {
}
