/*
 * Declares what a measurement backend offers callers: event logging by origin, name and Bundle,
 * user and conditional user properties, consent settings, ad unit exposure begin and end, and app
 * instance, app and screen identifiers.
 */
package app.events;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementBridge {
    void endAdUnitExposure(String adUnitName);

    long getCurrentTimeMillis();

    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeAll);

    void setConditionalUserProperty(String origin, String name, Bundle bundle);

    void setConsentSettings(Bundle bundle);
    String getCurrentScreenClass();
    int getMaxUserProperties(String origin);

    void beginAdUnitExposure(String adUnitName);
    String getAppInstanceId();
    String getCurrentScreenName();
    String getGmpAppId();
    void logEvent(String origin, String name, Bundle bundle);
}
