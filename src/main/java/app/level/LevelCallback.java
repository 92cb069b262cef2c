/*
 * Only keeps a reference to the level activity so the coin wallet and extra-moves offer can reach
 * it.
 */
package app.level;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

/**
 * Ties the coin wallet and the extra-moves offer to the level screen: the wallet refreshes the
 * top bar's coins through it, and buying extra moves grants them to the activity.
 */
public final class LevelCallback {
    public final LevelPlayActivity activity;

    public LevelCallback(LevelPlayActivity activity) {
        this.activity = activity;
    }
}
