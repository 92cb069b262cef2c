/*
 * Static helpers for the level screens: one hands window set-up to WindowHelper, the other
 * rescales a star threshold with a factor read from the config adapter.
 */
package gameplay;

import android.app.Activity;

import app.adapter.TaggedAdapter;
import window.WindowHelper;

/**
 * Helpers of the level screens: window set-up and the star scores as tuned by remote config.
 */
public final class LevelUtils {
    private LevelUtils() {
    }

    /** Same window set-up as the other screens; runs before the content view is set. */
    public static void setupActivity(Activity activity, boolean fullScreen) {
        WindowHelper.configure(activity, fullScreen);
    }

    /**
     * Scales the stored score for star rank 1..3 by the config factor under the episode's key for
     * that rank (e.g. 0.9 lowers a 1000 target to 900). A missing key (0) or a value of 0 or less
     * leaves the stored score; the result is at least 1. The level is not used by the factors.
     */
    public static int adjustValue(TaggedAdapter config, String[] thresholdKeys, int score, int rank, int level) {
        // Rank 1 reads thresholdKeys[0], rank 3 reads thresholdKeys[2]; a rank outside
        // 1..thresholdKeys.length throws ArrayIndexOutOfBoundsException.
        double factor = config.getDoubleValue(thresholdKeys[rank - 1]);
        // Examples: score 1000 with factor 1.25 gives 1250; factor 0.0004 gives 0.4, rounded to 0
        // and raised to 1; factor -1 returns 1000 unchanged.
        return factor > 0.0 ? Math.max(1, (int) Math.round(score * factor)) : score;
    }
}
