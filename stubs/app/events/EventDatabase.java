// Stand-in for the Google Analytics (measurement) internal local event database; compile only.
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

public class EventDatabase {
    public Object service;

    public EventDatabase(EventManager service) { }

    public void initialize() { }
    public void runMaintenance() { }
    public void checkOnWorkerThread() { }
    public void checkInitialized() { }
    public boolean isReady() { return false; }
    public SQLiteDatabase getDatabase() { return null; }
    public SettingsHolder getSettingsHolder() { return null; }
    public Object loadEntries(String appId, String origin, String name) { return null; }
    public Object loadProperties(String appId, String origin, String name) { return null; }
    public void deleteDefaultParams(String appId) { }
    public void saveDefaultParams(String appId, Bundle params) { }
    public void backfillDefaultParams(String appId, Bundle params) { }
    /**
     * Always returns defaultValue here without querying, unlike Google Analytics' database.
     */
    public long queryLong(String sql, String[] args, long defaultValue) { return defaultValue; }
}
