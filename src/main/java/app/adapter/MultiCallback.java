/*
 * Bundles several unrelated callbacks into one object whose behaviour depends on target and, in
 * two places, on kind. The main path is onGameOver: for any kind but 9 it takes the finished level
 * activity, sets up the result panel and its buttons, offers extra moves after a loss, updates
 * live-op banners, pays the three-star reward, stores the score and, when signed in, syncs the
 * leaderboard and saved game, then shows achievement toasts, logs completion analytics and reveals
 * the panel. The other methods are small adapters: latch countdowns for task outcomes, a JSON body
 * writer, a map copy that boxes primitive arrays, a session-event sender and forwarding of ad
 * results and errors. The single-int constructor builds the target from kind, while the other two
 * take it from the caller or leave it null.
 */
package app.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.garvorix.bubblePokeBase.R;
import com.google.android.gms.internal.ads.Cx;
import com.google.android.gms.internal.ads.GC;
import com.google.android.gms.internal.ads.Jt;
import com.google.android.gms.internal.ads.Jw;
import com.google.android.gms.internal.ads.Zi;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;
import com.garvorix.utils.games.GameOverView2;

import games.SnapshotsClient;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import sessions.SessionEvent;

/**
 * One object serves whichever implemented callback it is registered for; each method casts target
 * to the type that callback expects, so a mismatched target throws ClassCastException only when
 * that callback runs.
 */
public final class MultiCallback implements request.JsonBodyWriter, tasks.ResultAcceptor, tasks.FailureListener, tasks.CancellationListener, bubblepop.view.GameOverListener, Jw, events.SessionListener {
    /**
     * Read only by onGameOver (9 versus any other value) and by the single-int constructor (3, 5,
     * 6 or other); the remaining methods ignore it.
     */
    public final int kind;
    /**
     * Object whose type each method assumes; set by the constructors and left null by the (int,
     * boolean) one.
     */
    public Object target;

