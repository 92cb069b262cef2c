// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one snapshot (null when none was stored).
package configstore;

/**
 * Keeps the snapshot only in memory, while the library cache client also writes it to disk.
 */
public final class ConfigSource {
    private volatile ConfigSnapshot current;

    public ConfigSource(ConfigSnapshot snapshot) {
        this.current = snapshot;
    }

    public ConfigSnapshot snapshot() {
        return current;
    }

    public void put(ConfigSnapshot snapshot) {
        this.current = snapshot;
    }
}
