/*
 * Contract for getting heartbeats asynchronously; HeartBeatController returns an encoded string.
 */
package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatProvider {
    Task getHeartBeatsTask();
}
