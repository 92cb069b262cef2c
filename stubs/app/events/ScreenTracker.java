// Stand-in for the Google Analytics (measurement) internal screen service (also the DispatchTask config manager) (paramUtils() answers for itself); compile only.
package app.events;

import android.os.Bundle;

public class ScreenTracker extends Configurable {
    public ScreenTracker paramUtils() { return this; }
    public Bundle copyParams(String name, Bundle params, Object filter, boolean flag) { return params; }
    public void logScreenView(ConfigEntry previous, ConfigEntry current, long time, boolean flag, Bundle params) { }
}
