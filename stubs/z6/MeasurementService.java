// Stand-in for Google measurement's internal service interface (obfuscated as z6) that
// MeasurementBinder implements: the calls the binder forwards.
package z6;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {

    void clearConditionalUserProperty(String name, String origin, Bundle bundle);

    void endSession(String value);

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    Map getUserPropertiesFiltered(String origin, String prefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle bundle);

    void setDefaultEventParameters(Bundle bundle);

    void setUserId(String userId);

    long getTimestamp();

    int getUserPropertyCount(String name);

    List getUserProperties(String origin, String prefix);
}
