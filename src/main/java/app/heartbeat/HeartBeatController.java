/*
 * Owns heartbeat storage and scheduling. flushHeartBeats queues a CacheUpdateTask that stores a
 * heartbeat, and getHeartBeatsTask queues a HeartBeatSerializeTask that drains storage into an
 * encoded string. Both tasks run on the injected executor and synchronize on this controller, so
 * their use of the storage from storageProvider never overlaps. Neither method touches storage
 * while the user is locked.
 */
package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import androidx.core.os.UserManagerCompat;

import com.google.firebase.inject.Provider;

import app.heartbeat.ReportStoreProvider;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatProvider, HeartBeatConsumer {
    public final Context context;
    public final Executor executor;
    public final Set<HeartBeatSource> heartBeatSources;
    public final Provider<ReportDispatcher> storageProvider;
    public final Provider<UserAgentPublisher> userAgentProvider;

    public HeartBeatController(Context context, String appName, Set<HeartBeatSource> heartBeatSources, Provider<UserAgentPublisher> userAgentProvider, Executor executor) {
        // Only the storage provider receives appName; no field keeps it.
        this.storageProvider = new ReportStoreProvider(context, ReportStoreProvider.KIND_HEARTBEAT, appName);
        this.heartBeatSources = heartBeatSources;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    // Not meant to be called; always fails.
    public HeartBeatController() {
        throw null;
    }

    @Override
    public final Task getHeartBeatsTask() {
        // While the user is locked, storage isn't read and the task completes at once with an
        // empty string.
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatSerializeTask(this));
    }

    public final void flushHeartBeats() {
        // Nothing is stored when no HeartBeatSource is registered or the user is locked; the
        // created tasks aren't returned, so callers can't await the store.
        if (this.heartBeatSources.size() <= 0) {
            Tasks.forResult(null);
        } else if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new CacheUpdateTask(this));
        }
    }
}
