// Stand-in for a Google Analytics (measurement) internal upload component; compile only.
package app.events;

public class RecordProcessor {
    public RecordProcessor(EventManager service) { }

    public void initialize() { }
}
