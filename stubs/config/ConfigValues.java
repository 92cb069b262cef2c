// Stand-in for FirebaseRemoteConfig (the values handle): activated values first, then the defaults.
package config;

import java.util.Locale;

import configstore.ConfigCache;

public final class ConfigValues {
    public final ConfigCache cache;

    public ConfigValues(ConfigCache cache) {
        this.cache = cache;
    }

    /** True when the key has a value in the activated or the default config. */
    public boolean containsKey(String key) {
        return ConfigCache.readString(cache.primary, key) != null || ConfigCache.readString(cache.defaults, key) != null;
    }

    public boolean getBoolean(String key) {
        String value = ConfigCache.readString(cache.primary, key);
        if (value == null) {
            value = ConfigCache.readString(cache.defaults, key);
        }
        if (value == null) {
            ConfigCache.warnMissing(key, "Boolean");
            return false;
        }
        // An activated value that reads as no boolean gives false here, without the library's
        // fallback to the default value.
        return value.trim().toLowerCase(Locale.ROOT).matches("true|1|yes|y|on");
    }
}
