// Stand-in for the Google Analytics (measurement) internal upload service (component host); compile only.
package app.events;

public class UploadService {
    public Object batchOwner;
    public BatchState batchState;
    public EventDatabase database;
    public ConfigHost configHost;
    public UploadPreferences preferences;
    public RecordProcessor recordProcessor;
    public SessionComponent sessionComponent;
    public FilterComponent filterComponent;
    public AlarmScheduler alarmScheduler;
    public int expectedComponents;
    public int initializedComponents;
    public boolean initialized;

    public static void requireComponent(Object component) { }

    public WorkerHost getScheduler() { return null; }
    public FeatureConfig getConfig() { return null; }
    public SettingsHolder getSettingsHolder() { return null; }
    public Object getClock() { return null; }
    public void startProcessing() { }
}
