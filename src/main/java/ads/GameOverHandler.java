/*
 * Reacts to score changes and game over for the bubble activity. On game over with ads enabled, it
 * may show an interstitial, keeps the five best scores for the current settings in the database,
 * submits the score to the leaderboard when signed in and logs an analytics event. It always shows
 * the game-over dialog. Confetti and a review request follow only when ads are enabled and the
 * remote flags allow them. With ads disabled, only the dialog appears and no high score is
 * reported.
 */
package ads;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Jt;
import com.google.android.gms.internal.measurement.k1_2;
import com.garvorix.bubblePokeBase.BubblePopActivity2;
import com.garvorix.bubblePokeBase.R;

import games.SnapshotsClient;

import bubblepop.view.GameOverListener;
import bubblepop.view.ScoreUpdateListener;

import gameover.CancelDialogListener;
import gameover.StartOverListener;

import scores.ScoreEntry;

import settings.GameSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class GameOverHandler implements ScoreUpdateListener, GameOverListener {

    public final BubblePopActivity2 activity;

    public GameOverHandler(BubblePopActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onGameOver(int score, boolean showAds) {
        if (showAds) {
            activity.showInterstitial();
        }
        boolean highScore;
        if (showAds) {
            GameSettings settings = GameSettings.instance;
            // Example level key: 5 colours, wrap on, refill off gives "5||true||false".
            String level = String.format("%d||%s||%s", Integer.valueOf(settings.colourCount),
                    String.valueOf(settings.horizontalWrap), String.valueOf(settings.refillEnabled));
            Date date = new Date();
            float scoreValue = score;
            k1_2 database = null;
            try {
                database = new k1_2(activity, 5);
                ArrayList list = database.c(5, level, true);
                // the table keeps the five best scores per level
                ScoreEntry lowestEntry;
                boolean shouldInsert;
                if (list.size() < 5) {
                    lowestEntry = null;
                    shouldInsert = true;
                } else {
                    lowestEntry = (ScoreEntry) list.get(list.size() - 1);
                    // A score equal to the current fifth best is not stored.
                    shouldInsert = lowestEntry.score < scoreValue;
                }
                // Judged against the list read before inserting; an empty table makes any score a
                // new high score.
                highScore = list.isEmpty() || ((ScoreEntry) list.get(0)).score < scoreValue;
                if (shouldInsert) {
                    ContentValues values = new ContentValues();
                    values.put("level", level);
                    values.put("date", ((SimpleDateFormat) database.ˏ).format(date));
                    values.put("who", "Me");
                    values.put("score", Float.valueOf(scoreValue));
                    ((SQLiteDatabase) database.ː).insert("Highscores", null, values);
                    // Example: stored scores 100, 90, 80, 70, 60 and a new 75 are kept above
                    // min(75, 70) = 70, so only 60 is removed; a new 65 gives a cutoff of 65,
                    // again removing 60.
                    if (lowestEntry != null) {
                        // Below the new fifth best: the old fourth, or the new score when lower.
                        float fifthBest = Math.min(scoreValue, ((ScoreEntry) list.get(list.size() - 2)).score);
                        ((SQLiteDatabase) database.ː).execSQL("DELETE FROM Highscores WHERE level = ? AND score < ?",
                                new Object[]{level, Float.valueOf(fifthBest)});
                    }
                }
            } catch (Exception ignored) {
                // Any database error hides the high-score line instead of ending the game-over
                // flow.
                highScore = false;
            } finally {
                // Closed whether the insert succeeded or not.
                if (database != null) {
                    ((SQLiteDatabase) database.ː).close();
                }
            }

            if (activity.signedIn) {
                GameSettings current = GameSettings.instance;
                // Settings are reloaded so the leaderboard ID matches the stored level options.
                current.load(activity);
                String id = activity.getString(current.getLeaderboardId());
                SnapshotsClient snapshotsClient = activity.getSnapshotsClient();
                snapshotsClient.client.executeApiCall(new Jt(id, score));
            }

            Bundle data = new Bundle();
            data.putLong("score", score);
            GameSettings current = GameSettings.instance;
            String levelName;
            if (current.horizontalWrap) {
                if (current.refillEnabled) {
                    levelName = "Side Gravity" + "," + "Push New Columns";
                } else {
                    levelName = "Side Gravity";
                }
            } else {
                if (current.refillEnabled) {
                    levelName = "Push New Columns";
                } else {
                    levelName = "Simple";
                }
            }
            // Example: wrap on, refill off and 4 colours log "Side Gravity,4 Colors".
            data.putString("level_name", levelName + "," + current.colourCount + " Colors");
            activity.addAnalyticsExtras(data);
            activity.analytics2.logEvent("game_over_freestyle", data);
        } else {
            highScore = false;
        }

        AlertDialog.Builder d = new AlertDialog.Builder(activity);
        StringBuilder message = new StringBuilder();
        message.append(String.format(Locale.getDefault(), "%s: %d", activity.getString(R.string.your_score), Integer.valueOf(score)));
        if (highScore) {
            message.append("\n" + activity.getString(R.string.new_highscore) + "!");
        }

        d.setTitle(R.string.game_over);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_game_over, null);
        ((TextView) view.findViewById(R.id.text)).setText(message.toString());
        View adButton = view.findViewById(R.id.adButton);
        activity.adController.getAdConfig();
        adButton.setOnClickListener(new ActivityClickListener(activity, 1));
        d.setView(view);
        d.setPositiveButton(R.string.start_over, new StartOverListener(activity, 1));
        d.setOnCancelListener(new CancelDialogListener(activity, 1));
        d.show();

        // Confetti starts after the dialog is on screen.
        if (showAds && activity.signInClient.getBoolean("ui_fire_confetti")) {
            activity.spawnConfetti();
        }

        if (showAds && activity.signInClient.getBoolean("rating_should_request")) {
            long minGames = activity.signInClient.getLong("rating_minimum_calls_before_request");
            activity.highScores.maybeRequestReview(minGames);
        }
    }

    @Override
    public void onScoreChanged(int score) {
        // Passes each score change to the activity's shared animation and formatting.
        activity.setAnimatedScore(activity.scoreText, score);
    }
}
