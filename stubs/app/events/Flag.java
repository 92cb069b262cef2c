// Stand-in for a Google Analytics (measurement) internal flag; compile only.
package app.events;

public class Flag {
    public Object get(Object defaultValue) { return defaultValue; }
}
