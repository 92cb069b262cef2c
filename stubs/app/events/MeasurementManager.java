// Stand-in for the Google Analytics (measurement) internal consent-driven manager; compile only.
package app.events;

public class MeasurementManager extends Configurable {
    public Object consentStore;

    public static void dispatchUpdate(MeasurementManager manager, ConnectionInfo info, long time, boolean a, boolean b) { }
    public static void finishTask(MeasurementManager manager, ConnectionInfo info, ConnectionInfo callbackInfo) { }

    public void refreshConnection(ConnectionInfo info) { }
    public void setSessionActive(boolean active, long time) { }
}
