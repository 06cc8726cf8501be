package app.heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

/**
 * Provides the heartbeat store of one app, created on the first get() and kept afterwards.
 */
public final class ReportStoreProvider implements Provider<ReportDispatcher> {

    /** The kind of store provided; 1 is the heartbeat store, the only kind there is. */
    public static final int KIND_HEARTBEAT = 1;

    public final Context context;
    public final int kind;
    public final String name;
    private volatile ReportDispatcher store;

    public ReportStoreProvider(Context context, int kind, String name) {
        if (kind != KIND_HEARTBEAT) {
            throw new IllegalArgumentException("Unknown store kind: " + kind);
        }
        this.context = context;
        this.kind = kind;
        this.name = name;
    }

    @Override
    public ReportDispatcher get() {
        ReportDispatcher result = store;
        if (result == null) {
            synchronized (this) {
                result = store;
                if (result == null) {
                    result = new ReportDispatcher(context, name);
                    store = result;
                }
            }
        }
        return result;
    }
}
