/*
 * Extends RewardManager, passing the activity to its constructor, and adds the pop callback, which
 * appends a Move for each pop the player makes.
 */
package episodes;

import bubblepop.view.BubblePoppedListener;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import model.Position;
import moves.Move;

import rewards.RewardManager;

/**
 * The level screen's listener for the board's pops, which records the player's moves (row and
 * column of the tapped bubble) in the activity's move list, saved with the instance state and
 * logged with a win; as the rewarded ad's RewardManager it hands rewards to activity.applyReward.
 */
public final class LevelEventListener extends RewardManager implements BubblePoppedListener {
    public LevelEventListener(LevelPlayActivity activity) {
        super(activity);
    }

    @Override
    public void onBubblePopped(Position masterBubble, int colour, int count, boolean userMove) {
        // Automatic pops are not recorded, and nothing is recorded while gameMoves is null.
        if (userMove && activity.gameMoves != null) {
            activity.gameMoves.add(new Move(masterBubble.row, masterBubble.col));
        }
    }
}
