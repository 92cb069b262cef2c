/*
 * Runs one level of the bubble game. loadLevel reads the episode's gzip level file and picks the
 * line for the current level. It hands the board to the game view and sets the one-, two- and
 * three-star thresholds and labels. onCreate builds the sound pool, game-over overlays, coin
 * wallet, live-op banners and optional rewarded ad, then restores the level and moves from saved
 * state after loadLevel has reset them. Rewards come back through applyReward, which defers a
 * moves reward to onResume while paused; onResume also loads the coin balance and offers the daily
 * bonus, and onSaveInstanceState writes the keys onCreate reads.
 */
package com.garvorix.bubblePokeBase.levels;

import app.norlatix.ClickHandler;
import app.norlatix.LiveOpBanner;
import app.norlatix.LiveOpRow;

import app.game.ButtonClickListener;
import app.game.CoinWallet;
import app.game.RatingPrompter;

import mediation.RewardedAd;

import analytics.EventLogger;

import widgets.BonusMovesView;
import widgets.CoinsRewardView;

import support.ClickCallback;
import prefs.PreferenceProvider;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.S4;
import com.google.android.gms.internal.ads.lC;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvorix.bubblePokeBase.BubblePopPreferencesActivity;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.surface.BubblePopView2;
import com.garvorix.utils.EmptySimpleView;
import com.garvorix.utils.games.GameOverView2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import app.adapter.MultiCallback;
import app.adapter.TaggedAdapter;

import ads.AdBaseActivity;
import settings.GameSettings;

import episodes.EpisodeInfo;
import episodes.EpisodeRegistry;
import episodes.LevelEventListener;
import episodes.ScoreListener;

import gameplay.LevelUtils;

import menus.MenuHelper;

import moves.Move;

import app.secure.PrefEncoder;

import app.level.LevelCallback;
import app.levels.LevelScore;
import app.levels.LevelScoreDatabase;

import prefs.PreferenceStore;

/**
 * Represents the level play activity class.
 */
public class LevelPlayActivity extends AdBaseActivity
{
    /** Default value {@code 0} for integers read from the saved state */
    public static final int NO_VALUE = 0;

    /** Sound pool for the level sounds */
    public SoundPool soundPool;
    /** Sound ids for the bubble pop and the level-up sounds */
    public int popSoundId, winSoundId;

    /** The game view */
    public BubblePopView2 bubbleView;

    /** The general top bar of the activity */
    public LevelsTopBarView topBar;

    /** The current level of the activity */
    public int currentLevel;
    /**
     * Must be true for playResultFeedback to do anything; onInterstitialClosed passes it along.
     */
    public boolean hasStarted;
    /** Number of extra bubbles used by the player */
    public int extraBubblesUsed;
    /** Holds a list of moves done by the player, saved with the instance state */
    public ArrayList gameMoves;
    public ArrayList savedMoves = null;

    /** The background view of the activity */
    public EmptySimpleView emptyView;

    /** Whether the activity is paused. */
    public boolean paused;

    /**
     * Built in onCreate from the ad controller's configuration.
     */
    public RatingPrompter levelTracker;

    /** The firebase analytics for the app */
    public FirebaseAnalytics analytics3;

    /** The rewarded ad for the activity */
    public RewardedAd rewardedAd;

    /** Coins reward view shown on the game over view */
    public CoinsRewardView coinsRewardView;

    /** The bonus moves view object responsible for updating and showing bonus moves label and info */
    public BonusMovesView bonusMovesView;

    /** The player's coin wallet */
    public CoinWallet coinWallet;

    /** The live ops manager that tracks weekly and monthly live ops data */
    public LiveOpRow norlaTixManager;

    /**
     * Overlay shown at the end of a level; onCreate adds the bonus text, bonus moves view, live-op
     * row and coin reward view into it, and resetOverlays hides it.
     */
    public GameOverView2 gameOverView;

    /**
     * Restart control; resetOverlays re-enables it, and onCreate hides it, keeping its space, when
     * the undo menu item is switched on.
     */
    public Button restartButton;

    /**
     * Shows the stored high score for the current episode and level, or is emptied when none is
     * stored.
     */
    public TextView bestScoreLabel;

    /**
     * Created in code in onCreate as white bold 18sp text and appended to the game-over info
     * layout.
     */
    public TextView bonusTextView;

    /** Describes the score objectives to reach three, two and one star respectively */
    public int threeStarScore, twoStarScore, oneStarScore;

    /** The level label of the view */
    public TextView levelLabel;

    /** The goal label of the view */
    public TextView goalLabel;

    /** The score objective label of the view */
    public TextView starTargetLabel;

