/*
 * Click listener whose action is chosen by the kind number. Every kind currently takes the
 * level-restart path: it logs the click, reloads the level on the target activity and asks the
 * board view to redraw.
 */
package support;

import android.view.View;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

/**
 * Click listener whose role is picked by kind; kind 6 is the level screen's restart button,
 * which reloads the current level (clearing its moves and extra bubbles).
 */
public final class ClickCallback implements View.OnClickListener {
    /**
     * Cast to LevelPlayActivity on every click, so it must be one for any kind.
     */
    public final Object target;
    public final int kind;

    public ClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // With default sharing this branch, any kind value ends up restarting the level.
            case 6:
            default:
                LevelPlayActivity activity = (LevelPlayActivity) target;
                // The click is logged before the reload, so the event is sent even if the reload
                // fails.
                activity.logButtonClick("levels_restart");
                activity.loadLevel();
                // Asks the board view to redraw so the reloaded board appears without waiting for
                // other changes.
                activity.bubbleView.invalidate();
                return;
        }
    }
}
