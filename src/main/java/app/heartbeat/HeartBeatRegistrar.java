package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import i8.AppInfo;
import m9.Provider;
import q8.ComponentContainer;
import q8.ComponentFactory;
import q8.Qualified;
import s9.UserAgentPublisher;

/**
 * Builds the HeartBeatController from the container's dependencies.
 */
public final class HeartBeatRegistrar implements ComponentFactory {
    public final Qualified<Executor> backgroundKey;

    public HeartBeatRegistrar(Qualified<Executor> qualified) {
        this.backgroundKey = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Context context = (Context) componentContainer.get(Context.class);
        String name = ((AppInfo) componentContainer.get(AppInfo.class)).getName();
        // This set may be empty, and the controller then never stores heartbeats.
        Set<HeartBeatSource> set = componentContainer.setOf(HeartBeatSource.class);
        // Kept as a Provider so the user agent is fetched at each store, not at creation.
        Provider<UserAgentPublisher> provider = componentContainer.getProvider(UserAgentPublisher.class);
        // Looked up by the qualified key, so only the executor bound under it runs heartbeat
        // tasks.
        Executor executor = (Executor) componentContainer.get(this.backgroundKey);
        return new HeartBeatController(context, name, set, provider, executor);
    }
}
