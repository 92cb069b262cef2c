// Stand-in for Google Analytics' session controller host: session state, settings and the event logger.
package app.events;

import android.os.Bundle;
import android.util.Log;

public class ConsentController {
    public Object store = new ConsentStore();
    public final SessionState session = new SessionState();
    public final EventSink eventLogger = new EventSink();
    boolean initialized;
    // Background handling of the upload code (H6, compile only).
    public boolean inBackground;
    public com.google.android.gms.internal.ads.S0_2 sessionTracker;

    public void checkOnWorkerThread() {
    }

    public UploadPreferences getStateStore() {
        return null;
    }

    public BackgroundCoordinator getCoordinator() {
        return null;
    }

    public void ensureInitialized() {
        initialized = true;
    }

    public void assertReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SessionState getSession() {
        return session;
    }

    public SettingsHolder getSettings() {
        return ((ConsentStore) store).settings;
    }

    public EventSink getEventLogger() {
        return eventLogger;
    }

    public static final class EventSink {
        public void logEvent(long timestamp, Long value, String origin, String name) {
            Log.v("FA", "Event " + name + " (" + origin + ") = " + value + " at " + timestamp);
        }

        public void logBundle(long timestamp, Bundle params, String origin, String name) {
            Log.v("FA", "Event " + name + " (" + origin + ") " + params + " at " + timestamp);
        }
    }
}
