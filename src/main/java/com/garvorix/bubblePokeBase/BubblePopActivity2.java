/*
 * Runs the main game screen, wrapped in the ad base activity. On create it reads the shared
 * GameSettings into the game view, attaches GameOverHandler listeners and starts a board. The
 * options menu turns each choice into a game flag, a new board, a high-score or settings screen
 * launch, or a sign-in check. The settings screen is launched with request code 2; when it
 * returns, settings are reloaded and the board is reset. Pause and resume stop and restart the
 * empty-view animation and the game.
 */
package com.garvorix.bubblePokeBase;

import app.game.RatingPrompter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.andconfetti.ConfettiView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvorix.bubblePokeBase.surface.BubblePopView2;
import com.garvorix.utils.EmptySimpleView;
import com.garvorix.utils.HighscoresDisplayActivity;

import ads.ActivityClickListener;
import ads.AdBaseActivity;
import ads.GameOverHandler;
import settings.GameSettings;

public class BubblePopActivity2 extends AdBaseActivity {

    public static final int NONE_VALUE = 0;
    public FirebaseAnalytics analytics2;

    public EmptySimpleView emptyView;

    public RatingPrompter highScores;

    public BubblePopView2 gameView;
    public TextView scoreText;

    /**
     * Hides the confetti and gives the game a null board instead of board text. Every new game
     * goes through here, including the first one in onCreate and the one after the settings screen
     * returns.
     */
    public final void resetGame() {
        confettiView.setVisibility(View.INVISIBLE);
        gameView.game.setBoard(null, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is the one used to launch BubblePopPreferencesActivity from the menu. The
        // settings are reloaded from storage before being pushed to the view and the banner, so
        // that changes made on that screen take effect.
        if (requestCode == 2) {
            GameSettings settings = GameSettings.instance;
            settings.load(this);
            gameView.setColorBlindMode(settings.colorBlindMode);
            gameView.setHintsEnabled(settings.hintsEnabled);
            adController.setBannerVisible(!GameSettings.instance.adFree);
            resetGame();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bubble_pop_activity);
        this.analytics2 = FirebaseAnalytics.getInstance(getApplicationContext());

        loadBanner();
		confettiView = (ConfettiView) findViewById(R.id.confetti_view);
        highScores = new RatingPrompter(this, adController.getAdConfig());
        emptyView = (EmptySimpleView) findViewById(R.id.bubbleEmptyView);
        scoreText = (TextView) findViewById(R.id.score_text);

        // get the game area
        gameView = (BubblePopView2) findViewById(R.id.gameView);

        // setup initial settings, events
        GameSettings settings = GameSettings.instance;
        gameView.setColorBlindMode(settings.colorBlindMode);
        gameView.setHintsEnabled(settings.hintsEnabled);
        // Score updates and game over each get their own GameOverHandler instance, and both are
        // tied to this activity.
        gameView.setOnScoreUpdateListener(new GameOverHandler(this));
        gameView.setOnGameOverListener(new GameOverHandler(this));
        resetGame();

        Button undo = (Button) findViewById(R.id.btn_undo);
        undo.setOnClickListener(new ActivityClickListener(this, 0));
        // The undo button's visibility comes from the remote "ui_show_menu_item_undo" boolean.
        // onPrepareOptionsMenu reads the same key for the menu's undo item.
        undo.setVisibility(signInClient.getBoolean("ui_show_menu_item_undo") ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game_bubble_pop, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        emptyView.release();
        gameView.release();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_undo) {
            logButtonClick("classic_menu_undo");
            // This only sets the game's pendingUndo flag, and nothing in this method acts on it.
            gameView.game.pendingUndo = true;
        } else if (item.getItemId() == R.id.menu_action_new_game) {
            logButtonClick("classic_menu_new_game");
            resetGame();
            gameView.invalidate();
        } else if (item.getItemId() == R.id.menu_action_highscores) {
            logButtonClick("classic_menu_highscores");
            Intent intent = new Intent(this, HighscoresDisplayActivity.class);
            intent.putExtra("EXTRA_HIGHEST_FIRST", true);
            GameSettings settings = GameSettings.instance;
            // Builds the high-score level key from the three settings. For example, colourCount 4
            // with horizontalWrap true and refillEnabled false gives "4||true||false".
            String level = String.format("%d||%s||%s", settings.colourCount, String.valueOf(settings.horizontalWrap), String.valueOf(settings.refillEnabled));
            intent.putExtra("EXTRA_LEVEL", level);
            StringBuilder levelName = new StringBuilder();
            // The display name starts with the colour count and then appends the hard-mode and
            // timed-mode labels only when those flags are set.
            levelName.append(String.format("%s: %d", getString(R.string.settings_pref_picker_level_desc), settings.colourCount));
            if (settings.horizontalWrap) {
                levelName.append(", ").append(getString(R.string.settings_pref_hard_mode_desc));
            }
            if (settings.refillEnabled) {
                levelName.append(", ").append(getString(R.string.settings_pref_timed_mode_desc));
            }
            intent.putExtra("EXTRA_LEVEL_NAME", levelName.toString());
            intent.putExtra("EXTRA_MAX_RESULTS", 5);
            // The high-score screen uses request code 1, and onActivityResult acts only on code 2,
            // so its result changes nothing here.
            startActivityForResult(intent, 1);
        } else if (item.getItemId() == R.id.menu_action_achievements) {
            logButtonClick("classic_menu_achievements");
            // Achievements and leaderboard show the sign-in dialog when signedIn is false.
            if (!signedIn) {
                showDialog();
            } else {
                loadPlayer();
            }

        } else if (item.getItemId() == R.id.menu_action_leaderboard) {
            logButtonClick("classic_menu_leaderboard");
            if (!signedIn) {
                showDialog();
            } else {
                if (signedIn) {
                    GameSettings settings = GameSettings.instance;
                    // The settings are reloaded first because the leaderboard id is derived from
                    // the current settings.
                    settings.load(this);
                    submitScore(getString(settings.getLeaderboardId()));
                }
            }

        } else if (item.getItemId() == R.id.menu_action_settings) {
            logButtonClick("classic_menu_settings");
            Intent intent = new Intent(this, BubblePopPreferencesActivity.class);
            startActivityForResult(intent, 2);
        } else return false;
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();

        emptyView.animation.pause();
        emptyView.animation.stop();

        // Messages queued on the game view are dropped while the screen is paused.
        gameView.clearPendingMessages();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        adController.getAdConfig();
        menus.MenuHelper.setVisible(menu, R.id.menu_action_achievements, true);
        menus.MenuHelper.setVisible(menu, R.id.menu_action_leaderboard, true);

        menus.MenuHelper.setVisible(menu, R.id.menu_action_undo, signInClient.getBoolean("ui_show_menu_item_undo"));
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        emptyView.resume();

        gameView.game.resume();
    }

}
