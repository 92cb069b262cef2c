// Stand-in for Google Analytics' IMeasurementService binder interface; compile only.
package app.events;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void uploadEvents(UploadBatch batch, ServiceCallback callback);
    void setUserPropertyValue(UserAttribute attribute, ServiceCallback callback);
    void resetConsent(ServiceCallback callback);
    void deleteAllData(ServiceCallback callback);
    byte[] processBatch(UploadBatch batch, String appId);
    void logEventToService(long timestamp, String name, String origin, String appId);
    String getAppInstanceId(ServiceCallback callback);
    void setConditionalUserProperty(ConditionalUserProperty property, ServiceCallback callback);
    List getUserPropertiesFromService(String appId, String origin, String name, boolean includeAll);
    List getConditionalUserPropertiesFromService(String appId, String origin, String name);
    List getUserProperties(String origin, String name, boolean includeAll, ServiceCallback callback);
    List getEventParcels(Bundle bundle, ServiceCallback callback);
    List getConditionalUserPropertiesForApp(String origin, String name, ServiceCallback callback);
    void onSessionEnd(ServiceCallback callback);
    void setConsentSettings(Bundle bundle, ServiceCallback callback);
    void onAppForeground(ServiceCallback callback);
    void onAppBackground(ServiceCallback callback);
    void performActionOnConsent(ServiceCallback callback);
    void resetAnalyticsData(ServiceCallback callback);
    SessionInfo getSessionInfo(ServiceCallback callback);
}
