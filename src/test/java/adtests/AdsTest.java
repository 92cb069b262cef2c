/*
 * Drives the real game screens under Robolectric and checks ads, rewards, ad revenue, confetti,
 * the rating prompt and analytics through their visible effects: started activities, shown
 * dialogs, stored preferences, view state and log lines tagged FA. Helpers build a classic or
 * level screen, end a game the way the board reports it, read the encoded lifetime value back and
 * play a group frame by frame with the game thread paused. Every test begins from a freshly run
 * application onCreate with the ad statics reset.
 */
package adtests;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.ads.AppOpenAdManager;
import app.game.LtvManager;
import app.secure.PrefEncoder;
import bubblepop.view.BubbleBoardThread;
import com.andmediation.adapter.housead.HouseAdWebActivity;
import com.garvorix.bubblePokeBase.BubblePopActivity2;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import model.Position;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import prefs.PreferenceProvider;
import settings.GameSettings;
import sp.app.bubblePop.BubblePopApplication;

/** Ads, rewards, revenue, confetti, the rating prompt and analytics, driven through the game's screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Each test gets a new Application in the same JVM: start the ad statics afresh, as a new process would. */
    @Before
    public void newProcess() {
        LtvManager.INSTANCE.ltv = -1;
        AppOpenAdManager.instance = null;
        ((BubblePopApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    /**
     * setup runs the whole start-up sequence to resume, so the banner request has already finished
     * when this returns.
     */
    static BubblePopActivity2 classic() {
        return Robolectric.buildActivity(BubblePopActivity2.class).setup().get();
    }

    /** The classic board reports its end, as BubbleBoardThread does when no group is left. */
    static void gameOver(BubblePopActivity2 act, int score) {
        // The true flag reports the game as finished; idling the main looper then runs the work
        // the end posts, such as the dialog, the ad and the events.
        act.gameView.game.progressListener.onProgress(score, true);
        ShadowLooper.idleMainLooper();
    }

    static LevelPlayActivity level(int episode, int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelPlayActivity.class)
                .putExtra("PARAM_EXTRA_EPISODE", episode).putExtra("PARAM_EXTRA_LEVEL", level);
        LevelPlayActivity play = Robolectric.buildActivity(LevelPlayActivity.class, intent).setup().get();
        // Pausing the game thread lets the test step input and animation itself, with no thread
        // racing it.
        play.bubbleView.game.pause();
        ShadowLooper.idleMainLooper();
        // A fixed 340 by 340 view keeps cell positions the same on every run.
        play.bubbleView.game.setViewSize(340, 340);
        return play;
    }

    /** The level's end, as the board reports it through the view. */
    static void end(LevelPlayActivity play, int score) {
        // An end message with what 0, the score in arg1 and 1 in arg2, sent through the view's own
        // handler.
        play.bubbleView.handler.sendMessage(Message.obtain(play.bubbleView.handler, 0, score, 1));
        ShadowLooper.idleMainLooper();
    }

    /** Labels of the full-screen ad placeholders shown so far ("Rewarded ad", "App open ad", ...). */
    static List<String> adsShown() {
        List<String> labels = new ArrayList<>();
        // Counts every dialog shown since the test began, so the list grows over a test and never
        // shrinks.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The ad dialog's text view is the first child of its content frame; other dialogs
            // fail the text check and are skipped.
            View content = ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof TextView && ((TextView) content).getText().toString().endsWith(" ad")) {
                labels.add(((TextView) content).getText().toString());
            }
        }
        return labels;
    }

    static List<String> events() {
        List<String> out = new ArrayList<>();
        // Each analytics event is written to the log under tag FA, one line per event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) out.add(item.msg);
        return out;
    }

    static long storedLtv() throws Exception {
        // Reads the value the way PreferenceStore.getLong does, but with 0 when nothing is stored.
        String s = PreferenceProvider.getPreferences(RuntimeEnvironment.getApplication()).getString(PrefEncoder.encode("pref_ltv_manager_value"), null);
        return s == null ? 0 : PrefEncoder.NUMBER_FORMAT.parse(PrefEncoder.decode(s)).longValue();
    }

    /** Plays the first group of two or more, frame by frame as the game thread would. */
    static void tapGroup(LevelPlayActivity play) {
        BubbleBoardThread game = play.bubbleView.game;
        // Takes any cell of the first group found, so which bubbles go depends on the board's
        // layout.
        Position cell = game.board.findGroups().get(0).iterator().next();
        PointF at = new PointF();
        game.cellToPoint(cell.row, cell.col, at);
        play.bubbleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x + 5, at.y + 5, 0));
        // Applies the queued touch on this thread, as the paused game thread would.
        game.processInput();
        while (!game.fallingBubbles.isEmpty()) {
            // Moving lastFrameTime back 1000 ms makes each update see a full second elapsed, so
            // the falling bubbles settle within a few passes.
            game.lastFrameTime -= 1000;
            game.updateAnimations(game.speedFactor);
        }
        ShadowLooper.idleMainLooper();
    }

    static int bubbles(LevelPlayActivity play) {
        int n = 0;
        // Colour 0 marks an empty cell; every other value counts as one bubble.
        for (int y = 0; y < play.bubbleView.game.board.cells.length; y++)
            for (int x = 0; x < play.bubbleView.game.board.getColumns(); x++)
                if (play.bubbleView.game.board.getColour(y, x) != 0) n++;
        return n;
    }

    @Test
    public void bannerSlotHoldsTheLoadedBanner() {
        BubblePopActivity2 act = classic();
        ViewGroup slot = act.findViewById(R.id.linearLayoutBanner);
        assertEquals(1, slot.getChildCount());
        assertSame(act.bannerView, slot.getChildAt(0));
        // The banner is in the slot and already loaded by the time setup returns.
        assertTrue(act.bannerView.loaded);
        assertEquals("Ad", ((TextView) act.bannerView.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, act.bannerView.getVisibility());
    }

    @Test
    public void classicGameOverShowsInterstitialEverySecondGameHouseAdFirstThenNotForThreeDays() {
        BubblePopActivity2 act = classic();
        // With a frequency of 2 the first game over shows nothing and the second shows an ad.
        assertEquals(2, act.interstitialFrequency);
        gameOver(act, 10);
        assertNull(Shadows.shadowOf(act).getNextStartedActivity());
        assertTrue(adsShown().isEmpty());
        gameOver(act, 20); // the house ad (priority 1) comes before AdMob (priority 2)
        Intent house = Shadows.shadowOf(act).getNextStartedActivity();
        assertEquals(HouseAdWebActivity.class.getName(), house.getComponent().getClassName());
        assertTrue(act.adMediator.adShown);
        ActivityController<HouseAdWebActivity> web = Robolectric.buildActivity(HouseAdWebActivity.class, house).setup();
        String url = Shadows.shadowOf(web.get().webView).getLastLoadedUrl();
        // The house ad page is loaded over https and carries the app's package as its ref
        // parameter.
        assertTrue(url, url.startsWith("https://") && url.contains("ref=" + act.getPackageName()));
        web.get().findViewById(R.id.houseAdCloseButton).performClick();
        assertTrue(web.get().isFinishing());
        web.pause().stop().destroy();
        // Closing the house ad activity clears the mediator's adShown flag.
        assertFalse(act.adMediator.adShown);
        // The house ad's display time is stored, which starts its three-day wait.
        assertTrue(act.getSharedPreferences("HouseAds", 0).getLong("PREF_LAST_AD_DISPLAY", 0) > 0);

        gameOver(act, 30);
        gameOver(act, 40); // within three days the house ad stays away: AdMob (its stand-in placeholder) shows
        assertNull(Shadows.shadowOf(act).getNextStartedActivity());
        // Games three and four: the house ad is still waiting, so the next source shows its ad
        // dialog instead.
        assertEquals(List.of("Rewarded ad"), adsShown());

        BubblePopActivity2 later = classic(); // a new screen within the three days
        SharedPreferences housePrefs = act.getSharedPreferences("HouseAds", 0);
        gameOver(later, 10);
        gameOver(later, 20);
        assertNull(Shadows.shadowOf(later).getNextStartedActivity());
        // Two dialogs in total, so the later screen showed one more ad without the house ad.
        assertEquals(2, adsShown().size());
        // Three days and one minute ago, just past the house ad's wait.
        housePrefs.edit().putLong("PREF_LAST_AD_DISPLAY", System.currentTimeMillis() - Duration.ofDays(3).plusMinutes(1).toMillis()).commit();
        BubblePopActivity2 after = classic(); // three days after the house ad
        gameOver(after, 10);
        gameOver(after, 20);
        assertEquals(HouseAdWebActivity.class.getName(), Shadows.shadowOf(after).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdShowsOnReturnToTheApp() {
        ActivityController<BubblePopActivity2> ctl = Robolectric.buildActivity(BubblePopActivity2.class).setup();
        assertTrue(adsShown().isEmpty());
        // Going to the background and back counts as a return to the app.
        ctl.pause().stop();
        ctl.restart().resume();
        assertEquals(List.of("App open ad"), adsShown());
    }

    @Test
    public void rewardedVideoAtLevelEndGrantsTwentyMoves() {
        LevelPlayActivity play = level(0, 0);
        // At most 30 taps, stopping once 70 or fewer bubbles remain, so the counts before and
        // after the reward can be compared.
        for (int i = 0; i < 30 && bubbles(play) > 70; i++) tapGroup(play);
        end(play, 0);
        assertEquals("+20", play.bonusMovesView.movesValue.getText().toString());
        View watch = play.bonusMovesView.getWatchButton();
        assertEquals(View.VISIBLE, watch.getVisibility());
        int before = bubbles(play);
        watch.performClick();
        assertEquals(List.of("Rewarded ad"), adsShown());
        assertEquals(View.GONE, play.gameOverView.getVisibility());
        // The coins stay at 50, since the video replaces the coin price.
        assertEquals("50", play.topBar.coinsText.getText().toString()); // the video costs no coins
        // The reward's bubbles are placed on the next input pass, run by hand because the game
        // thread is paused.
        play.bubbleView.game.processInput();
        // Exactly 20 more bubbles than before the click, matching the "+20" on the offer.
        assertEquals(before + 20, bubbles(play));
    }

    @Test
    public void doubleCoinsAfterThreeStarsAddsTheCoins() {
        LevelPlayActivity play = level(0, 0);
        end(play, play.threeStarScore);
        // 50 starting coins plus 5 for the three-star win gives 55.
        assertEquals("55", play.topBar.coinsText.getText().toString());
        assertEquals(View.VISIBLE, play.coinsRewardView.getVisibility());
        play.coinsRewardView.performClick();
        assertEquals(List.of("Rewarded ad"), adsShown());
        // The video doubles the 5 coins won, adding 5 more: 55 becomes 60.
        assertEquals("60", play.topBar.coinsText.getText().toString());
        assertEquals(View.GONE, play.coinsRewardView.getVisibility());
    }

    @Test
    public void removeAdsHidesBannerForTenMinutesThenAdsReturn() throws Exception {
        LevelPlayActivity play = level(0, 0);
        assertTrue(play.bannerView.loaded);
        Shadows.shadowOf(play).clickMenuItem(R.id.action_remove_ads);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer reads 10 minutes, which is 600000 ms in the stored end time.
        assertEquals("10", ((TextView) offer.findViewById(R.id.ad_duration)).getText().toString());
        offer.findViewById(R.id.button_reward_move).performClick();
        assertEquals(List.of("Rewarded ad"), adsShown());
        assertEquals(View.INVISIBLE, play.bannerView.getVisibility());
        SharedPreferences prefs = PreferenceProvider.getPreferences(play);
        long until = PrefEncoder.NUMBER_FORMAT.parse(PrefEncoder.decode(prefs.getString(PrefEncoder.encode("PREF_TIME_WITHOUT_ADS_KEY"), null))).longValue();
        // Within one second of now plus 600000 ms, allowing for the time the test takes.
        assertEquals(System.currentTimeMillis() + 600000, until, 1000);

        // Clearing the in-memory end time leaves only the stored one, which the next screen's load
        // reads.
        GameSettings.instance.adFreeUntil = 0; // as after a restart of the app: only the stored time is left
        BubblePopActivity2 act = classic(); // no banner request, no interstitial
        assertFalse(act.bannerView.loaded);
        gameOver(act, 10);
        gameOver(act, 20);
        assertNull(Shadows.shadowOf(act).getNextStartedActivity());

        // Stores until minus 660000, one minute in the past, so the ad-free time has run out.
        prefs.edit().putString(PrefEncoder.encode("PREF_TIME_WITHOUT_ADS_KEY"), PrefEncoder.encode(PrefEncoder.NUMBER_FORMAT.format(until - 660000))).commit();
        act = classic(); // eleven minutes later
        assertTrue(act.bannerView.loaded);
        gameOver(act, 10);
        gameOver(act, 20);
        // With the time over, the second game over starts the house ad activity again.
        assertNotNull(Shadows.shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void paidEventsRaiseTheStoredLifetimeValue() throws Exception {
        classic(); // the banner's paid event
        long first = storedLtv();
        assertTrue(first > 0);
        classic();
        // Each screen's banner reports the same paid amount, so two screens store twice the first
        // value.
        assertEquals(2 * first, storedLtv());
        assertTrue(events().stream().anyMatch(e -> e.contains("event ad_revenue {")));
    }

    @Test
    public void confettiAppearsOnAWin() {
        LevelPlayActivity play = level(0, 0);
        assertEquals(View.INVISIBLE, play.confettiView.getVisibility());
        end(play, play.threeStarScore);
        assertEquals(View.VISIBLE, play.confettiView.getVisibility());
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        play.confettiView.draw(canvas);
        // Moves the clock on 300 ms between two draws so the confetti has frames to create pieces
        // in.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        play.confettiView.draw(canvas);
        assertFalse(play.confettiView.ˎ.pieces.isEmpty());
    }

    @Test
    public void ratingPromptRunsAfterConfiguredCallsAndRecordsItsTime() {
        PackageInfo store = new PackageInfo();
        // The store app must be installed for the prompt to be requested.
        store.packageName = "com.android.vending";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        BubblePopActivity2 act = classic();
        SharedPreferences prefs = PreferenceProvider.getPreferences(act);
        for (int game = 1; game <= 4; game++) {
            gameOver(act, game);
            assertEquals(-1, prefs.getLong("PREF_LAST_RATING_REQUEST", -1));
            // The counter rises by one per game while no request has been made.
            assertEquals(game, prefs.getLong("PREF_RATING_REQUEST_CALLS", 0));
        }
        gameOver(act, 5); // rating_minimum_calls_before_request = 5
        assertEquals(System.currentTimeMillis(), prefs.getLong("PREF_LAST_RATING_REQUEST", -1), 1000);
        // The fifth game reaches the minimum: the request time is stored and the counter goes back
        // to 0.
        assertEquals(0, prefs.getLong("PREF_RATING_REQUEST_CALLS", -1));
        gameOver(act, 6);
        // The counter stays 0 after a request, so counting does not start again right away.
        assertEquals(0, prefs.getLong("PREF_RATING_REQUEST_CALLS", -1));
    }

    @Test
    public void withoutTheStoreTheRatingPromptOnlyCounts() {
        BubblePopActivity2 act = classic();
        for (int game = 1; game <= 6; game++) gameOver(act, game);
        SharedPreferences prefs = PreferenceProvider.getPreferences(act);
        assertEquals(-1, prefs.getLong("PREF_LAST_RATING_REQUEST", -1));
        // Without the store the counter stops at the minimum of 5 after six games, and no request
        // time is stored.
        assertEquals(5, prefs.getLong("PREF_RATING_REQUEST_CALLS", 0));
    }

    @Test
    public void buttonClicksAndGameEndsAreLogged() {
        BubblePopActivity2 act = classic();
        // The menu click is logged as button_click with the classic_menu_new_game name.
        Shadows.shadowOf(act).clickMenuItem(R.id.menu_action_new_game);
        gameOver(act, 42);
        List<String> events = events();
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("event button_click {button_name=classic_menu_new_game}")));
        // The game end is logged as game_over_freestyle with the score that was reported.
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("event game_over_freestyle {") && e.contains("score=42")));
    }
}
