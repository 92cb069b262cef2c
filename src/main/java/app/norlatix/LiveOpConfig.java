package app.norlatix;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveOpConfig {
    public final String configId;
    public final int stars;
    public final int coins;
    public final long duration;
    public final long startTime;

    /**
     * The argument order is id, startTime, duration, coins, stars, which differs from the field
     * order.
     */
    public LiveOpConfig(String str, long j, long j2, int i, int i2) {
        this.configId = str;
        this.startTime = j;
        this.duration = j2;
        this.coins = i;
        this.stars = i2;
    }

    /**
     * Returns null if writing the JSON fails, so callers must handle a null result.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("id", this.configId);
            jSONObject.put("startTime", this.startTime);
            jSONObject.put("duration", this.duration);
            jSONObject.put("coins", this.coins);
            jSONObject.put("stars", this.stars);
            return jSONObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
