/*
 * Abstract holder of the level screen that rewards are credited to; the activity is fixed when the
 * receiver is created.
 */
package rewards;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

/**
 * Receiver of rewarded-ad rewards for a level screen: the reward goes to activity.applyReward.
 */
public abstract class RewardManager {
    public final LevelPlayActivity activity;

    public RewardManager(LevelPlayActivity activity) {
        this.activity = activity;
    }
}
