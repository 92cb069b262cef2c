/*
 * Holds the player's settings in one shared mutable instance. load re-reads every field from the
 * default preferences file, including the encoded ad-free end time, and derives adFree from it
 * against the current clock. setMovesRewardPending writes one flag to memory and file together,
 * and getLeaderboardId maps the two rule switches to a leaderboard resource. Until load runs,
 * every field keeps its initialiser.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvorix.bubblePokeBase.R;

import prefs.PreferenceProvider;
import prefs.PreferenceStore;

/**
 * The player's settings, read from the preferences the settings screen writes. One shared instance;
 * load(Context) refreshes it. The classic highscore and leaderboard keys are built from colourCount,
 * horizontalWrap and refillEnabled.
 */
public final class GameSettings {

    /**
     * These three key names differ from the fields they fill: picker_level fills colourCount,
     * hard_mode fills horizontalWrap and timed_mode fills refillEnabled; renaming a key would
     * leave saved values behind.
     */
    public static final String KEY_COLOUR_COUNT = "settings_pref_picker_level";
    public static final String KEY_HORIZONTAL_WRAP = "settings_pref_hard_mode";
    public static final String KEY_REFILL = "settings_pref_timed_mode";
    public static final String KEY_COLOR_BLIND = "settings_pref_color_blind";
    public static final String KEY_HINTS = "settings_pref_hints";
    public static final String KEY_SOUND = "settings_pref_sound";
    public static final String KEY_ANIMATE_FALLING = "settings_pref_animate_falling";
    public static final String KEY_ANIMATE_POPPING = "settings_pref_animate_popping";
    public static final String KEY_SCORE_POPUPS = "settings_pref_score_popups";
    /**
     * Written by setMovesRewardPending in the plain format, not by the settings screen.
     */
    public static final String KEY_MOVES_REWARD_PENDING = "PREF_MOVES_REWARD_PENDING";
    /**
     * Unlike the other keys, this one and its value are stored encoded, so they are only read
     * through PreferenceStore.getLong.
     */
    public static final String KEY_TIME_WITHOUT_ADS = "PREF_TIME_WITHOUT_ADS_KEY";

    /**
     * Shared by every screen; a change to one field shows up everywhere at once.
     */
    public static final GameSettings instance = new GameSettings();

    /** Number of bubble colours on a classic board. */
    public int colourCount = 5;
    /** Side gravity: emptied columns close up sideways. */
    public boolean horizontalWrap;
    /** New columns are pushed in from the side as columns empty. */
    public boolean refillEnabled;
    public boolean colorBlindMode;
    public boolean hintsEnabled = true;
    public boolean soundEnabled = true;
    public boolean animateFalling = true;
    public boolean animatePopping = true;
    public boolean showScorePopups = true;
    /** Time (ms) until which the player plays without ads; adFree while it lies ahead. */
    public long adFreeUntil;
    /**
     * Computed only in load; it stays true after adFreeUntil passes until load runs again.
     */
    public boolean adFree;
    public boolean movesRewardPending;

    public void load(Context context) {
        SharedPreferences p = PreferenceProvider.getPreferences(context);
        // Stored as a string and parsed, so a non-numeric stored value makes load throw
        // NumberFormatException.
        colourCount = Integer.parseInt(p.getString(KEY_COLOUR_COUNT, "5"));
        horizontalWrap = p.getBoolean(KEY_HORIZONTAL_WRAP, false);
        refillEnabled = p.getBoolean(KEY_REFILL, false);
        colorBlindMode = p.getBoolean(KEY_COLOR_BLIND, false);
        hintsEnabled = p.getBoolean(KEY_HINTS, true);
        soundEnabled = p.getBoolean(KEY_SOUND, true);
        animateFalling = p.getBoolean(KEY_ANIMATE_FALLING, true);
        animatePopping = p.getBoolean(KEY_ANIMATE_POPPING, true);
        showScorePopups = p.getBoolean(KEY_SCORE_POPUPS, true);
        movesRewardPending = p.getBoolean(KEY_MOVES_REWARD_PENDING, false);
        // The ad-free time is stored encoded (key and value), as LevelPlayActivity writes it.
        adFreeUntil = new PreferenceStore(p, 3).getLong(KEY_TIME_WITHOUT_ADS, 0L);
        // A stored end of now plus 600000 ms makes adFree true on every load during the next ten
        // minutes.
        adFree = adFreeUntil > System.currentTimeMillis();
    }

    public void setMovesRewardPending(Context context, boolean pending) {
        movesRewardPending = pending;
        // Memory changes at once and apply writes the file in the background, so a later load
        // reads the same value back.
        PreferenceProvider.getPreferences(context).edit().putBoolean(KEY_MOVES_REWARD_PENDING, pending).apply();
    }

    /** The classic leaderboard for the current rules (string resource holding the board id). */
    public int getLeaderboardId() {
        // Four boards: wrap with refill, wrap only, refill only, or neither; colourCount does not
        // take part in the choice.
        if (horizontalWrap) {
            return refillEnabled ? R.string.leaderboard_side_gravity_push_columns : R.string.leaderboard_side_gravity;
        }
        return refillEnabled ? R.string.leaderboard_push_columns : R.string.leaderboard_simple;
    }
}
