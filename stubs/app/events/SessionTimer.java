// Stand-in for the Google Analytics (measurement) internal session timer; compile only.
package app.events;

public class SessionTimer {
    public void cancel() { }
}
