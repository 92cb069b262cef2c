// Stand-in for Firebase Remote Config's ConfigContainer: one set of key/value pairs as JSON.
package configstore;

import org.json.JSONObject;

/**
 * Holds only the JSON values, while the library container also carries fetch time and experiment
 * data.
 */
public final class ConfigSnapshot {
    public final JSONObject json;

    public ConfigSnapshot(JSONObject json) {
        this.json = json;
    }
}
