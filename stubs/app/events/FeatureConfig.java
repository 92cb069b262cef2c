// Stand-in for the Google Analytics (measurement) internal config (flag lookups per app id); compile only.
package app.events;

public class FeatureConfig {
    public ConfigHost host;

    public boolean isRestricted() { return false; }
    public boolean isEnabled(String appId, Flag flag) { return false; }
    public int getInt(String appId, Flag flag) { return 0; }
}
