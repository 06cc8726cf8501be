/*
 * Records one heartbeat by storing the controller's current user agent with the current wall-clock
 * time in milliseconds; the controller schedules it from flushHeartBeats.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

public final class CacheUpdateTask implements Callable {
    public final HeartBeatController controller;

    public CacheUpdateTask(HeartBeatController heartBeatController) {
        this.controller = heartBeatController;
    }

    @Override
    public final Object call() {
        HeartBeatController heartBeatController = this.controller;
        // HeartBeatSerializeTask takes the same lock, so a store never lands between its read and
        // its clear.
        synchronized (heartBeatController) {
            ReportDispatcher reportDispatcher = heartBeatController.storageProvider.get();
            final long currentTimeMillis = System.currentTimeMillis();
            reportDispatcher.storeHeartBeat(heartBeatController.userAgentProvider.get().getUserAgent(), currentTimeMillis);
        }
        return null;
    }
}
