// Stand-in for the Google Analytics (measurement) internal event manager and upload service (its component host); compile only.
package app.events;

import java.io.IOException;
import java.util.ArrayList;

public class EventManager {
    public EventDatabase database;
    public String activeKey;
    public ConfigEntry activeEntry;
    public Object batchOwner;
    public BatchState batchState;
    public ConfigHost configHost;
    public UploadPreferences preferences;
    public RecordProcessor recordProcessor;
    public SessionComponent sessionComponent;
    public FilterComponent filterComponent;
    public AlarmScheduler alarmScheduler;
    public int expectedComponents;
    public int initializedComponents;
    public boolean initialized;

    /**
     * Returns the component unchecked here, even null; Google Analytics throws
     * IllegalStateException for one not created or not initialized.
     */
    public static <T> T checkInitialized(T component) { return component; }

    public void prepare() { }
    public void registerApp(AppRecord record) { }
    public void refreshApp(AppRecord record) { }
    public void loadApp(AppRecord record) { }
    public void restoreApp(AppRecord record) { }
    public void updateApp(AppRecord record) { }
    public WorkerHost worker() { return null; }
    public void checkStarted() { }
    public FeatureConfig config() { return null; }
    public SettingsHolder getSettingsHolder() { return null; }
    public Object clock() { return null; }
    public boolean purgeBatch(String appId, long cutoff) { return false; }
    public void scheduleNext() { }
    public void startProcessing() { }
    public void onUploadResult(boolean ok, int status, IOException error, byte[] body, String appId, ArrayList batch) { }
}
