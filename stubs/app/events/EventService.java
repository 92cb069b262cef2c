// Stand-in for the Google Analytics (measurement) internal service (holder of its manager); compile only.
package app.events;

public class EventService {
    public EventManager manager;
}
