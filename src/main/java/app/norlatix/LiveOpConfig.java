/*
 * Immutable description of one live op period: its ID, its start time and length in milliseconds,
 * and its coin and star amounts. toJson writes the same keys that LiveOpState.fromJson reads back
 * from the nested "config" object.
 */
package app.norlatix;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveOpConfig {
    public final String configId;
    public final int stars;
    public final int coins;
    public final long duration;
    public final long startTime;

    public LiveOpConfig(String id, long startTime, long duration, int coins, int stars) {
        this.configId = id;
        this.startTime = startTime;
        this.duration = duration;
        this.coins = coins;
        this.stars = stars;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", this.configId);
            json.put("startTime", this.startTime);
            json.put("duration", this.duration);
            json.put("coins", this.coins);
            json.put("stars", this.stars);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
