// Stand-in for the Google Analytics (measurement) internal event manager; compile only.
package app.events;

import java.io.IOException;
import java.util.ArrayList;

public class EventManager {
    public EventDatabase database;
    public String activeKey;
    public ConfigEntry activeEntry;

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
    public Object clock() { return null; }
    public boolean purgeBatch(String appId, long cutoff) { return false; }
    public void scheduleNext() { }
    public void onUploadResult(boolean ok, int status, IOException error, byte[] body, String appId, ArrayList batch) { }
}
