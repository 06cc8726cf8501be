// Stand-in for one of Google measurement's internal queued tasks (obfuscated as v6): runs its
// call on the AppMeasurementImpl it was built for.
package v6;

import android.os.Bundle;

public class LogEventTask implements Runnable {
    private final AppMeasurementImpl impl;
    private final String origin;
    private final String name;
    private final Bundle bundle;
    private final boolean fromApp;

    public LogEventTask(AppMeasurementImpl impl, String origin, String name, Bundle bundle, boolean fromApp) {
        this.impl = impl;
        this.origin = origin;
        this.name = name;
        this.bundle = bundle;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        impl.logEvent(origin, name, bundle, fromApp);
    }
}
