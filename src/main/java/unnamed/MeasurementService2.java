/*
 * Declares a measurement backend's operations: reading, setting and deleting user properties and
 * conditional user properties; logging ordinary and internal events; generating event ids; and
 * reporting the app, instance, user and screen identifiers.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService2 {
    void deleteUserProperty(String name);

    List getConditionalUserProperties(String origin, String name);

    String getCurrentScreenName();

    String getAppInstanceId();

    int getMaxUserProperties(String origin);

    Map getUserProperties(String origin, String name, boolean flag);

    void setConditionalUserProperty(Bundle bundle);

    void setUserId(String id);

    long generateEventId();

    String getAppName();

    String getGmpAppId();

    void logEvent(String origin, String name, Bundle bundle);

    void logInternalEvent(String origin, String name, Bundle bundle);
}
