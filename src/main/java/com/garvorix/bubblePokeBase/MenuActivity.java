/*
 * Main menu screen that picks one of two layouts from a boolean flag and wires its buttons to the
 * classic game, the episode list, a per-episode level list or sign-in. It also drives an animated
 * background view through the lifecycle. During creation it tidies two stored ad preferences and
 * hands a consent task to a background executor. The mManualGoogleSignInPerformed flag links
 * onClick, loadGame and saved instance state. When a sign-in started from the button leaves it
 * set, the next loadGame builds a per-episode progress summary from the score database and saves
 * it as a snapshot before the base class loads the game.
 */
package com.garvorix.bubblePokeBase;

import ads.AdController;
import ads.BaseGamesActivity;
import ads.NoOpAdController;

import app.adapter.TaggedAdapter;
import events.AdRequestConfig;
import app.game.PreferenceClickListener;
import app.snapshot.LevelScores;
import app.levels.EpisodeSummary;
import app.levels.LevelScoreDatabase;

import dispatch.StateRunnable;

import window.WindowHelper;

import reporting.ErrorReporter;

import themes.ThemeUtils;

import menus.MenuHelper;

import prefs.PreferenceProvider;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.internal.ads.qe;
import com.garvorix.bubblePokeBase.levels.EpisodeSelectorActivity;
import com.garvorix.bubblePokeBase.levels.LevelSelectorActivity;
import com.garvorix.utils.games.theme.BackgroundThemeView;

import messaging.BackgroundExecutor;
import messaging.ConsentHost;
import messaging.LazyRef;
import messaging.LockedState;

import games.SnapshotsClient;

import java.util.Locale;

import episodes.EpisodeInfo;
import episodes.EpisodeRegistry;

public class MenuActivity extends BaseGamesActivity implements View.OnClickListener {
    /**
     * Set by the sign-in button, kept across recreation through the instance-state bundle, and
     * cleared by loadGame after its snapshot attempt; while false, loadGame skips the snapshot
     * entirely.
     */
    public boolean mManualGoogleSignInPerformed;

    /**
     * Shows the sign-in prompt so the user can retry from the button; loadGame hides it again.
     */
    @Override
    public final void onSignInFailed() {
        this.appConfig.getAdConfig();
        findViewById(R.id.google_signin_prompt).setVisibility(View.VISIBLE);
    }

