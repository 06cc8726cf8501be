// Stand-in for one of Google measurement's internal queued tasks (obfuscated as v6): runs its
// call on the AppMeasurementImpl it was built for.
package v6;

public class SetUserIdTask implements Runnable {
    private final AppMeasurementImpl impl;
    private final String userId;

    public SetUserIdTask(AppMeasurementImpl impl, String userId) {
        this.impl = impl;
        this.userId = userId;
    }

    @Override
    public void run() {
        impl.setUserId(userId);
    }
}
