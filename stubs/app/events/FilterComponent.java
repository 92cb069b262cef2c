// Stand-in for a Google Analytics (measurement) internal upload component; compile only.
package app.events;

public class FilterComponent {
    public FilterComponent(EventManager service) { }

    public void initialize() { }
}