    /**
     * The snapshot save runs only when the manual sign-in flag is set; either way the method then
     * delegates to super.loadGame and hides the prompt.
     */
    @Override
    public final void loadGame() {
        if (mManualGoogleSignInPerformed) {
            // Maps episode id to registry entry so summary rows, which are keyed by id, can be
            // given display names; only the first two registry entries are indexed.
            SparseArray<EpisodeInfo> episodeInfoById = new SparseArray<>();

            EpisodeInfo[] episodes = EpisodeRegistry.EPISODES;
            for (int index = 0; index < 2; ++index) {
                EpisodeInfo episode = episodes[index];
                episodeInfoById.put(episode.id, episode);
            }

            SnapshotsClient snapshotsClient = this.getSnapshotsClient();
            int snapshotState = LevelScores.NO_ERROR;
            // Without a client the save is skipped, but the flag is still cleared below, so a
            // later loadGame does not retry it.
            if (snapshotsClient == null) {
                Log.d("\u02bf", "NULL snapshots client, not connected");
            } else {
                LevelScoreDatabase levelScores = null;
                try {
                    levelScores = new LevelScoreDatabase(this);
                    // Summary of every episode's progress, used as the snapshot description
                    StringBuilder description = new StringBuilder();
                    // One row per episodeId: summed high scores, summed stars, and the number of
                    // levels with at least one star; levels with stars 3, 0 and 2 give starsSum 5
                    // and completedLevels 2.
                    SparseArray<EpisodeSummary> episodeSummaries = LevelScoreDatabase.readEpisodeSummaries(levelScores.database.rawQuery(
                            "SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels  FROM EpisodeLevelScores GROUP BY episodeId",
                            null));
                    for (int summaryIndex = 0; summaryIndex < episodeSummaries.size(); summaryIndex++) {
                        // The separator goes before each entry after the first, giving text such
                        // as "A (3/29000), B (0/29000)".
                        if (description.length() > 0) {
                            description.append(", ");
                        }
                        EpisodeSummary summary = episodeSummaries.valueAt(summaryIndex);
                        EpisodeInfo episode = episodeInfoById.get(summary.episodeId);
                        if (episode != null) {
                            description.append(getString(episode.nameRes));
                            // Completed-level count over the fixed 29000, with the count formatted
                            // in the device locale.
                            description.append(String.format(Locale.getDefault(), " (%d/%d)", summary.completedLevels, 29000));
                        }
                    }
                    // The save runs inside the try, so the database is still open while saveGame
                    // reads it; it is closed in finally.
                    LevelScores.saveGame(this, snapshotsClient, true, levelScores, description.toString());
                } catch (Throwable e) {
                    // Every failure is caught here and the menu keeps loading; only errors
                    // accepted by LevelScores.isRecoverable go to the error reporter.
                    if (LevelScores.isRecoverable(e)) {
                        ErrorReporter.getInstance().report(e);
                    }
                } finally {
                    // levelScores stays null if the constructor threw, so the guard skips closing
                    // a database that was never opened.
                    if (levelScores != null) {
                        levelScores.close();
                    }
                }
            }
            mManualGoogleSignInPerformed = false;
        }
        super.loadGame();
        findViewById(R.id.google_signin_prompt).setVisibility(View.GONE);
    }
    /**
     * Either the Application itself, when it implements AdController, or a no-op controller, so
     * the field is never left null after onCreate.
     */
    public AdController appConfig;
    public BackgroundThemeView backgroundTheme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // When true, the layout shows one button per episode instead of a single levels button,
        // and the listener wiring below follows the same choice.
        boolean showLevelSelectionOnly = signInClient.getBoolean("ui_menu_direct_to_level_selector");
        if (showLevelSelectionOnly) {
            setContentView(R.layout.bubble_pop_main_menu_direct_to_levels);
        } else {
            setContentView(R.layout.activity_bubble_pop_menu);
        }

        if (this.getApplication() instanceof AdController) {
            this.appConfig = (AdController) this.getApplication();
        } else {
            this.appConfig = new NoOpAdController();
        }

        // The gad_rdp key is removed when its stored value is 0, or when an IABGPP_HDR_GppString
        // entry also exists; otherwise a non-zero value is kept.
        SharedPreferences prefs = this.getSharedPreferences(PreferenceProvider.getPreferenceName(this), MODE_PRIVATE);
        if (prefs.contains("gad_rdp")) {
            if (prefs.getInt("gad_rdp", 0) == 0) {
                prefs.edit().remove("gad_rdp").apply();
            } else if (prefs.contains("IABGPP_HDR_GppString")) {
                prefs.edit().remove("gad_rdp").apply();
            }
        }
        AdRequestConfig adRequestConfig = new AdRequestConfig(29);
        LazyRef consentState = ConsentHost.from(this).consentInfo;

        LockedState lockedState = (LockedState) consentState.get();
        PreferenceClickListener runnable = new PreferenceClickListener(this, 2);
        StateRunnable doUpdateTask = new StateRunnable(4);
        // ready is set while holding the state's lock so threads synchronising on it see the
        // change; requestParameters is written afterwards, outside the lock.
        synchronized (lockedState.lock) {
            lockedState.ready = true;
        }

        lockedState.requestParameters = adRequestConfig;
        ConsentHost consentHost = lockedState.host;

        qe consentTask = new qe(consentHost, this, adRequestConfig, runnable, doUpdateTask);
        final BackgroundExecutor taskExecutor = consentHost.backgroundExecutor;
        // The consent task gets this activity, the request config and both callbacks, and runs on
        // the host's executor rather than the UI thread.
        taskExecutor.execute(consentTask);

