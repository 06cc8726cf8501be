// Stand-in for one of Google measurement's internal queued tasks (obfuscated as v6): runs its
// call on the AppMeasurementImpl it was built for.
package v6;

import android.os.Bundle;

public class SetDefaultEventParamsTask implements Runnable {
    private final AppMeasurementImpl impl;
    private final Bundle bundle;

    public SetDefaultEventParamsTask(AppMeasurementImpl impl, Bundle bundle) {
        this.impl = impl;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        impl.setDefaultEventParameters(bundle);
    }
}