    /**
     * Leaves target null and ignores the boolean; target must be assigned before any callback
     * runs, since every callback method reads it.
     */
    public MultiCallback(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Any throwable raised by the flow, checked or not, is rethrown unchanged through sneakyThrow,
     * so callers see the original exception type.
     */
    @Override
    public final void onGameOver(int score, boolean levelCompleted) {
        try {
        switch (kind) {
        // Kind 9 only notifies the host's listener with (null, false) and skips all level
        // handling.
        case 9:
            ((ui.ScreenHost) this.target).listener.update(null, false);
            return;
        default:
            // Every other kind treats target as the level activity that has just ended;
            // levelCompleted gates the replay check, the three-star reward, achievements and
            // analytics below.
            LevelPlayActivity levelPlayActivity = (LevelPlayActivity) target;
            // A replay can only be reported for a completed level; otherwise isReplay stays false,
            // which later lets result feedback play.
            boolean isReplay = levelCompleted ? levelPlayActivity.isReplay() : false;
            // Stars are derived from the score alone, and zero stars counts as a loss throughout
            // this method (hasStars false).
            int starsForScore = levelPlayActivity.computeStars(score);
            boolean hasStars = starsForScore > 0;
            // The remote flag forces the menu button visible, otherwise it is kept in the layout
            // but hidden on a loss and removed on a win.
            if (levelPlayActivity.signInClient.getBoolean("ui_display_game_over_back_menu")) {
                levelPlayActivity.gameOverView.setMenuButtonVisibility(View.VISIBLE);
            } else if (!hasStars) {
                levelPlayActivity.gameOverView.setMenuButtonVisibility(View.INVISIBLE);
            } else {
                levelPlayActivity.gameOverView.setMenuButtonVisibility(View.GONE);
            }
            // Retry is hidden only when the remote flag is off and the result is exactly 3 stars;
            // e.g. 0 or 2 stars keep it visible.
            if (levelPlayActivity.signInClient.getBoolean("ui_display_game_over_retry_on_3_stars")) {
                levelPlayActivity.gameOverView.setRetryButtonVisibility(View.VISIBLE);
            } else if (!hasStars || starsForScore != 3) {
                levelPlayActivity.gameOverView.setRetryButtonVisibility(View.VISIBLE);
            } else {
                levelPlayActivity.gameOverView.setRetryButtonVisibility(View.GONE);
            }
            // The episode id comes from the launching intent's extras and is resolved through
            // EpisodeRegistry; its id keys the score storage, leaderboard and achievements below.
            int episodeExtra = levelPlayActivity.getIntent().getExtras().getInt("PARAM_EXTRA_EPISODE");
            episodes.EpisodeInfo episode = episodes.EpisodeRegistry.episodes.get(episodeExtra);
            // On a loss, 20 extra moves for 10 coins are offered when the player holds at least 10
            // coins or a rewarded video is ready; with neither, the offer view is hidden.
            if (!hasStars) {
                app.level.LevelCallback extraMovesHandler = new app.level.LevelCallback(levelPlayActivity);
                app.game.CoinWallet wallet = levelPlayActivity.coinWallet;
                widgets.BonusMovesView movesView = levelPlayActivity.bonusMovesView;
                mediation.RewardedAd rewardedVideo = levelPlayActivity.rewardedAd;
                wallet.getClass();
                if (movesView != null) {
                    if (wallet.coins >= 10 || (rewardedVideo != null && rewardedVideo.isReady())) {
                        movesView.setTextViewExtraMovesCount(20);
                        movesView.setTextViewExtraMovesCost(10);
                        View buyButton = movesView.getBuyButton();
                        // With fewer than 10 coins the buy button gets ShowMessageClickListener
                        // instead of a purchase listener; the offer reaches this point in that
                        // case only because a video is ready.
                        if (wallet.coins < 10) {
                            buyButton.setOnClickListener(new app.game.ShowMessageClickListener());
                        } else {
                            buyButton.setOnClickListener(new app.game.ButtonClickListener(wallet, 2, extraMovesHandler));
                        }
                        View watchButton = movesView.getWatchButton();
                        // The watch button is shown and wired to the rewarded video only when that
                        // video reports ready.
                        if (rewardedVideo == null || !rewardedVideo.isReady()) {
                            watchButton.setVisibility(View.GONE);
                        } else {
                            watchButton.setVisibility(View.VISIBLE);
                            watchButton.setOnClickListener(new app.norlatix.ClickHandler(rewardedVideo, 2));
                        }
                        movesView.setVisibility(View.VISIBLE);
                    } else {
                        movesView.setVisibility(View.GONE);
                    }
                } else {
                    throw new NullPointerException("context");
                }
            } else {
                // A result with stars never offers extra moves.
                levelPlayActivity.bonusMovesView.setVisibility(View.GONE);
            }
            boolean norlaTixEnabled = levelPlayActivity.signInClient.getBoolean("live_ops_enabled");
            long norlaTixMinimumLevel = levelPlayActivity.signInClient.getLong("live_ops_minimum_level");
            // Live-op banners are updated only after a result with stars, when live_ops_enabled is
            // set and the current level reaches live_ops_minimum_level; otherwise the whole row is
            // hidden.
            if (hasStars && norlaTixEnabled && levelPlayActivity.currentLevel >= norlaTixMinimumLevel) {
                app.norlatix.LiveOpRow norlaTix = levelPlayActivity.norlaTixManager;
                // Stars count toward events only for completed levels; e.g. 2 stars on a completed
                // level add 2 to each non-null banner's collectedStars, which is then saved
                // through LiveOpStorage.
                int earnedStars = levelCompleted ? starsForScore : 0;
                for (app.norlatix.LiveOpBanner liveEvent : norlaTix.banners) {
                    if (liveEvent != null) {
                        // A banner whose bonus was already collected is refreshed before anything
                        // is added to it.
                        if (liveEvent.state.bonusCollected) {
                            liveEvent.refresh();
                        }
                        if (earnedStars > 0) {
                            app.norlatix.LiveOpState progress = liveEvent.state;
                            if (earnedStars < 0) {
                                progress.getClass();
                                throw new RuntimeException("stars < 0");
                            } else {
                                progress.collectedStars += earnedStars;
                                app.storage.LiveOpStorage.save(liveEvent.context, liveEvent.liveOpKey, progress);
                            }
                        }
                        app.norlatix.LiveOpState currentProgress = liveEvent.state;
                        // The banner is hidden when its bonus is collected, before its start time,
                        // or, in the branch below, at or after startTime + duration.
                        if (currentProgress.bonusCollected || System.currentTimeMillis() <= ((app.norlatix.LiveOpConfig) currentProgress.host).startTime) {
                            liveEvent.view.setVisibility(View.GONE);
                        } else {
                            app.norlatix.LiveOpState checkedProgress = liveEvent.state;
                            checkedProgress.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            app.norlatix.LiveOpConfig definition = (app.norlatix.LiveOpConfig) checkedProgress.host;
                            if (currentTimeMillis >= definition.startTime + definition.duration) {
                                liveEvent.view.setVisibility(View.GONE);
                            } else {
                                app.norlatix.LiveOpView eventView = liveEvent.view;
                                eventView.setVisibility(View.VISIBLE);
                                app.norlatix.LiveOpState shownProgress = liveEvent.state;
                                app.norlatix.LiveOpConfig shownDefinition = (app.norlatix.LiveOpConfig) shownProgress.host;
                                // endTime drives the countdown; both groups are reset and ticking
                                // cleared so the check below alone decides what appears.
                                eventView.endTime = shownDefinition.startTime + shownDefinition.duration;
                                eventView.progressGroup.setVisibility(View.GONE);
                                eventView.completedGroup.setVisibility(View.GONE);
                                eventView.ticking = false;
                                app.norlatix.LiveOpState latestProgress = liveEvent.state;
                                // Only inside the open window does the view show either the
                                // completed group, once collectedStars reaches the required stars,
                                // or progress such as 4/10 with a matching bar and an active
                                // timer; the reward text reads like +250 in the view's number
                                // format.
                                if (!latestProgress.bonusCollected && System.currentTimeMillis() > ((app.norlatix.LiveOpConfig) latestProgress.host).startTime && System.currentTimeMillis() < ((app.norlatix.LiveOpConfig) latestProgress.host).startTime + ((app.norlatix.LiveOpConfig) latestProgress.host).duration) {
                                    String rewardText = "+" + eventView.numberFormat.format(((app.norlatix.LiveOpConfig) latestProgress.host).coins);
                                    if (latestProgress.collectedStars >= ((app.norlatix.LiveOpConfig) latestProgress.host).stars) {
                                        eventView.completedGroup.setVisibility(View.VISIBLE);
                                        eventView.completedRewardText.setText(rewardText);
                                    } else {
                                        eventView.progressGroup.setVisibility(View.VISIBLE);
                                        eventView.rewardText.setText(rewardText);
                                        String progressText = latestProgress.collectedStars + "/" + ((app.norlatix.LiveOpConfig) latestProgress.host).stars;
                                        eventView.progressText.setText(progressText);
                                        eventView.progressBar.setMax(((app.norlatix.LiveOpConfig) latestProgress.host).stars);
                                        eventView.progressBar.setProgress(latestProgress.collectedStars);
                                        eventView.ticking = true;
                                    }
                                }
                                // Any pending tick message is removed first, so repeated game
                                // overs leave at most one queued; a new tick is posted one second
                                // later only while the view is visible and ticking.
                                eventView.handler.removeMessages(1);
                                if (eventView.getVisibility() == View.VISIBLE && eventView.ticking) {
                                    eventView.updateTimer();
                                    eventView.handler.sendEmptyMessageDelayed(1, 1000L);
                                }
                            }
                        }
                    }
                }
                // The row is shown once every banner has been processed.
                levelPlayActivity.norlaTixManager.layout.setVisibility(View.VISIBLE);
            } else {
                levelPlayActivity.norlaTixManager.layout.setVisibility(View.GONE);
            }
            // The coin reward view starts hidden for every result and is shown only in the
            // three-star branch below.
            levelPlayActivity.coinsRewardView.setVisibility(View.GONE);
            boolean threeStarsRewarded;
            // A completed level with 3 or more stars earns 5 coins under the 3_stars source; the
            // +5 label and its click handler appear only when a rewarded video is ready.
            if (levelCompleted && hasStars && starsForScore >= 3) {
                threeStarsRewarded = true;
                levelPlayActivity.coinWallet.earnCoins(levelPlayActivity, "3_stars", 5);
                NumberFormat integerInstance = NumberFormat.getIntegerInstance();
                levelPlayActivity.coinWallet.getClass();
                String coinsText = "+" + integerInstance.format(5);
                mediation.RewardedAd rewardedVideo = levelPlayActivity.rewardedAd;
                if (rewardedVideo != null && rewardedVideo.isReady()) {
                    levelPlayActivity.coinsRewardView.setVisibility(View.VISIBLE);
                    levelPlayActivity.coinsRewardView.setText(coinsText);
                    levelPlayActivity.coinsRewardView.setOnClickListener(new app.norlatix.ClickHandler(levelPlayActivity, 6));
                }
            } else {
                threeStarsRewarded = false;
            }
            int episodeId = episode.id;
            // starsForScore2 recomputes the same value from score and is the one stored, sent to
            // analytics and checked for the three-star achievement.
            int starsForScore2 = levelPlayActivity.computeStars(score);
            Locale locale = levelPlayActivity.defaultLocale;
            app.levels.LevelScoreDatabase scoreStore = null;
            // The score database is closed on both paths: the catch closes it before rethrowing,
            // and the close after the block covers success.
            try {
                scoreStore = new app.levels.LevelScoreDatabase(levelPlayActivity);
                SQLiteDatabase database = scoreStore.database;
                int level = levelPlayActivity.currentLevel;
                // The stored entry for this episode and level is passed along with the new score,
                // so saveLevelScore can compare them.
                scoreStore.saveLevelScore(new app.levels.LevelScore(episodeId, level, score, starsForScore2), scoreStore.getLevelScore(episodeId, level));
                if (levelPlayActivity.signedIn) {
                    String[] selectionArgs = new String[1];
                    selectionArgs[0] = app.levels.LevelScoreDatabase.numberFormat.format(episodeId);
                    // When signed in, the episode's levels with 0 to 3 stars are summed and its
                    // star total is sent, with the string for episode.leaderboardId, through the
                    // snapshots client's API call.
                    app.levels.EpisodeSummary summary = (app.levels.EpisodeSummary) app.levels.LevelScoreDatabase.readEpisodeSummaries(database.rawQuery("SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels FROM EpisodeLevelScores WHERE episodeId = ? AND stars BETWEEN 0 AND 3 GROUP BY episodeId",
                            selectionArgs)).get(episodeId);
                    // Submission is skipped once completedLevels exceeds 29000, the same level
                    // limit used for lastLevel and the description.
                    if (summary.completedLevels <= 29000) {
                        SnapshotsClient snapshotsClient = levelPlayActivity.getSnapshotsClient();
                        String title = levelPlayActivity.getString(episode.leaderboardId);
                        int stars = summary.stars;
                        snapshotsClient.getClass();
                        Jt jt = new Jt(title, stars);
                        snapshotsClient.client.executeApiCall(jt);
                    }
                }
                if (levelPlayActivity.signedIn) {
                    StringBuilder sb = new StringBuilder();
                    // Builds a description such as "Name (12/29000), Name (3/29000)"; episodes not
                    // found in EpisodeRegistry.episodes add no name.
                    SparseArray summaries = app.levels.LevelScoreDatabase.readEpisodeSummaries(database.rawQuery("SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels  FROM EpisodeLevelScores GROUP BY episodeId",
                            null));
                    for (int index = 0; index < summaries.size(); index++) {
                        if (sb.length() > 0) {
                            sb.append(", ");
                        }
                        app.levels.EpisodeSummary next = (app.levels.EpisodeSummary) summaries.valueAt(index);
                        episodes.EpisodeInfo summaryEpisode = episodes.EpisodeRegistry.episodes.get(next.episodeId);
                        if (summaryEpisode != null) {
                            sb.append(levelPlayActivity.getString(summaryEpisode.nameRes));
                            sb.append(String.format(locale, " (%d/%d)", Integer.valueOf(next.completedLevels), Integer.valueOf(29000)));
                        }
                    }
                    // The description travels with the whole score store into the saved game
                    // written on the snapshots client.
                    String description = sb.toString();
                    app.snapshot.LevelScores.saveGame(levelPlayActivity, levelPlayActivity.getSnapshotsClient(), true, scoreStore, description);
                }
            } catch (Throwable error) {
                if (scoreStore != null) {
                    scoreStore.close();
                }
                throw error;
            }
            scoreStore.close();
            if (levelCompleted) {
                int currentLevel = levelPlayActivity.currentLevel;
                if (levelPlayActivity.signedIn) {
                    // Achievement toasts compare the one-based level number currentLevel + 1; e.g.
                    // finishing index 9 of episode 0 reaches 10 and shows the level 10 toast, and
                    // from index 49 on both the 10 and 50 toasts show each time.
                    if (episodeId == 0 && currentLevel + 1 >= 10) {
                        levelPlayActivity.getToastManager().show(levelPlayActivity.getString(R.string.achievement_intro_level_10));
                    }
                    if (episodeId == 0 && currentLevel + 1 >= 50) {
                        levelPlayActivity.getToastManager().show(levelPlayActivity.getString(R.string.achievement_intro_level_50));
                    }
                    if (episodeId == 1 && currentLevel + 1 >= 10) {
                        levelPlayActivity.getToastManager().show(levelPlayActivity.getString(R.string.achievement_gravity_level_10));
                    }
                    if (episodeId == 1 && currentLevel + 1 >= 50) {
                        levelPlayActivity.getToastManager().show(levelPlayActivity.getString(R.string.achievement_gravity_level_50));
                    }
                    if (starsForScore2 == 3) {
                        levelPlayActivity.getToastManager().show(levelPlayActivity.getString(R.string.achievement_three_stars));
                    }
                }
            }
            if (levelCompleted) {
                // Level key is zero-padded episode and one-based level, with Locale.US keeping the
                // digits ASCII; e.g. episode 1 and currentLevel 41 give 01-00042.
                String format = String.format(Locale.US, "%02d-%05d", Integer.valueOf(episodeId), Integer.valueOf(levelPlayActivity.currentLevel + 1));
                Bundle bundle = new Bundle();
                bundle.putString("level", format);
                // value is 1 for a result with stars and 0 otherwise; the star and move fields
                // below are added only in the first case.
                bundle.putLong("value", starsForScore2 > 0 ? 1L : 0L);
                bundle.putLong("score", (long) score);
                levelPlayActivity.addAnalyticsExtras(bundle);
                if (starsForScore2 > 0) {
                    bundle.putLong("stars", (long) starsForScore2);
                    bundle.putLong("moves_count", (long) levelPlayActivity.gameMoves.size());
                    bundle.putInt("extra_bubbles_used", levelPlayActivity.extraBubblesUsed);
                    StringBuilder movesBuilder = new StringBuilder();
                    for (int moveIndex = 0; moveIndex < levelPlayActivity.gameMoves.size(); moveIndex++) {
                        // Each move contributes its encoded x followed by its encoded y.
                        movesBuilder.append(encoding.MoveEncoder.encode(((moves.Move) levelPlayActivity.gameMoves.get(moveIndex)).x));
                        movesBuilder.append(encoding.MoveEncoder.encode(((moves.Move) levelPlayActivity.gameMoves.get(moveIndex)).y));
                    }
                    // the encoded moves are logged in chunks of 100 characters
                    for (int start = 0; start < movesBuilder.length(); start += 100) {
                        // Keys are numbered by chunk; e.g. 250 characters give moves_0 and moves_1
                        // with 100 each and moves_2 with the last 50.
                        bundle.putString("moves_" + Integer.toString(start / 100), movesBuilder.substring(start, Math.min(start + 100, movesBuilder.length())));
                    }
                }
                levelPlayActivity.analytics3.logEvent("game_over_win_data", bundle);
            }
            // Restart and the board are disabled before the top bar and result panel are shown.
            levelPlayActivity.restartButton.setEnabled(false);
            levelPlayActivity.bubbleView.setEnabled(false);
            levelPlayActivity.topBar.setVisibility(View.VISIBLE);
            levelPlayActivity.gameOverView.setVisibility(View.VISIBLE);
            // With zero stars the panel shows the score above the one-star target, each as "label:
            // value" from label_your_score and label_target_score in the activity's default
            // locale, and hides the leaderboard button.
            if (starsForScore == 0) {
                String bonusText = String.format(locale, "%s: %d", levelPlayActivity.getString(R.string.label_target_score), Integer.valueOf(levelPlayActivity.oneStarScore));
                String scoreText = String.format(locale, "%s: %d", levelPlayActivity.getString(R.string.label_your_score), Integer.valueOf(score));
                levelPlayActivity.gameOverView.configure(false, false, false, 0);
                levelPlayActivity.bonusTextView.setVisibility(View.VISIBLE);
                levelPlayActivity.bonusTextView.setText(scoreText + "\n" + bonusText);
                levelPlayActivity.gameOverView.setLeaderboardButtonVisibility(View.GONE);
            } else {
                // lastLevel becomes true from index 28999, where currentLevel + 1 reaches 29000.
                boolean lastLevel = levelPlayActivity.currentLevel + 1 >= 29000;
                GameOverView2 gameOverView2 = levelPlayActivity.gameOverView;
                levelPlayActivity.coinWallet.getClass();
                gameOverView2.configure(true, threeStarsRewarded, lastLevel, 5);
                // showStars gets true only for a completed level that is not a replay.
                levelPlayActivity.gameOverView.showStars(starsForScore, levelCompleted && !isReplay);
                levelPlayActivity.bonusTextView.setVisibility(View.GONE);
                levelPlayActivity.gameOverView.setLeaderboardButtonVisibility(View.VISIBLE);
            }
            levelPlayActivity.progressHelper.hide();
            if (!isReplay) {
                levelPlayActivity.playResultFeedback(starsForScore, levelCompleted, hasStars);
            }
            // A review request is considered only for a fresh completed result with stars and the
            // rating_should_request flag; the minimum call count is also read from signInClient.
            if (hasStars && levelCompleted && !isReplay && levelPlayActivity.signInClient.getBoolean("rating_should_request")) {
                levelPlayActivity.levelTracker.maybeRequestReview(levelPlayActivity.signInClient.getLong("rating_minimum_calls_before_request"));
            }
            // Stores levelCompleted in hasStarted and the final score in pendingStarIndex on the
            // activity.
            levelPlayActivity.hasStarted = levelCompleted;
            levelPlayActivity.pendingStarIndex = score;
            return;
        }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
    /**
     * Resolves the deferred transport source held in target, opens a json channel named
     * FIREBASE_APPQUALITY_SESSION with a KindFunction of kind 23 built from this object, and sends
     * the event at default urgency with a KindCallback of kind 19.
     */
    public void sendSessionEvent(SessionEvent event) {
        transport.TransportSource source = (transport.TransportSource) ((deferred.DeferredValue) target).get();
        transport.Format format = new transport.Format("json");
        economy.KindFunction function = new economy.KindFunction(this, 23);
        ((runtime.TransportSourceImpl) source).open("FIREBASE_APPQUALITY_SESSION", format, function).send(new transport.Payload(event, transport.Urgency.DEFAULT), new handlers.KindCallback(19));
    }
    /**
     * When target is a latch, success counts it down; onFailure and onCanceled do the same, so a
     * waiter is released by whichever outcome arrives.
     */
    @Override
    public void accept(Object result) {
        ((CountDownLatch) this.target).countDown();
    }
    /**
     * Writes a params object: bodies under 10000 bytes go in full as Base64, larger ones only as
     * an MD5 digest of that Base64 text, omitted when hash returns null; e.g. a 12000-byte body
     * yields bodydigest and bodylength 12000.
     */
    @Override
    public void writeBody(JsonWriter jsonWriter) throws IOException {
        Object instance = request.RequestLog.INSTANCE;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        // Base64.DEFAULT wraps long output, so the encoded text contains line breaks.
        String encoded = Base64.encodeToString(body, Base64.DEFAULT);
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = request.Digests.hash(encoded, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // bodylength is written in every case and counts raw bytes, not encoded characters.
        jsonWriter.name("bodylength").value((long) length);
        jsonWriter.endObject();
    }
    /**
     * Copies every entry into the target map: nulls, boxed primitives, strings and their object
     * arrays go in unchanged, primitive arrays of boolean, byte, int, long, float or double are
     * replaced by boxed copies, e.g. int[] {1, 2} becomes Integer[] {1, 2}, and any other type
     * throws.
     */
    public void copyMapBoxingArrays(HashMap source) {
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                ((HashMap) this.target).put(key, null);
            } else {
                Class<?> type = value.getClass();
                // Types are compared exactly, so subclasses and values such as Short or char[]
                // fall through to the exception.
                if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class || type == Float.class || type == Double.class || type == String.class || type == Boolean[].class || type == Byte[].class || type == Integer[].class || type == Long[].class || type == Float[].class || type == Double[].class || type == String[].class) {
                    ((HashMap) this.target).put(key, value);
                } else if (type == boolean[].class) {
                    boolean[] primitives = (boolean[]) value;
                    String tag = data.WorkData.TAG;
                    Boolean[] boxed = new Boolean[primitives.length];
                    for (int index = 0; index < primitives.length; index++) {
                        boxed[index] = primitives[index];
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (type == byte[].class) {
                    byte[] primitives = (byte[]) value;
                    String tag = data.WorkData.TAG;
                    Byte[] boxed = new Byte[primitives.length];
                    for (int index = 0; index < primitives.length; index++) {
                        boxed[index] = primitives[index];
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (type == int[].class) {
                    int[] primitives = (int[]) value;
                    String tag = data.WorkData.TAG;
                    Integer[] boxed = new Integer[primitives.length];
                    for (int index = 0; index < primitives.length; index++) {
                        boxed[index] = primitives[index];
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (type == long[].class) {
                    long[] primitives = (long[]) value;
                    String tag = data.WorkData.TAG;
                    Long[] boxed = new Long[primitives.length];
                    for (int index = 0; index < primitives.length; index++) {
                        boxed[index] = primitives[index];
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (type == float[].class) {
                    float[] primitives = (float[]) value;
                    String tag = data.WorkData.TAG;
                    Float[] boxed = new Float[primitives.length];
                    for (int index = 0; index < primitives.length; index++) {
                        boxed[index] = primitives[index];
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (type == double[].class) {
                    double[] primitives = (double[]) value;
                    String tag = data.WorkData.TAG;
                    Double[] boxed = new Double[primitives.length];
                    for (int index = 0; index < primitives.length; index++) {
                        boxed[index] = primitives[index];
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else {
                    // Entries copied before the failing key stay in the target map when this
                    // throws.
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
                }
            }
        }
    }
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }
    /**
     * Throws ClassCastException if the result is not an AdResponse.
     */
    @Override
    public void onResult(Object result) {
        ((Zi) this.target).P0((response.AdResponse) result);
    }
    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }
    /**
     * Only the error's message, which may be null, is passed on, wrapped with the constant 6 and
     * handed to the target while holding the target's monitor.
     */
    @Override
    public void onError(Throwable error) {
        GC gc = (Zi) this.target;
        String message = error.getMessage();
        synchronized (gc) {
            gc.N0(new Cx(message, 6));
        }
    }
    /**
     * Uses the given target as is; the caller must pass the type that the invoked callback casts
     * to.
     */
    public MultiCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
    /**
     * Creates target from kind: 3 an async main-looper Handler, 5 a TaskCompletionSource, 6 a one-count
     * latch, any other a HashMap.
     */
    public MultiCallback(int i) {
        Handler handler;
        this.kind = i;
        switch (i) {
        case 3:
            Looper mainLooper = Looper.getMainLooper();
            // From API 28 the async handler comes from AsyncHandlers; earlier releases reach the
            // hidden Handler(Looper, Callback, boolean) constructor by reflection, passing true
            // for async.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                handler = compat.AsyncHandlers.create(mainLooper);
            } else {
                try {
                    handler = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If that constructor cannot be reached, a warning is logged and a plain
                    // main-looper handler is used instead.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e2) {
                    // Failures thrown inside the constructor are unwrapped: unchecked exceptions
                    // and errors are rethrown as they are, anything else is wrapped in
                    // RuntimeException.
                    Throwable cause = e2.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.target = handler;
            return;
        case 5:
            this.target = new tasks.TaskCompletionSource();
            return;
        case 6:
            this.target = new CountDownLatch(1);
            return;
        default:
            // This map is the target that copyMapBoxingArrays fills.
            this.target = new HashMap();
            return;
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable propagates as it is and nothing is ever
        // returned; callers write throw sneakyThrow(e) so the method still ends in a throw
        // statement.
        throw (T) thrown;
    }
}
