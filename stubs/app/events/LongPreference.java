// Stand-in for a Google Analytics (measurement) internal long preference; compile only.
package app.events;

public class LongPreference {
    public long get() { return 0; }
    public void set(long value) { }
}
