/*
 * Adapts MeasurementService calls onto AppMeasurementImpl. Writes such as logging events, setting
 * the user id or default parameters wrap their arguments in a task object, hand it to execute and
 * return without waiting. Reads that need a value create a ResultFuture, queue a task that fills
 * it, and block the caller in await for a bounded time. User-property queries, the timestamp and
 * counts call the service directly on the calling thread.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import v6.AppInstanceIdTask;
import v6.AppMeasurementImpl;
import v6.ClearConditionalUserPropertyTask;
import v6.EndSessionTask;
import v6.GmpAppIdTask;
import v6.LogEventTask;
import v6.ResultFuture;
import v6.ScreenClassTask;
import v6.ScreenNameTask;
import v6.SetDefaultEventParamsTask;
import v6.SetUserIdTask;

import z6.MeasurementService;

public final class MeasurementBinder implements MeasurementService {
    /**
     * Every method routes through this one instance; the binder keeps no state of its own.
     */
    public final AppMeasurementImpl service;

    public MeasurementBinder(AppMeasurementImpl appMeasurementImpl) {
        service = appMeasurementImpl;
    }

    @Override
    public final void clearConditionalUserProperty(String name, String origin, Bundle bundle) {
        AppMeasurementImpl appMeasurementImpl = service;
        // getClass() on the service throws NullPointerException right away when it is null, before
        // any task is built; each queued method repeats this pattern.
        appMeasurementImpl.getClass();
        appMeasurementImpl.execute(new ClearConditionalUserPropertyTask(appMeasurementImpl, name, origin, bundle));
    }

    @Override
    public final void endSession(String value) {
        AppMeasurementImpl appMeasurementImpl = service;
        appMeasurementImpl.getClass();
        appMeasurementImpl.execute(new EndSessionTask(appMeasurementImpl, value));
    }

    @Override
    public final String getAppInstanceId() {
        AppMeasurementImpl appMeasurementImpl = service;
        appMeasurementImpl.getClass();
        // Filled by the queued task; await gives up after 50 milliseconds here, the shortest wait
        // in this class.
        ResultFuture resultFuture = new ResultFuture();
        appMeasurementImpl.execute(new AppInstanceIdTask(appMeasurementImpl, resultFuture));
        return resultFuture.await(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        AppMeasurementImpl appMeasurementImpl = service;
        appMeasurementImpl.getClass();
        ResultFuture resultFuture = new ResultFuture();
        appMeasurementImpl.execute(new ScreenClassTask(appMeasurementImpl, resultFuture));
        // Screen class, screen name and GMP app id wait up to 500 milliseconds, ten times the app
        // instance id wait.
        return resultFuture.await(500L);
    }

    @Override
    public final String getCurrentScreenName() {
        AppMeasurementImpl appMeasurementImpl = service;
        appMeasurementImpl.getClass();
        ResultFuture resultFuture = new ResultFuture();
        appMeasurementImpl.execute(new ScreenNameTask(appMeasurementImpl, resultFuture));
        return resultFuture.await(500L);
    }

    @Override
    public final String getGmpAppId() {
        AppMeasurementImpl appMeasurementImpl = service;
        appMeasurementImpl.getClass();
        ResultFuture resultFuture = new ResultFuture();
        appMeasurementImpl.execute(new GmpAppIdTask(appMeasurementImpl, resultFuture));
        return resultFuture.await(500L);
    }

    @Override
    public final Map getUserPropertiesFiltered(String origin, String prefix, boolean includeInternal) {
        // Synchronous: no task or future, so the caller's thread does the filtering.
        return service.filterUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        AppMeasurementImpl appMeasurementImpl = service;
        appMeasurementImpl.getClass();
        // The boolean is passed through as it stands; the event is queued, so this returns without
        // waiting for the task.
        appMeasurementImpl.execute(new LogEventTask(appMeasurementImpl, origin, name, bundle, true));
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        AppMeasurementImpl appMeasurementImpl = service;
        appMeasurementImpl.getClass();
        appMeasurementImpl.execute(new SetDefaultEventParamsTask(appMeasurementImpl, bundle));
    }

    @Override
    public final void setUserId(String userId) {
        AppMeasurementImpl appMeasurementImpl = service;
        appMeasurementImpl.getClass();
        appMeasurementImpl.execute(new SetUserIdTask(appMeasurementImpl, userId));
    }

    @Override
    public final long getTimestamp() {
        return service.currentTimestamp();
    }

    @Override
    public final int getUserPropertyCount(String name) {
        return service.countUserProperties(name);
    }

    @Override
    public final List getUserProperties(String origin, String prefix) {
        return service.listUserProperties(origin, prefix);
    }
}
