/*
 * Serialises a live-op state to JSON holding its config, collected stars and bonus flag. The JSON
 * text is Base64-encoded and then passed through PrefEncoder.encode, so the stored value is
 * encoded twice, and it is written under an encoded key.
 */
package app.storage;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.norlatix.LiveOpConfig;
import app.norlatix.LiveOpState;
import app.secure.PrefEncoder;

/**
 * Saves a live-op state where LiveOpBanner.refresh reads it: preferences
 * "com.garvorix.utils.games.NorlaTix", encoded key, value encode(Base64 NO_WRAP of the JSON).
 */
public final class LiveOpStorage {
    private LiveOpStorage() {
    }

    public static void save(Context context, String key, LiveOpState state) {
        JSONObject json = new JSONObject();
        try {
            json.put("config", ((LiveOpConfig) state.host).toJson());
            json.put("collectedStars", state.collectedStars);
            json.put("bonusCollected", state.bonusCollected);
        } catch (JSONException e) {
            // If the JSON cannot be built, nothing is written, so any earlier saved state for that
            // key stays as it was.
            e.printStackTrace();
            return;
        }
        String value = Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // apply() writes asynchronously: later reads in this process see the new value at once,
        // while the disk write may still be pending.
        context.getSharedPreferences("com.garvorix.utils.games.NorlaTix", Context.MODE_PRIVATE).edit()
                .putString(PrefEncoder.encode(key), PrefEncoder.encode(value))
                .apply();
    }
}
