/*
 * Turns a cancel of the game-over dialog into a fresh classic game by calling resetGame on the
 * activity given at construction.
 */
package gameover;

import android.content.DialogInterface;

import com.garvorix.bubblePokeBase.BubblePopActivity2;

/** Cancelling the game-over dialog (kind 1) also starts a new classic board. */
public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final BubblePopActivity2 activity;

    public CancelDialogListener(BubblePopActivity2 activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel covers the dialog being closed without a button, so leaving the dialog that way
        // still replaces the finished board.
        activity.resetGame();
    }
}
