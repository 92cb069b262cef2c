// Stand-in for a Google Analytics (measurement) internal activity observer; compile only.
package app.events;

public class ActivityObserver {
    public void process() { }
}
