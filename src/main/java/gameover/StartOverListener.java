/*
 * Starts a fresh classic game when the game-over dialog's button is pressed, by calling resetGame
 * on the activity given at construction.
 */
package gameover;

import android.content.DialogInterface;

import com.garvorix.bubblePokeBase.BubblePopActivity2;

/** The game-over dialog's "Start over" button (kind 1): a new classic board. */
public final class StartOverListener implements DialogInterface.OnClickListener {
    public final BubblePopActivity2 activity;

    public StartOverListener(BubblePopActivity2 activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not consulted, so any button this listener is attached to resets
        // the game.
        activity.resetGame();
    }
}
