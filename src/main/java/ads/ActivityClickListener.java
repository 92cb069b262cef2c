/*
 * Routes a click on the classic screen by kind: kind 0 logs the undo tap and flags an undo on the
 * running game, and any other kind logs the ad tap and shows the interstitial.
 */
package ads;

import android.view.View;

import com.garvorix.bubblePokeBase.BubblePopActivity2;

/** Button listener of the classic screen: kind 0 the undo button, kind 1 the game-over dialog's ad button. */
public final class ActivityClickListener implements View.OnClickListener {
    public final BubblePopActivity2 activity;
    public final int kind;

    public ActivityClickListener(BubblePopActivity2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.logButtonClick("classic_button_undo");
            // Only a flag is set here; nothing in this listener changes the board itself.
            activity.gameView.game.pendingUndo = true;
        } else {
            activity.logButtonClick("classic_game_over_ad");
            activity.showInterstitial();
        }
    }
}
