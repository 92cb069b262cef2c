// Stand-in for a Google Analytics (measurement) internal upload component (built with a kind); compile only.
package app.events;

public class SessionComponent {
    public SessionComponent(EventManager service, int kind) { }

    public void initialize() { }
}
