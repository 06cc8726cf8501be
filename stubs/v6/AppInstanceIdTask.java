// Stand-in for one of Google measurement's internal queued tasks (obfuscated as v6): runs its
// call on the AppMeasurementImpl it was built for.
package v6;

public class AppInstanceIdTask implements Runnable {
    private final AppMeasurementImpl impl;
    private final ResultFuture result;

    public AppInstanceIdTask(AppMeasurementImpl impl, ResultFuture result) {
        this.impl = impl;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(impl.getAppInstanceId());
    }
}