    /** Number format used to parse the level score objectives */
    public final NumberFormat integerFormat = NumberFormat.getIntegerInstance(Locale.US);
    /**
     * Captured once when the activity is constructed and used to format the level, goal and
     * best-score labels.
     */
    public final Locale defaultLocale = Locale.getDefault();

    public LevelPlayActivity() {
        new S4(10, this, false);
    }

    /**
     * Maps a score onto 0 to 3 stars by testing the thresholds from the highest down, so the
     * thresholds set by loadLevel are expected in rising order. Example with 1000, 2000 and 3000:
     * a score of 2500 fails the 3000 test and passes 2000, giving 2; a score of 999 gives 0.
     */
    public final int computeStars(int score) {
        int stars;
        if (score >= threeStarScore) stars = 3;
        else if (score >= twoStarScore) stars = 2;
        else if (score >= oneStarScore) stars = 1;
        else stars = 0;
        // A level finished with extra bubbles from a moves reward is capped at one star, while a
        // zero result stays zero; with one extra bubble, 2500 above gives 1.
        if (stars > 0 && extraBubblesUsed > 0) stars = 1;
        return stars;
    }

    /**
     * Does nothing before the level has started. With stars to show, it hands them to the
     * game-over view and fires confetti when the remote flag is on. Otherwise it plays only the
     * level-up sound, and only when the pool exists and sound is enabled.
     */
    public final void playResultFeedback(int stars, boolean hasStarted, boolean canUnlockExtra) {
        if (!hasStarted) {
            return;
        }
        if (canUnlockExtra) {
            gameOverView.showStars(stars, hasStarted);
            if (signInClient.getBoolean("ui_fire_confetti")) {
                spawnConfetti();
            }
        } else {
            if (soundPool != null && GameSettings.instance.soundEnabled) {
                soundPool.play(winSoundId, 1f, 1f, 0, 0, 1f);
            }
        }
    }

