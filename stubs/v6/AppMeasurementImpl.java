// Stand-in for Google measurement's internal implementation (obfuscated as v6) that
// MeasurementBinder forwards to: plain. Queued tasks really run, one at a time, on the service's
// own thread; what a write sets, a getter returns.
package v6;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps all logged events, user properties, conditional properties and ended sessions in memory,
 * where the getters read them back; nothing is written to disk or sent to a server, unlike the
 * measurement service. Tasks passed to execute run one at a time, in the order they were
 * submitted, on a single daemon thread. Every read and write locks the instance, so a getter sees
 * each write whose task has already run. Logged parameters are copied when logged, and the list
 * getters return copies.
 */
public class AppMeasurementImpl {

    /** One logged event. */
    public static final class LoggedEvent {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final boolean fromApp;

        LoggedEvent(String origin, String name, Bundle params, boolean fromApp) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.fromApp = fromApp;
        }
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });

    private final List<LoggedEvent> events = new ArrayList<>();
    private final List<Bundle> conditionalUserProperties = new ArrayList<>();
    private final Map<String, Map<String, Object>> userProperties = new HashMap<>();
    private final List<String> endedSessions = new ArrayList<>();
    private Bundle defaultEventParameters;
    private String userId;
    private String appInstanceId;
    private String gmpAppId;
    private String screenName;
    private String screenClass;

    public void execute(Runnable task) {
        worker.execute(task);
    }

    // Writes (run by the queued tasks).

    public synchronized void clearConditionalUserProperty(String name, String origin, Bundle bundle) {
        for (int i = conditionalUserProperties.size() - 1; i >= 0; i--) {
            Bundle property = conditionalUserProperties.get(i);
            boolean sameName = name != null && name.equals(property.getString("name"));
            boolean sameOrigin = origin == null || origin.equals(property.getString("origin"));
            if (sameName && sameOrigin) {
                conditionalUserProperties.remove(i);
            }
        }
    }

    public synchronized void endSession(String value) {
        endedSessions.add(value);
    }

    public synchronized void logEvent(String origin, String name, Bundle params, boolean fromApp) {
        events.add(new LoggedEvent(origin, name, params == null ? new Bundle() : new Bundle(params), fromApp));
    }

    public synchronized void setDefaultEventParameters(Bundle bundle) {
        defaultEventParameters = bundle == null ? null : new Bundle(bundle);
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void setConditionalUserProperty(Bundle property) {
        conditionalUserProperties.add(new Bundle(property));
    }

    public synchronized void setUserProperty(String origin, String name, Object value) {
        Map<String, Object> ofOrigin = userProperties.get(origin);
        if (ofOrigin == null) {
            ofOrigin = new HashMap<>();
            userProperties.put(origin, ofOrigin);
        }
        ofOrigin.put(name, value);
    }

    public synchronized void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public synchronized void setGmpAppId(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    public synchronized void setCurrentScreen(String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    // Reads.

    public synchronized String getAppInstanceId() {
        return appInstanceId;
    }

    public synchronized String getGmpAppId() {
        return gmpAppId;
    }

    public synchronized String getCurrentScreenName() {
        return screenName;
    }

    public synchronized String getCurrentScreenClass() {
        return screenClass;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Bundle getDefaultEventParameters() {
        return defaultEventParameters;
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized List<String> getEndedSessions() {
        return new ArrayList<>(endedSessions);
    }

    /** User properties of origin (null: every origin) whose names start with prefix (null: any). */
    public synchronized Map<String, Object> filterUserProperties(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Map<String, Object>> ofOrigin : userProperties.entrySet()) {
            if (origin != null && !origin.equals(ofOrigin.getKey())) {
                continue;
            }
            for (Map.Entry<String, Object> property : ofOrigin.getValue().entrySet()) {
                String name = property.getKey();
                if ((prefix == null || name.startsWith(prefix)) && (includeInternal || !name.startsWith("_"))) {
                    result.put(name, property.getValue());
                }
            }
        }
        return result;
    }

    public long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /** How many conditional user properties are set under name. */
    public synchronized int countUserProperties(String name) {
        int count = 0;
        for (Bundle property : conditionalUserProperties) {
            if (name != null && name.equals(property.getString("name"))) {
                count++;
            }
        }
        return count;
    }

    /** Copies of the conditional user properties of origin (null: any) whose names start with prefix. */
    public synchronized List<Bundle> listUserProperties(String origin, String prefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalUserProperties) {
            String name = property.getString("name");
            boolean sameOrigin = origin == null || origin.equals(property.getString("origin"));
            boolean prefixed = prefix == null || (name != null && name.startsWith(prefix));
            if (sameOrigin && prefixed) {
                result.add(new Bundle(property));
            }
        }
        return Collections.unmodifiableList(result);
    }
}
