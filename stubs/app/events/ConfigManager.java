// Stand-in for the Google Analytics (measurement) internal screen entry manager; compile only.
package app.events;

import android.os.Bundle;

public class ConfigManager extends Configurable {
    public void updateEntry(ConfigEntry previous, ConfigEntry current, long time, boolean flag, Bundle params) { }
}
