// Stand-in for one of Google measurement's internal queued tasks (obfuscated as v6): runs its
// call on the AppMeasurementImpl it was built for.
package v6;

public class EndSessionTask implements Runnable {
    private final AppMeasurementImpl impl;
    private final String value;

    public EndSessionTask(AppMeasurementImpl impl, String value) {
        this.impl = impl;
        this.value = value;
    }

    @Override
    public void run() {
        impl.endSession(value);
    }
}
