/*
 * Holds one configuration record for an app and origin, with a timestamp, persistence flag and
 * ttl. Only active can change, and it always starts false.
 */
package app.events;

public final class ConfigEntry
{
    public final String appId;
    public final String origin;
    public final long timestamp;
    public boolean active;
    public final boolean persistent;
    public final long ttl;
    /**
     * Builds a non-persistent entry with a ttl of zero.
     */
    public ConfigEntry(String appId, String origin, long timestamp) {
        this(appId, origin, timestamp, false, 0L);
    }

    public ConfigEntry(String appId, String origin, long timestamp, boolean persistent, long ttlMs) {
        this.appId = appId;
        this.origin = origin;
        this.timestamp = timestamp;
        this.active = false;
        this.persistent = persistent;
        this.ttl = ttlMs;
    }


}