    /**
     * Dispatches on the product id string and ignores any other id. The status string is only
     * passed to the wallet, for coin rewards.
     */
    public final void applyReward(String status, int reward, String productId) {
        if ("reward_type_moves".equals(productId)) {
            // While paused the board cannot take the bubbles, so the reward is stored as a pending
            // flag in GameSettings. onResume applies it with the same three steps as the branch
            // below.
            if (paused) {
                GameSettings.instance.setMovesRewardPending(getApplicationContext(), true);
            } else {
                // Counting the extra bubble caps this level at one star in computeStars. The game
                // adds the bubbles itself once addBubblesPending is set, and resetOverlays
                // dismisses the game-over screen so play continues.
                extraBubblesUsed++;
                bubbleView.game.addBubblesPending = true;
                resetOverlays();
            }
        } else if ("reward_type_coins".equals(productId)) {
            coinWallet.earnCoins(getApplicationContext(), status, reward);
            coinsRewardView.setVisibility(View.GONE);
        } else if ("reward_type_remove_ads".equals(productId)) {
            GameSettings settings = GameSettings.instance;
            // The reward is taken as a number of milliseconds added to the current time, giving
            // the moment ads come back.
            settings.adFreeUntil = System.currentTimeMillis() + reward;

            SharedPreferences.Editor editor = getSharedPreferences(PreferenceProvider.getPreferenceName(this), MODE_PRIVATE).edit();
            long value = settings.adFreeUntil;
            String timeWithoutAdsKey = "PREF_TIME_WITHOUT_ADS_KEY";
            // Both key and value go through PrefEncoder, the value first formatted as a plain
            // number, so readers must decode the same way. commit writes synchronously before the
            // banner is hidden.
            String timeWithoutAdsValue = PrefEncoder.NUMBER_FORMAT.format(value);
            timeWithoutAdsKey = PrefEncoder.encode(timeWithoutAdsKey);
            timeWithoutAdsValue = PrefEncoder.encode(timeWithoutAdsValue);

            editor.putString(timeWithoutAdsKey, timeWithoutAdsValue);
            editor.commit();

            // Hides the banner right away rather than waiting for the ad-free time to be read
            // back.
            adController.setBannerVisible(false);
            if (bannerView != null) {
                bannerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns the screen to play: hides the game-over view and confetti, re-enables the restart
     * button and board, and hides the top bar.
     */
    public final void resetOverlays() {
        gameOverView.setVisibility(View.GONE);
        confettiView.setVisibility(View.INVISIBLE);
        restartButton.setEnabled(true);
        bubbleView.setEnabled(true);
        topBar.setVisibility(View.GONE);
    }

    /**
     * Loads the level for the current bubble view
     */
    public final void loadLevel()
    {
        NumberFormat numberFormat = integerFormat;
        // The NBO user property is set while ads are off and is cleared by passing null otherwise.
        if (GameSettings.instance.adFree) {
            analytics3.setUserProperty("NBO", "true");
        } else {
            analytics3.setUserProperty("NBO", null);
        }
        Bundle bundle = getIntent().getExtras();
        int episode = bundle.getInt("PARAM_EXTRA_EPISODE");

        // An episode number with no registered data is fatal; the message is built from the number
        // and the template.
        EpisodeInfo episodeData = EpisodeRegistry.episodes.get(episode);
        if (episodeData == null) {
            final String messageTemplate = "Failed to load levels data for episode: ";
            String errorMessage = lC.ˁ(episode, messageTemplate);
            throw new RuntimeException(errorMessage);
        }

        // Per-episode threshold data, later passed to LevelUtils.adjustValue with each star score.
        String[] mLevelTypes = episodeData.thresholds;
        // The database is opened only for this lookup and is closed in finally even if the query
        // throws.
        LevelScoreDatabase levelScoreDatabase = new LevelScoreDatabase(this);

        try {
            LevelScore cache = levelScoreDatabase.getLevelScore(episode, currentLevel);
            Locale locale = defaultLocale;
            if (cache != null) {
                String format = "%s: %d";
                String best = getString(R.string.level_best_score);
                String formatted = String.format(locale, format, best, cache.highscore);
                bestScoreLabel.setText(formatted);
            } else {
                bestScoreLabel.setText("");
            }
        } finally {
            levelScoreDatabase.close();
        }

        int diff = currentLevel;
        int assetIndex;
        // Levels below 10000 are read from the asset line of the same index.
        if (diff < 10000) {
            assetIndex = diff;
        } else {
            // Levels past the stored ones are mapped onto the stored levels 1000..9999
            Long seed = Long.valueOf(diff);
            // Three xor-shift steps on the long value scramble the level number before it is
            // reduced. For level 10000: 10000 ^ 80000 = 73616, then 73616 ^ 36808 = 102488, then
            // 102488 ^ (102488 << 11) = 209932376.
            seed = seed ^ (seed << 3);
            seed = seed ^ (seed >> 1);
            seed = seed ^ (seed << 11);
            int seedValue = Math.abs(seed.intValue());

            // Math.abs stays negative for Integer.MIN_VALUE
            if (seedValue < 0) {
                seedValue = Integer.MAX_VALUE;
            }

            assetIndex = seedValue % 9000 + 1000;
        }

        String mEpisode = episodeData.assetPath;
        String levelString = null;
        InputStream inputStream = null;
        try {
            // The asset named by the episode is a gzip stream of text lines. The outer stream is
            // closed in the finally block, and the buffered reader closes the chain above it.
            inputStream = getAssets().open(mEpisode);
            GZIPInputStream gin = new GZIPInputStream(inputStream);
            Reader reader = new InputStreamReader(gin);
            // Level lines have a fixed width, so skip straight to the wanted one
            if (assetIndex > 0) {
                // Each line is taken to occupy exactly 229 characters including its line end.
                // Skipping assetIndex * 229 characters therefore lands at the start of line
                // assetIndex, counting from 0; level 3 skips 687.
                int capPerLevel = 229;
                int toSkip = assetIndex * capPerLevel;
                reader.skip(toSkip);
            }

            // Starting one below the target means the first readLine already matches, so the loop
            // takes the first line after the skip. levelString stays null only if the stream ends
            // first.
            int lineNo = assetIndex - 1;

            BufferedReader buffer = null;
            try {
                buffer = new BufferedReader(reader);

                while ((levelString = buffer.readLine()) != null) {
                    lineNo++;
                    if (lineNo == assetIndex) {
                        break;
                    }
                }
            } finally {
                if (buffer != null) {
                    buffer.close();
                }
            }
        } catch (IOException ex) {
            // Read failures are rethrown unchecked, so a missing or corrupt asset ends the
            // activity with an exception.
            throw new RuntimeException(ex);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        // A null line means the skip ran past the end of the file.
        if (levelString == null) {
            String errorTemplate = "Failed to load levelString for episode: %s, level: %s ";
            String errorMessage = String.format(Locale.US, errorTemplate, episode, currentLevel);
            throw new RuntimeException(errorMessage);
        }

        // The first 18 characters hold the space-separated star thresholds; the rest of the line
        // is the board handed to the game.
        String levelData = levelString.substring(18);

        // Only level 0 is passed as true to setBoard.
        boolean continuous = (currentLevel == 0);
        bubbleView.game.setBoard(levelData, continuous);

        // Splitting the whole line on spaces leaves the thresholds in the first three fields. They
        // are parsed with the US integer format, so parsing does not depend on the device locale.
        String[] bubbleString = android.text.TextUtils.split(levelString, " ");
        try {
            oneStarScore = numberFormat.parse(bubbleString[0]).intValue();
            twoStarScore = numberFormat.parse(bubbleString[1]).intValue();
            threeStarScore = numberFormat.parse(bubbleString[2]).intValue();

            int level = currentLevel;
            // Each raw threshold is adjusted through LevelUtils with its star number 1, 2 or 3 and
            // the level, so computeStars and the goal label use the adjusted values.
            oneStarScore = LevelUtils.adjustValue(signInClient, mLevelTypes, oneStarScore, 1, level);
            twoStarScore = LevelUtils.adjustValue(signInClient, mLevelTypes, twoStarScore, 2, level);
            threeStarScore = LevelUtils.adjustValue(signInClient, mLevelTypes, threeStarScore, 3, level);
        } catch (ParseException ex) {
            // A malformed threshold is fatal, with the whole line as the message.
            throw new RuntimeException(levelString, ex);
        }

        String currentLevelFormat = "%s: %d";
        String stringLevel = getString(R.string.levels_level);
        // Levels are counted from 0 internally but shown from 1, so currentLevel 4 displays as
        // level 5.
        int levelNumber = currentLevel + 1;
        String level = String.format(defaultLocale, currentLevelFormat, stringLevel, levelNumber);
        levelLabel.setText(level);

        // The goal shown is the one-star threshold, the lowest score that earns any star.
        String text = String.format(defaultLocale, "%s: %d", getString(R.string.levels_goal), oneStarScore);
        starTargetLabel.setText(text);

        // Resetting the move list, the extra-bubble count and the pending star index here gives a
        // restart from the menu a clean start. For the same reason, onCreate restores saved values
        // only after this call.
        gameMoves = new ArrayList<>();
        extraBubblesUsed = 0;
        pendingStarIndex = -1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 is the one used when the settings screen is started from the menu. The
        // settings are reloaded, and colour-blind mode, hints and ad muting are applied again.
        if (requestCode == 2) {
            GameSettings settings = GameSettings.instance;
            settings.load(this);
            bubbleView.setColorBlindMode(settings.colorBlindMode);
            bubbleView.setHintsEnabled(settings.hintsEnabled);
            adController.setMuted(!GameSettings.instance.soundEnabled);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_play_game);

        // loadLevel and the level lookup below read the intent extras, so without them the
        // activity logs and finishes before building anything.
        if (getIntent() == null || getIntent().getExtras() == null) {
            String tag = "LevelPlayActivity";
            Log.e(tag, "Missing activity parameters");
            finish();
            return;
        }

        analytics3 = FirebaseAnalytics.getInstance(getApplicationContext());

        loadBanner();

        confettiView = findViewById(R.id.confetti);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Up to four sounds can play at once; both sounds are loaded now so their ids are ready
        // for playback.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(attributes)
                .build();
        int soundBubblePop = R.raw.pop1;
        Context soundContext = this;
        int priority = 0;
        popSoundId = soundPool.load(soundContext, soundBubblePop, priority);
        winSoundId = soundPool.load(soundContext, R.raw.level_up, priority);

        topBar = findViewById(R.id.topBar);

        gameOverView = findViewById(R.id.game_over_view);

        TextView tv = new TextView(getApplicationContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 18.0);
        tv.setTextColor(Color.WHITE);
        tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        bonusTextView = tv;
        ViewGroup bonusContainer = gameOverView.findViewById(R.id.over_info_layout);
        bonusContainer.addView(tv);

        // The bonus moves layout is inflated into the view and its child views are assigned by
        // hand before the view is added to the game-over frame.
        BonusMovesView bonusView = new BonusMovesView(this);
        View.inflate(this, R.layout.bonus_moves_view, bonusView);
        bonusView.leftPanel = bonusView.findViewById(R.id.button_no_reward);
        bonusView.rightPanel = bonusView.findViewById(R.id.button_reward_move);
        bonusView.movesLabel = bonusView.findViewById(R.id.moves_text);
        bonusView.movesValue = bonusView.findViewById(R.id.nummoves_number);
        bonusView.bonusLabel = bonusView.findViewById(R.id.bonus_text);

        this.bonusMovesView = bonusView;
        String bonusMovesLabel = "\uD83D\uDD35";
        bonusMovesView.setBonusMovesLevel(bonusMovesLabel);

        ViewGroup gameOverInfoLayout = gameOverView.findViewById(R.id.game_over_view_frame);
        gameOverInfoLayout.addView(bonusMovesView);

        // The wallet starts at zero coins; onResume replaces the count with the stored balance.
        CoinWallet coinWallet = new CoinWallet(0);
        LevelCallback coinListener = new LevelCallback(this);
        coinWallet.source = coinListener;
        this.coinWallet = coinWallet;

        // The weekly and monthly banners read their coin reward and star objective from
        // signInClient as longs and narrow them to int. Both claim rewards through the same wallet
        // and sit in one row, which is added to the game-over objectives layout.
        long bonusCoins = signInClient.getLongValue("live_ops_weekly_bonus_coins");
        int weeklyBonusCoins = (int) bonusCoins;
        long objective = signInClient.getLongValue("live_ops_weekly_number_of_stars_objective");
        int numberOfStars = (int) objective;
        LiveOpBanner liveOpBanner1 = new LiveOpBanner(
                this, 1, "LIVE_OP_WEEKLY_BONUS_PREF", weeklyBonusCoins, numberOfStars);
        liveOpBanner1.rewardClaimer = this.coinWallet;

        long bonusCoins2 = signInClient.getLongValue("live_ops_monthly_bonus_coins");
        int monthlyBonusCoins = (int) bonusCoins2;
        long objective2 = signInClient.getLongValue("live_ops_monthly_number_of_stars_objective");
        int numberOfStars2 = (int) objective2;
        LiveOpBanner liveOpBanner2 = new LiveOpBanner(
                this, 2, "LIVE_OP_MONTHLY_BONUS_PREF", monthlyBonusCoins, numberOfStars2);
        liveOpBanner2.rewardClaimer = coinWallet;

        LiveOpBanner[] banners = { liveOpBanner1, liveOpBanner2 };
        LiveOpRow row = new LiveOpRow(this, banners);
        this.norlaTixManager = row;

        ViewGroup liveObjectivesLayout = gameOverView.findViewById(R.id.over_objectives_layout);
        liveObjectivesLayout.addView(row.layout);

        CoinsRewardView rewardView = new CoinsRewardView(this);
        int levelPlayReward = R.layout.levelplay_reward_view;
        View.inflate(this, levelPlayReward, rewardView);
        rewardView.coinsLabel = rewardView.findViewById(R.id.coins_label);

        coinsRewardView = rewardView;

        ViewGroup gameOverViewFrame = gameOverView.findViewById(R.id.game_over_view_frame);
        gameOverViewFrame.addView(rewardView);

        gameOverView.setLevelOverViewListener(new ScoreListener(this));

        RatingPrompter prompter = new RatingPrompter(this, adController.getAdConfig());
        levelTracker = prompter;

        emptyView = findViewById(R.id.emptyView);
        levelLabel = findViewById(R.id.level_label);
        starTargetLabel = findViewById(R.id.level_target);
        goalLabel = findViewById(R.id.level_goal);
        bestScoreLabel = findViewById(R.id.level_best_score);

        bubbleView = findViewById(R.id.bubblePopView);
        GameSettings settings = GameSettings.instance;
        bubbleView.setColorBlindMode(settings.colorBlindMode);
        bubbleView.setHintsEnabled(settings.hintsEnabled);

        // The board reports pops, score changes and game over to listeners that each hold this
        // activity.
        LevelEventListener eventListener = new LevelEventListener(this);
        bubbleView.setOnBubblePoppedListener(eventListener);

        ScoreListener scoreListener = new ScoreListener(this);
        bubbleView.setOnScoreUpdateListener(scoreListener);

        MultiCallback gameOverListener = new MultiCallback(this, 11);
        bubbleView.setOnGameOverListener(gameOverListener);

        restartButton = findViewById(R.id.level_restart_button);
        ClickCallback clickCallback = new ClickCallback(this, 6);
        restartButton.setOnClickListener(clickCallback);

        // After a configuration change the saved level wins over the one in the intent; either
        // falls back to 0 when absent.
        int currentLevelValue = NO_VALUE;
        if (savedInstanceState != null) {
            String key = "mCurrentLevel";
            currentLevelValue = savedInstanceState.getInt(key);
        } else {
            Bundle extras = getIntent().getExtras();
            String key = "PARAM_EXTRA_LEVEL";
            currentLevelValue = extras.getInt(key);
        }
        currentLevel = currentLevelValue;

        // loadLevel must run before the restore below, because it resets extraBubblesUsed and
        // gameMoves.
        loadLevel();

        if (savedInstanceState != null) {
            String extraBubblesKey = "mExtraBubblesUsed";
            int defaultValue = NO_VALUE;
            int extraBubblesValue = savedInstanceState.getInt(extraBubblesKey, defaultValue);
            extraBubblesUsed = extraBubblesValue;

            // A saved state without the moves array is treated as fatal.
            int[] moveArray = savedInstanceState.getIntArray("mGamePlayMoves");
            if (moveArray == null) {
                throw new RuntimeException("gamePlayMoves");
            }

            // The array holds flat x, y pairs as written by onSaveInstanceState, so [3, 7, 5, 2]
            // becomes moves (3,7) and (5,2).
            int moveLength = 2;
            gameMoves = new ArrayList<>();
            for (int i = 0; i < moveArray.length; i += moveLength) {
                Move move = new Move(moveArray[i], moveArray[i + 1]);
                gameMoves.add(move);
            }
        }

        resetOverlays();

        // The ad is created only when ads are allowed and the remote flag asks for rewarded ads.
        // Otherwise it stays null, and the menu and back handling treat it as absent.
        rewardedAd = null;

        boolean canSetupAd = isAdAllowed();
        if (canSetupAd) {
            String showRewardKey = "ads_should_display_rewarded";
            boolean shouldShowReward = signInClient.getBoolean(showRewardKey);
            if (shouldShowReward) {
                this.adController.prepare();
                this.adController.setMuted(!GameSettings.instance.soundEnabled);

                RewardedAd rewardedAd = new RewardedAd();
                this.rewardedAd = rewardedAd;

                this.adController.attachToLevel(this, rewardedAd, this.signInClient);

                // Events are logged through the inherited analytics object, and rewards come back
                // through a LevelEventListener.
                EventLogger eventLogger = new EventLogger(analytics);
                rewardedAd.listeners.add(eventLogger);

                LevelEventListener rewardListener = new LevelEventListener(this);
                rewardedAd.rewardManager = rewardListener;

                rewardedAd.load();
            }
        }

        // The same flag is read again in onPrepareOptionsMenu to show the undo menu item.
        String key = "ui_show_menu_item_undo";
        boolean showHintsMenu = signInClient.getBoolean(key);
        boolean shouldStartHint = !showHintsMenu;
        // The restart button keeps its space but is hidden when the undo menu item is enabled.
        restartButton.setVisibility(shouldStartHint ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        int levelsMenu = R.menu.menu_levels;
        menuInflater.inflate(levelsMenu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the background, board and sound pool. The ad's listeners are dropped and the
        // field is nulled so later checks see no ad.
        if (emptyView != null) {
            emptyView.release();
        }
        if (bubbleView != null) {
            bubbleView.release();
        }

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (rewardedAd != null) {
            rewardedAd.listeners = null;
            rewardedAd = null;
        }
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        // The remove-ads item is shown only while a rewarded ad exists and is ready.
        boolean shouldShow = (rewardedAd != null) && rewardedAd.isReady();

        MenuHelper.setVisible(menu, R.id.action_remove_ads, shouldShow);

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each id is compared once up front, and the branches below test the flags in order.
        boolean undoValue = item.getItemId() == R.id.action_undo;
        boolean restartValue = item.getItemId() == R.id.action_restart;
        boolean achievementValue = item.getItemId() == R.id.action_achievements;
        boolean leaderValue = item.getItemId() == R.id.action_leaderboard;
        boolean removeAdValue = item.getItemId() == R.id.action_remove_ads;
        boolean settingsValue = item.getItemId() == R.id.action_settings;

        if (undoValue) {
            logButtonClick("levels_menu_undo");
            // Undo only sets a flag, which the game consumes itself later.
            bubbleView.game.pendingUndo = true;
            return true;
        } else if (restartValue) {
            logButtonClick("levels_menu_new_game");
            // Restart reloads the same level, which also clears the moves and extra bubbles, then
            // redraws the board.
            loadLevel();
            bubbleView.invalidate();
            return true;
        } else if (achievementValue) {
            logButtonClick("levels_menu_achievements");
            // Both achievements and leaderboard show the sign-in dialog when not signed in.
            if (!signedIn) {
                showDialog();
            } else {
                loadPlayer();
            }
            return true;
        } else if (leaderValue) {
            logButtonClick("levels_menu_leaderboard");
            if (!signedIn) {
                showDialog();
            } else {
                Bundle args = getIntent().getExtras();
                String episodeKey = "PARAM_EXTRA_EPISODE";
                int episode = args.getInt(episodeKey);
                // The leaderboard id is a string resource stored per episode; loadLevel has
                // already thrown for an unregistered episode.
                EpisodeInfo episodeData = EpisodeRegistry.episodes.get(episode);
                int subleaderId = episodeData.leaderboardId;
                String leaderId = getString(subleaderId);
                submitScore(leaderId);
            }
            return true;
        } else if (removeAdValue) {
            logButtonClick("levels_menu_remove_ads");
            final RewardedAd rewardedAd = this.rewardedAd;
            NumberFormat numberFormat = NumberFormat.getInstance();
            final Dialog alert = new Dialog(this);
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.setContentView(R.layout.dialog_reward_remove_ads);

            // The dialog shows the number 10 in the device number format.
            String format = numberFormat.format(10L);
            TextView adLabel = alert.findViewById(R.id.ad_duration);
            adLabel.setText(format);

            View confirmButton = alert.findViewById(R.id.button_reward);
            View.OnClickListener onConfirm = new ClickHandler(alert, 1);
            confirmButton.setOnClickListener(onConfirm);

            View noRewardButton = alert.findViewById(R.id.button_no_reward);
            // This button keeps its layout space.
            noRewardButton.setVisibility(View.INVISIBLE);

            View buttonReward = alert.findViewById(R.id.button_reward_move);
            boolean isReady = (rewardedAd != null) && rewardedAd.isReady();
            // Without a ready ad the reward button is removed from the layout; with one it gets a
            // listener holding the ad and the dialog.
            int visibility = isReady ? View.VISIBLE : View.GONE;
            if (!isReady) {
                buttonReward.setVisibility(visibility);
            } else {
                ButtonClickListener listener = new ButtonClickListener(rewardedAd, 0, alert);
                buttonReward.setOnClickListener(listener);
            }

            alert.show();
        }

        if (settingsValue) {
            logButtonClick("levels_menu_settings");
            Intent intent = new Intent(this, BubblePopPreferencesActivity.class);
            String codeExtra = "EXTRA_PARAM_GAME_SETTING_TYPE";
            intent.putExtra(codeExtra, 1);
            // Request code 2 brings control back to onActivityResult, which applies the changed
            // settings again.
            startActivityForResult(intent, 2);
            return true;
        }

        return false;
    }

    @Override
    public final void onPause() {
        // paused is set before anything else, so a reward arriving now is deferred by applyReward
        // to onResume.
        paused = true;

        super.onPause();

        EmptySimpleView backgroundView = emptyView;
        backgroundView.animation.pause();
        backgroundView.animation.stop();

        BubblePopView2 bubbleView = this.bubbleView;
        // Pauses both the background animation and the game loop.
        bubbleView.game.pause();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Achievements and leaderboard are shown on every call; undo follows the remote flag.
        adController.getAdConfig();

        boolean achievementsVisible = true;
        MenuHelper.setVisible(menu, R.id.action_achievements, achievementsVisible);

        boolean leaderboardVisible = true;
        MenuHelper.setVisible(menu, R.id.action_leaderboard, leaderboardVisible);

        String showUndoKey = "ui_show_menu_item_undo";
        boolean showUndoFlag = signInClient.getBoolean(showUndoKey);
        MenuHelper.setVisible(menu, R.id.action_undo, showUndoFlag);

        return true;
    }

    @Override
    public final void onResume() {
        // Clearing paused first lets applyReward act directly again.
        paused = false;
        super.onResume();

        emptyView.resume();
        BubblePopView2 bubbleView = this.bubbleView;
        // The game is paused before it is resumed, so resume starts from a paused game.
        bubbleView.game.pause();
        bubbleView.game.resume();

        // An ad that is not loaded, for example one used while the activity was away, is loaded
        // again.
        if (rewardedAd != null) {
            boolean isLoaded = rewardedAd.loaded;
            if (!isLoaded) {
                rewardedAd.load();
            }
        }

        GameSettings settings = GameSettings.instance;
        boolean movesRewardPending = settings.movesRewardPending;
        // Applies a moves reward deferred while paused, clearing the stored flag first so the
        // reward is used once.
        if (movesRewardPending) {
            settings.setMovesRewardPending(this, false);

            extraBubblesUsed++;
            bubbleView.game.addBubblesPending = true;
            resetOverlays();
        }

        TaggedAdapter adapter = null;
        try {
            adapter = new TaggedAdapter(this);
            // A value of -1 marks one never stored. A first run gets 50 coins and the current time
            // as last bonus, both written back encoded. Any error while reading drops the
            // adapter's target, and the wallet keeps whatever values were set before the error.
            long coins = ((PreferenceStore) adapter.target).getLong("COINS_COUNT", -1L);
            coinWallet.coins = coins;
            long time = ((PreferenceStore) adapter.target).getLong("COINS_LAST_BONUS", -1L);
            coinWallet.nextTime = time;
            long nullValue = -1;
            if (coinWallet.coins == nullValue) {
                coinWallet.coins = 50L;
                SharedPreferences.Editor editor = ((SharedPreferences) ((PreferenceStore) adapter.target).preferences).edit();
                editor.putString(PrefEncoder.encode("COINS_COUNT"), PrefEncoder.encode(PrefEncoder.NUMBER_FORMAT.format(50L)));
                editor.apply();
            }
            if (coinWallet.nextTime == nullValue) {
                long currentTime = System.currentTimeMillis();
                coinWallet.nextTime = currentTime;
                SharedPreferences.Editor editor = ((SharedPreferences) ((PreferenceStore) adapter.target).preferences).edit();
                editor.putString(PrefEncoder.encode("COINS_LAST_BONUS"), PrefEncoder.encode(PrefEncoder.NUMBER_FORMAT.format(currentTime)));
                editor.apply();
            }
        } catch (Throwable e) {
            if (adapter != null) {
                adapter.target = null;
            }
        }

        // The bonus is due from the midnight after the last bonus. A last bonus at 23:50 becomes
        // due ten minutes later; one at 00:10 becomes due almost 24 hours later.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(coinWallet.nextTime);
        // Adds 24 hours to the last bonus time, then clears the hour of day, minute and second
        // (midnight).
        calendar.add(Calendar.HOUR, 24);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // isFinishing keeps the dialog from being shown over an activity that is closing.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis() && !isFinishing()) {
            NumberFormat numberFormat = NumberFormat.getInstance();
            final Context context = this;
            Dialog bonusDialog = new Dialog(context);
            // Back and outside taps cannot dismiss the dialog; the coin button's listener gets the
            // wallet and the dialog.
            bonusDialog.setCancelable(false);
            bonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bonusDialog.setContentView(R.layout.dialog_daily_bonus);
            String bonusStr = numberFormat.format(5L);
            TextView dialogLabel = bonusDialog.findViewById(R.id.daily_bonus_number);
            dialogLabel.setText(bonusStr);
            View addCoins = bonusDialog.findViewById(R.id.daily_coin_button);
            View.OnClickListener listener = new ButtonClickListener(coinWallet, 1, bonusDialog);
            addCoins.setOnClickListener(listener);
            bonusDialog.show();
        }
        // Shows the balance as it stands after the load above.
        topBar.setCoins(this.coinWallet.coins);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match the ones read in onCreate.
        outState.putInt("mCurrentLevel", currentLevel);

        int extraBubbles = extraBubblesUsed;
        outState.putInt("mExtraBubblesUsed", extraBubbles);

        int size = gameMoves.size();
        // Moves are flattened to x, y pairs, so n moves take 2n ints.
        int[] moveArray = new int[size * 2];
        for (int i = 0; i < gameMoves.size(); i++) {
            int index = i * 2;
            moveArray[index] = ((Move) gameMoves.get(i)).x;
            moveArray[index + 1] = ((Move) gameMoves.get(i)).y;
        }
        String moveVal = "mGamePlayMoves";
        outState.putIntArray(moveVal, moveArray);
    }

    @Override
    public final boolean shouldBlockBack() {
        // Back is blocked while a rewarded ad is on screen.
        boolean showingAd = rewardedAd != null && rewardedAd.showing;
        if (showingAd) return true;
        return super.shouldBlockBack();
    }

    /**
     * Set to -1 by loadLevel, meaning nothing is pending.
     */
    public int pendingStarIndex;

    @Override
    public final void onInterstitialClosed() {
        // A negative value means nothing to show. Otherwise the value goes through computeStars,
        // and any star result takes the star-showing path of playResultFeedback.
        if (pendingStarIndex < 0) return;
        int stars = computeStars(pendingStarIndex);
        boolean canUnlockExtra = (stars > 0);

        playResultFeedback(stars, hasStarted, canUnlockExtra);
    }

    /** Hides the busy indicator once a level's result is shown. */
    public final widgets.ProgressHelper progressHelper = new widgets.ProgressHelper(this);

    /** Shows achievement messages over the level. */
    public final widgets.ToastManager getToastManager() {
        // A new manager is created on every call.
        return new widgets.ToastManager(this);
    }

    /**
     * True when the current level already has a stored result with stars, so finishing it again
     * is a replay (no first-win feedback or rating prompt).
     */
    public final boolean isReplay() {
        // Opens the score database for one lookup and closes it in finally; no stored record, or
        // one with zero stars, means a first win.
        int episode = getIntent().getExtras().getInt("PARAM_EXTRA_EPISODE");
        LevelScoreDatabase database = new LevelScoreDatabase(this);
        try {
            LevelScore stored = database.getLevelScore(episode, currentLevel);
            return stored != null && stored.stars > 0;
        } finally {
            database.close();
        }
    }
}
