/*
 * Holds one object, picked by the caller through kind. getLong looks up the encoded form of a key,
 * decodes the stored string and parses it with PrefEncoder's number format, returning the default
 * when anything is missing or unreadable.
 */
package prefs;

import android.content.SharedPreferences;

import app.secure.PrefEncoder;

/**
 * Holder of one object chosen by kind: kind 3 wraps the game's SharedPreferences (the kind-5
 * TaggedAdapter's target), whose encoded values getLong reads back; kind 17 holds a Games API call.
 */
public final class PreferenceStore {
    /**
     * getLong casts this to SharedPreferences, so it only works on a kind-3 store; any other held
     * object fails with ClassCastException.
     */
    public final Object preferences;

    public PreferenceStore(Object preferences, int kind) {
        this.preferences = preferences;
    }

    /** Reads a number written as PrefEncoder.encode(key) -> PrefEncoder.encode(NUMBER_FORMAT.format(n)). */
    public long getLong(String key, long defaultValue) {
        // The key is encoded before the lookup, so the plain key name is not what appears in the
        // file.
        String stored = ((SharedPreferences) preferences).getString(PrefEncoder.encode(key), null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            return PrefEncoder.NUMBER_FORMAT.parse(PrefEncoder.decode(stored)).longValue();
        } catch (java.text.ParseException | IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
