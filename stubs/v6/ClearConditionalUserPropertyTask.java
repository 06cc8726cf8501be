// Stand-in for one of Google measurement's internal queued tasks (obfuscated as v6): runs its
// call on the AppMeasurementImpl it was built for.
package v6;

import android.os.Bundle;

public class ClearConditionalUserPropertyTask implements Runnable {
    private final AppMeasurementImpl impl;
    private final String name;
    private final String origin;
    private final Bundle bundle;

    public ClearConditionalUserPropertyTask(AppMeasurementImpl impl, String name, String origin, Bundle bundle) {
        this.impl = impl;
        this.name = name;
        this.origin = origin;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        impl.clearConditionalUserProperty(name, origin, bundle);
    }
}
