// Stand-in for a Google Analytics (measurement) internal upload component; compile only.
package app.events;

public class RecordProcessor {
    public RecordProcessor(UploadService service) { }

    public void initialize() { }
}
