// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: activated (primary) and default sources.
package configstore;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class ConfigCache {
    public final ConfigSource primary;
    public final ConfigSource defaults;
    /** The activated snapshot each key was last served from. */
    public final Map<String, ConfigSnapshot> served = new HashMap<>();

    public ConfigCache(ConfigSource primary, ConfigSource defaults) {
        this.primary = primary;
        this.defaults = defaults;
    }

    public synchronized void save(String key, ConfigSnapshot snapshot) {
        if (snapshot != null) {
            served.put(key, snapshot);
        }
    }

    /** The key's value as a string, or null when the source has no snapshot or no such key. */
    public static String readString(ConfigSource source, String key) {
        final ConfigSnapshot snapshot = source.snapshot();
        if (snapshot == null || !snapshot.json.has(key)) {
            return null;
        }
        return snapshot.json.optString(key, null);
    }

    public static void warnMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
