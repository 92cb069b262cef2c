// Stand-in for the Google Analytics (measurement) internal user property store; compile only.
package app.events;

public class PropertyStore {
    public void setProperty(long time, Object value, String origin, String name) { }
}
