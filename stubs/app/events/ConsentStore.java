// Stand-in for Google Analytics' measurement service state (clock, app token, settings, local database).
package app.events;

import android.content.Context;
import android.util.Log;

public class ConsentStore {
    public final Object clock = new Object();
    public String token;
    public SettingsHolder settings = new SettingsHolder();
    public boolean enabled = true;
    public final Database database = new Database();
    // Upload-side components (H6, compile only).
    public Context context;
    public FeatureConfig config;
    public TriggerEligibility triggerEligibility;
    public BackgroundCoordinator coordinator;

    public boolean isEnabled() {
        return enabled;
    }

    public Database getDatabase() {
        return database;
    }

    /**
     * Only null throws here; Google Analytics also throws when the component is not initialized.
     */
    public static void checkInitialized(Object settings) {
        if (settings == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Database {
        public void flush() {
            Log.v("FA", "Flushing measurement database");
        }
    }
}