        findViewById(R.id.btn_classic).setOnClickListener(this);

        // Only the buttons in the chosen layout are looked up, because findViewById returns null
        // for ids that the other layout lacks.
        if (showLevelSelectionOnly) {
            findViewById(R.id.btn_intro_episode).setOnClickListener(this);
            findViewById(R.id.btn_gravity_episode).setOnClickListener(this);
        } else {
            findViewById(R.id.btn_levels).setOnClickListener(this);
        }

        findViewById(R.id.google_sign_in_button).setOnClickListener(this);


        mManualGoogleSignInPerformed = false;
        // Restoring the flag means that if the activity is recreated between the tap and loadGame,
        // the snapshot save still happens.
        if (savedInstanceState != null) {
            mManualGoogleSignInPerformed = savedInstanceState.getBoolean("mManualGoogleSignInPerformed", false);
        }

        TaggedAdapter tags = TaggedAdapter.forContext(this);
        WindowHelper.configure(this, false);
        this.backgroundTheme = findViewById(R.id.background_theme);
        int backgroundThemeType = ThemeUtils.parseBackgroundTheme(tags.getStringValue("ui_background_theme"));
        this.backgroundTheme.setBackgroundThemeType(backgroundThemeType);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.bubble_pop_menu, menu);
        // The demo entry is inflated but hidden, so it is not offered from this menu.
        MenuHelper.setVisible(menu, R.id.demo_menu_item, false);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.backgroundTheme.release();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Settings consumes the event by returning true; the demo item starts its activity but
        // still returns false.
        if (item.getItemId() == R.id.bubble_pop_settings_menu_item) {
            this.startActivity(new Intent(this, BubblePopPreferencesActivity.class));
            return true;
        } else {
            if (item.getItemId() == R.id.demo_menu_item) {
                this.startActivity(new Intent(this, BubblePokeDemoActivity.class));
            }

            return false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the renderer is paused here; onResume restarts it through start(), and onDestroy
        // releases it.
        this.backgroundTheme.renderer.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        View animatedLogo = this.findViewById(R.id.background_bubble_flyinplane);
        // The fly-in view is null-checked because only some layouts may contain it; the logo below
        // is looked up without a check.
        if (animatedLogo != null) {
            animatedLogo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.plane_slide_across_background));
        }

        findViewById(R.id.logo).startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_fade_in));
        this.backgroundTheme.start();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mManualGoogleSignInPerformed", this.mManualGoogleSignInPerformed);
    }

    @Override
    public void onClick(View view) {
        // Each branch logs a label before navigating; the two episode buttons pass index 0 or 1 as
        // PARAM_EXTRA_EPISODE, and sign-in sets the flag before startSignIn so loadGame knows to
        // save progress.
        if (view.getId() == R.id.btn_classic) {
            this.logButtonClick("main_menu_classic");
            this.startActivity(new Intent(this, BubblePopActivity2.class));
        } else if (view.getId() == R.id.btn_levels) {
            this.logButtonClick("main_menu_levels");
            this.startActivity(new Intent(this, EpisodeSelectorActivity.class));
        } else if (view.getId() == R.id.btn_intro_episode) {
            this.logButtonClick("main_menu_episode_intro");
            Intent intent = new Intent(this, LevelSelectorActivity.class);
            intent.putExtra("PARAM_EXTRA_EPISODE", 0);
            this.startActivity(intent);
        } else if (view.getId() == R.id.btn_gravity_episode) {
            this.logButtonClick("main_menu_episode_gravity");
            Intent intent = new Intent(this, LevelSelectorActivity.class);
            intent.putExtra("PARAM_EXTRA_EPISODE", 1);
            this.startActivity(intent);
        } else if (view.getId() == R.id.google_sign_in_button) {
            this.logButtonClick("main_menu_google_sign_in");
            this.mManualGoogleSignInPerformed = true;
            this.startSignIn();
        }
    }
}
