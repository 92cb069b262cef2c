/*
 * Routes score changes and result-panel buttons into LevelPlayActivity. Each button logs its own
 * click name first. It then finishes the screen, reloads the current or next level through
 * restart, or submits to the episode's leaderboard.
 */
package episodes;

import android.widget.TextView;

import bubblepop.view.ScoreUpdateListener;

import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;
import com.garvorix.utils.games.GameOverView2;

/**
 * The level screen's listener for the board's score (shown in score_text) and for the buttons of
 * the result panel: menu, retry, next level and leaderboard.
 */
public final class ScoreListener implements ScoreUpdateListener, GameOverView2.LevelOverViewListener {
    public final LevelPlayActivity activity;

    public ScoreListener(LevelPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScoreChanged(int score) {
        // The view is looked up on every change, and a layout without score_text simply skips the
        // update.
        TextView scoreText = activity.findViewById(R.id.score_text);
        if (scoreText != null) {
            activity.setAnimatedScore(scoreText, score);
        }
    }

    @Override
    public void onMenuClicked() {
        activity.logButtonClick("level_over_menu");
        activity.finish();
    }

    @Override
    public void onRetryClicked() {
        activity.logButtonClick("level_over_retry");
        restart(activity.currentLevel);
    }

    @Override
    public void onNextClicked() {
        activity.logButtonClick("level_over_next");
        restart(activity.currentLevel + 1);
    }

    @Override
    public void onLeaderboardClicked() {
        activity.logButtonClick("level_over_leaderboard");
        // When the player is not signed in, showDialog is called instead and no score is sent.
        if (!activity.signedIn) {
            activity.showDialog();
            return;
        }
        // A missing extra reads as 0, which is the intro episode.
        int episode = activity.getIntent().getExtras().getInt("PARAM_EXTRA_EPISODE");
        activity.submitScore(activity.getString(EpisodeRegistry.episodes.get(episode).leaderboardId));
    }

    private void restart(int level) {
        // currentLevel is set before loadLevel runs, and the view is invalidated last, after the
        // overlays are reset.
        activity.currentLevel = level;
        activity.loadLevel();
        activity.resetOverlays();
        activity.bubbleView.invalidate();
    }
}
