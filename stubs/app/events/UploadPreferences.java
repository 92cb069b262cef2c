// Stand-in for the Google Analytics (measurement) internal preferences (first-run time, background flag); compile only.
package app.events;

import java.util.concurrent.atomic.AtomicBoolean;

public class UploadPreferences {
    public LongPreference firstRunTime;
    public AtomicBoolean backgroundFlag;

    public UploadPreferences(EventManager service) { }

    public void initialize() { }
}
