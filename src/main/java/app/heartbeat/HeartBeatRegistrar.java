/*
 * Builds the HeartBeatController for the component container, resolving its context, app name,
 * heartbeat sources, user-agent provider and background executor from the container.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.UserAgentPublisher;

public final class HeartBeatRegistrar implements ComponentFactory {
    /**
     * Qualifier key that picks which registered Executor runs the heartbeat tasks.
     */
    public final Qualified<Executor> backgroundKey;

    public HeartBeatRegistrar(Qualified<Executor> qualified) {
        this.backgroundKey = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Context context = componentContainer.get(Context.class);
        String name = componentContainer.get(FirebaseApp.class).getName();
        // Every registered HeartBeatSource; an empty set makes flushHeartBeats store nothing.
        Set<HeartBeatSource> set = componentContainer.setOf(HeartBeatSource.class);
        // A Provider rather than an instance, so the user agent is only fetched when
        // CacheUpdateTask runs.
        Provider<UserAgentPublisher> provider = componentContainer.getProvider(UserAgentPublisher.class);
        Executor executor = componentContainer.get(this.backgroundKey);
        return new HeartBeatController(context, name, set, provider, executor);
    }
}
