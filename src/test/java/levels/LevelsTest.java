/*
 * Robolectric tests of the level mode: the episode list and level grid, a level's labels, scoring
 * and stars, coins, live-op banners, bonus moves, undo and restart, the daily bonus, recreation
 * and levels beyond the stored boards. Helpers pause each level's game thread right after setup
 * and then step the board on the test thread. tapGroup feeds a touch, runs processInput and
 * advances the animations by hand. end posts the game-over message the board would send, so
 * results do not depend on timing. Stored results are read back from LevelScoreDatabase after each
 * step.
 */
package levels;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import app.levels.LevelScore;
import app.levels.LevelScoreDatabase;
import app.secure.PrefEncoder;
import bubblepop.view.BubbleBoardThread;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.levels.EpisodeSelectorActivity;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;
import com.garvorix.bubblePokeBase.levels.LevelSelectorActivity;
import java.util.Collection;
import java.util.TimeZone;
import model.Position;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import prefs.PreferenceProvider;

import static org.junit.Assert.*;

/** Episodes, the level grid and level play, started as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Builds the intent LevelPlayActivity reads, with a zero-based level index; level 4 shows as
     * "Level: 5".
     */
    static Intent levelIntent(int episode, int level) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LevelPlayActivity.class);
        return intent.putExtra("PARAM_EXTRA_EPISODE", episode).putExtra("PARAM_EXTRA_LEVEL", level);
    }

    /** Starts a level; the game thread is stopped so the test steps the board itself. */
    static LevelPlayActivity play(Intent intent) {
        return hold(Robolectric.buildActivity(LevelPlayActivity.class, intent).setup().get());
    }

    static LevelPlayActivity hold(LevelPlayActivity play) {
        // Pausing stops the game thread from taking touches or animating, so only the test changes
        // the board.
        play.bubbleView.game.pause();
        ShadowLooper.idleMainLooper();
        play.bubbleView.game.setViewSize(340, 340); // what the view's surfaceChanged passes on
        return play;
    }

    /** The board's end of game, as BubbleBoardThread reports it through the view. */
    static void end(LevelPlayActivity play, int score) {
        // Sends what 0 with the score as arg1 and 1 as arg2. Idling delivers it on the main
        // looper, so the game-over view, the stored row and the banners have updated before this
        // returns.
        play.bubbleView.handler.sendMessage(Message.obtain(play.bubbleView.handler, 0, score, 1));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the first group of two or more on the board and lets the game play it out. */
    static void tapGroup(LevelPlayActivity play) {
        BubbleBoardThread game = play.bubbleView.game;
        // Takes the first group findGroups lists; if none is left, get(0) throws and the test
        // fails.
        Collection<Position> group = game.board.findGroups().get(0);
        Position cell = group.iterator().next();
        PointF at = new PointF();
        game.cellToPoint(cell.row, cell.col, at);
        // The +5 offset moves the tap just inside the cell from the point cellToPoint returns.
        play.bubbleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x + 5, at.y + 5, 0));
        // With the thread paused, processInput is called here so the pending touch is acted on.
        game.processInput();
        while (!game.fallingBubbles.isEmpty()) { // frames of the game thread, a second apart
            // Moving lastFrameTime back makes each updateAnimations call see a second pass, so the
            // fall finishes in a few iterations.
            game.lastFrameTime -= 1000;
            game.updateAnimations(game.speedFactor);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Pops groups until the board has none left and the level ends. */
    static void playOut(LevelPlayActivity play) {
        // Stops when the game-over view appears, or after 100 taps.
        for (int moves = 0; play.gameOverView.getVisibility() != View.VISIBLE && moves < 100; moves++) {
            tapGroup(play);
        }
    }

    static int stars(LevelPlayActivity play) {
        int n = 0;
        for (ImageView star : play.gameOverView.stars) {
            // A star counts as earned when its content description is "*".
            if ("*".contentEquals(star.getContentDescription())) n++;
        }
        return n;
    }

    /**
     * Opens and closes its own database for each read, so it sees what the Activity has committed.
     */
    static LevelScore stored(Activity context, int episode, int level) {
        LevelScoreDatabase db = new LevelScoreDatabase(context);
        try {
            return db.getLevelScore(episode, level);
        } finally {
            db.close();
        }
    }

    static String caption(EpisodeSelectorActivity list, int position, int id) {
        ListView view = list.findViewById(R.id.level_selector_list);
        // Builds a fresh row view from the adapter and reads one caption, because Robolectric lays
        // out no list rows.
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
    }

    static int cellIcon(LevelSelectorActivity grid, int row, int column) {
        // One adapter row holds several level cells. levelImageIds picks the image for a column,
        // and the shadow gives back the drawable resource it was created from.
        View cells = grid.levelList.getAdapter().getView(row, null, grid.levelList);
        ImageView image = cells.findViewById(app.levels.LevelSelectorBase.levelImageIds[column]);
        return Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Each episode has 29,000 levels and 87,000 stars, three per level. After a pause and resume,
     * a two-star end in episode 1 level 0 shows there as one level and two stars, while episode 0
     * stays at zero.
     */
    @Test
    public void episodeListShowsBothEpisodesAndTheirCountsAfterAResult() {
        ActivityController<EpisodeSelectorActivity> controller = Robolectric.buildActivity(EpisodeSelectorActivity.class).setup();
        EpisodeSelectorActivity list = controller.get();
        for (int episode = 0; episode < 2; episode++) {
            assertEquals("0 / 29,000", caption(list, episode, R.id.list_complex_caption));
            assertEquals("0 / 87,000", caption(list, episode, R.id.list_complex_caption_stars));
        }
        assertEquals(list.getString(R.string.episode_gravity_name), caption(list, 1, R.id.list_complex_title));

        LevelPlayActivity play = play(levelIntent(1, 0));
        end(play, play.twoStarScore);
        controller.pause().resume();
        assertEquals("1 / 29,000", caption(list, 1, R.id.list_complex_caption));
        assertEquals("2 / 87,000", caption(list, 1, R.id.list_complex_caption_stars));
        assertEquals("0 / 29,000", caption(list, 0, R.id.list_complex_caption));
    }

    /**
     * With nothing played, opening the grid starts level 1 at once. Coming back cancelled and
     * resuming starts nothing more. One, two and three star results give bronze, silver and gold,
     * and the next level becomes playable.
     */
    @Test
    public void levelGridOpensLevelOneLocksLaterLevelsShowsMedalsAndFilters() {
        EpisodeSelectorActivity list = Robolectric.buildActivity(EpisodeSelectorActivity.class).setup().get();
        ListView episodes = list.findViewById(R.id.level_selector_list);
        episodes.performItemClick(null, 0, 0);
        Intent toGrid = Shadows.shadowOf(list).getNextStartedActivity();
        ActivityController<LevelSelectorActivity> controller = Robolectric.buildActivity(LevelSelectorActivity.class, toGrid).setup();
        LevelSelectorActivity grid = controller.get();
        Intent first = Shadows.shadowOf(grid).getNextStartedActivity();
        assertEquals(LevelPlayActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Level: 1", play(first).levelLabel.getText().toString());
        assertEquals(R.drawable.bubblepop_uncompletedlevel, cellIcon(grid, 0, 0));
        assertEquals(R.drawable.bubblepop_locked, cellIcon(grid, 0, 1));
        Shadows.shadowOf(grid).receiveResult(first, Activity.RESULT_CANCELED, null); // back from level 1 unplayed
        controller.pause().resume();
        // Null proves that the resume did not start level 1 again.
        assertNull(Shadows.shadowOf(grid).getNextStartedActivity());

        for (int level = 0; level < 3; level++) {
            LevelPlayActivity play = play(levelIntent(0, level));
            end(play, level == 0 ? play.oneStarScore : level == 1 ? play.twoStarScore : play.threeStarScore);
        }
        controller.pause().resume();
        assertEquals(R.drawable.bubblepop_bronze, cellIcon(grid, 0, 0));
        assertEquals(R.drawable.bubblepop_silver, cellIcon(grid, 0, 1));
        assertEquals(R.drawable.bubblepop_gold, cellIcon(grid, 0, 2));
        assertEquals(R.drawable.bubblepop_uncompletedlevel, cellIcon(grid, 0, 3));

        View cells = grid.levelList.getAdapter().getView(0, null, grid.levelList);
        cells.findViewById(app.levels.LevelSelectorBase.levelImageIds[3]).performClick();
        // Tapping the fourth cell starts level index 3.
        assertEquals(3, Shadows.shadowOf(grid).getNextStartedActivity().getIntExtra("PARAM_EXTRA_LEVEL", -1));

        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(grid);
        grid.onCreateOptionsMenu(menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.findItem(R.id.filter_two_stars)).click();
        // The two-star filter leaves one row whose first cell is the silver level, labelled "2".
        assertEquals(1, grid.levelList.getAdapter().getCount());
        assertEquals(R.drawable.bubblepop_silver, cellIcon(grid, 0, 0));
        assertEquals("2", ((TextView) grid.levelList.getAdapter().getView(0, null, grid.levelList).findViewById(R.id.level_text_0)).getText().toString());
    }

    @Test
    public void levelShowsNumberGoalBestScoreAndPlaysItsBoard() {
        LevelPlayActivity play = play(levelIntent(0, 4));
        assertEquals("Level: 5", play.levelLabel.getText().toString());
        assertEquals("Goal: " + play.oneStarScore, play.starTargetLabel.getText().toString());
        assertTrue(play.oneStarScore > 0 && play.oneStarScore < play.twoStarScore && play.twoStarScore < play.threeStarScore);
        // The best score label is blank while the level has no stored result.
        assertEquals("", play.bestScoreLabel.getText().toString());

        int bubbles = count(play.bubbleView.game);
        playOut(play);
        assertTrue(count(play.bubbleView.game) < bubbles);
        // The stored highscore is the board score divided by pointsPerLevel; for example, 12000 /
        // 10 gives 1200.
        int score = play.bubbleView.game.board.score / play.bubbleView.game.board.pointsPerLevel;
        assertEquals(score, stored(play, 0, 4).highscore);
        assertTrue("greedy play earns a star", stars(play) > 0);
        // Next loads the following level in the same Activity and hides the game-over view.
        play.gameOverView.nextButton.performClick();
        assertEquals("Level: 6", play.levelLabel.getText().toString());
        assertEquals(View.GONE, play.gameOverView.getVisibility());

        LevelPlayActivity again = play(levelIntent(0, 4));
        // A fresh Activity for the same level reads the stored score back into its label.
        assertEquals("Best score: " + score, again.bestScoreLabel.getText().toString());
    }

    @Test
    public void endingAtTheOneStarScoreGivesOneStarStoresItAndAddsLiveOpStars() {
        LevelPlayActivity play = play(levelIntent(0, 0));
        end(play, play.oneStarScore);
        assertEquals(View.VISIBLE, play.gameOverView.getVisibility());
        assertEquals(1, stars(play));
        assertEquals(play.oneStarScore, stored(play, 0, 0).highscore);
        assertEquals(1, stored(play, 0, 0).stars);
        // The two banners count stars towards goals of 15 and 60, so one star shows 1/15 and 1/60.
        assertEquals("1/15", play.norlaTixManager.banners[0].view.progressText.getText().toString());
        assertEquals("1/60", play.norlaTixManager.banners[1].view.progressText.getText().toString());
        assertEquals("50", play.topBar.coinsText.getText().toString()); // coins come with three stars only

        play.gameOverView.retryButton.performClick();
        assertEquals(View.GONE, play.gameOverView.getVisibility());
        end(play, play.threeStarScore);
        assertEquals(3, stars(play));
        // Three stars add 5 coins to the starting 50.
        assertEquals("55", play.topBar.coinsText.getText().toString());
        assertEquals(3, stored(play, 0, 0).stars);
        end(play, play.oneStarScore); // a worse replay keeps the stored stars and score
        assertEquals(3, stored(play, 0, 0).stars);
        assertEquals(play.threeStarScore, stored(play, 0, 0).highscore);

        LevelPlayActivity later = play(levelIntent(0, 1));
        // Every end adds its stars to the weekly banner, even the worse replay: 1 + 3 + 1 = 5.
        assertEquals(5, later.norlaTixManager.banners[0].state.collectedStars);
    }

    /**
     * Below the one-star score no stars show, and the bonus text gives the score and the target. A
     * zero-star row is still stored, and the live-op banners stay hidden.
     */
    @Test
    public void endingBelowTheGoalShowsTheScoreAndTheTarget() {
        LevelPlayActivity play = play(levelIntent(1, 0));
        end(play, play.oneStarScore - 1);
        assertEquals(View.VISIBLE, play.gameOverView.getVisibility());
        assertEquals(View.GONE, play.gameOverView.starsGroup.getVisibility());
        assertEquals("Your score: " + (play.oneStarScore - 1) + "\nTarget: " + play.oneStarScore, play.bonusTextView.getText().toString());
        assertEquals(0, stored(play, 1, 0).stars);
        assertEquals(View.GONE, play.norlaTixManager.layout.getVisibility());
    }

    @Test
    public void restartAndUndo() {
        LevelPlayActivity play = play(levelIntent(0, 2));
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(play);
        play.onCreateOptionsMenu(menu);
        play.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_undo).isVisible() && menu.findItem(R.id.action_restart).isVisible());
        BubbleBoardThread game = play.bubbleView.game;
        String start = colours(game);
        tapGroup(play);
        assertNotEquals(start, colours(game));
        assertTrue(game.board.score > 0);
        assertEquals(1, play.gameMoves.size());
        // Undo acts through the input path, so processInput must run before the board shows the
        // restored colours and a score of 0.
        assertTrue(play.onOptionsItemSelected(menu.findItem(R.id.action_undo)));
        game.processInput();
        assertEquals(start, colours(game));
        assertEquals(0, game.board.score);

        tapGroup(play);
        tapGroup(play);
        // Restart takes effect without processInput and clears the move list.
        assertTrue(play.onOptionsItemSelected(menu.findItem(R.id.action_restart)));
        assertEquals(start, colours(game));
        assertEquals(0, game.board.score);
        assertEquals(0, play.gameMoves.size());
        tapGroup(play);
        play.restartButton.performClick(); // the button stands in for the menu when undo is off
        assertEquals(start, colours(game));
    }

    @Test
    public void firstRunHasFiftyCoinsAndTheDailyBonusAddsFiveOnceADay() {
        ActivityController<LevelPlayActivity> controller = Robolectric.buildActivity(LevelPlayActivity.class, levelIntent(0, 0)).setup();
        LevelPlayActivity play = hold(controller.get());
        assertEquals("50", play.topBar.coinsText.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // In a zone where it is now ten in the morning, a bonus collected yesterday afternoon is due
        // again (from midnight).
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Sets a fixed-offset zone where the local hour is 10. For example, with a UTC hour of 15
        // the offset is -5, giving "GMT-05:00". 19 hours earlier is then 15:00 on the previous
        // local day, so the bonus is due again.
        int offset = 10 - (int) (now / 3600000L % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        // The timestamp is stored under an encoded key and value, as the app stores it, so the
        // resume reads it as the last bonus.
        PreferenceProvider.getPreferences(play).edit().putString(PrefEncoder.encode("COINS_LAST_BONUS"),
                PrefEncoder.encode(PrefEncoder.NUMBER_FORMAT.format(now - 19 * 3600000L))).commit();
        controller.pause().resume();
        // Resume restarts the game thread, so it is paused again before the board is checked.
        play.bubbleView.game.pause();
        Dialog bonus = ShadowDialog.getLatestDialog();
        assertTrue(bonus.isShowing());
        assertEquals("5", ((TextView) bonus.findViewById(R.id.daily_bonus_number)).getText().toString());
        bonus.findViewById(R.id.daily_coin_button).performClick();
        assertFalse(bonus.isShowing());
        assertEquals("55", play.topBar.coinsText.getText().toString());

        controller.pause().resume();
        play.bubbleView.game.pause();
        // The same dialog is still the latest, so the second resume showed no new bonus and the
        // coins stay at 55.
        assertSame(bonus, ShadowDialog.getLatestDialog());
        assertEquals("55", play.topBar.coinsText.getText().toString());
        // Restores the default zone so later tests see the JVM's own.
        TimeZone.setDefault(zone);
    }

    @Test
    public void tenCoinsBuyTwentyExtraMovesAndFewerAnswerNotEnoughCoins() {
        LevelPlayActivity play = play(levelIntent(0, 0));
        BubbleBoardThread game = play.bubbleView.game;
        tapGroup(play);
        tapGroup(play);
        // Two taps first leave moves to extend. Each end at 0 then offers 20 moves for 10 coins,
        // and five buys take the coins from 50 down to 0.
        for (int coins = 40; coins >= 0; coins -= 10) {
            end(play, 0);
            assertEquals(View.VISIBLE, play.bonusMovesView.getVisibility());
            assertEquals("+20", play.bonusMovesView.movesValue.getText().toString());
            int before = count(game);
            play.bonusMovesView.getBuyButton().performClick();
            assertEquals(String.valueOf(coins), play.topBar.coinsText.getText().toString());
            assertEquals(View.GONE, play.gameOverView.getVisibility());
            game.processInput();
            if (coins == 40) assertTrue(count(game) > before); // later buys find the board full
        }
        assertEquals(5, play.extraBubblesUsed);
        // Having used extra moves caps even a three-star score at one star.
        end(play, play.threeStarScore); // extra moves cap the result at one star
        assertEquals(1, stars(play));

        play.gameOverView.retryButton.performClick();
        end(play, 0);
        assertEquals(View.VISIBLE, play.bonusMovesView.getVisibility()); // offered while a rewarded video is ready
        play.bonusMovesView.getBuyButton().performClick();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        // At 0 coins the purchase shows this message, spends nothing and leaves the game-over view
        // showing.
        assertEquals("Not enough coins.", Shadows.shadowOf(message).getMessage().toString());
        assertEquals("0", play.topBar.coinsText.getText().toString());
        assertEquals(View.VISIBLE, play.gameOverView.getVisibility());
    }

    @Test
    public void claimingACompletedLiveOpPaysItsCoinsOnce() {
        LevelPlayActivity play = play(levelIntent(0, 0));
        for (int i = 0; i < 5; i++) { // 5 x 3 stars reach the weekly goal of 15 stars
            play.gameOverView.retryButton.performClick();
            end(play, play.threeStarScore);
        }
        // 50 starting coins plus 5 for each of five three-star ends gives 75; claiming adds 20 for
        // 95.
        assertEquals("75", play.topBar.coinsText.getText().toString());
        app.norlatix.LiveOpView weekly = play.norlaTixManager.banners[0].view;
        assertEquals(View.VISIBLE, weekly.getVisibility());
        assertEquals(View.VISIBLE, weekly.completedGroup.getVisibility());
        assertEquals("+20", weekly.completedRewardText.getText().toString());
        weekly.claimButton.performClick();
        assertEquals("95", play.topBar.coinsText.getText().toString());
        assertEquals(View.GONE, weekly.getVisibility());

        play.gameOverView.retryButton.performClick();
        end(play, play.oneStarScore);
        assertEquals(View.GONE, weekly.getVisibility());
        LevelPlayActivity later = play(levelIntent(0, 1));
        // bonusCollected carries over to a new Activity, so the claimed reward is neither offered
        // nor paid again.
        assertTrue(later.norlaTixManager.banners[0].state.bonusCollected);
        end(later, later.oneStarScore);
        assertEquals(View.GONE, later.norlaTixManager.banners[0].view.getVisibility());
        assertEquals("95", later.topBar.coinsText.getText().toString());
    }

    @Test
    public void aLevelInPlaySurvivesRecreation() {
        // Level index 7 of the gravity episode; two moves are made before the Activity is
        // recreated.
        ActivityController<LevelPlayActivity> controller = Robolectric.buildActivity(LevelPlayActivity.class, levelIntent(1, 7)).setup();
        LevelPlayActivity play = hold(controller.get());
        tapGroup(play);
        tapGroup(play);
        int score = play.bubbleView.game.board.score;
        int left = count(play.bubbleView.game);
        controller.recreate();
        LevelPlayActivity again = hold(controller.get());
        assertNotSame(play, again);
        assertEquals("Level: 8", again.levelLabel.getText().toString());
        assertEquals(score, again.bubbleView.game.board.score);
        assertEquals(left, count(again.bubbleView.game));
        // The move list survives recreation, so undo still works after it.
        assertEquals(2, again.gameMoves.size());
        assertTrue("the gravity episode's boards slide sideways", again.bubbleView.game.board.horizontalWrap);
    }

    @Test
    public void levelsPastTheStoredTenThousandReuseStoredBoardsUpToTheLastLevel() {
        LevelPlayActivity stored = play(levelIntent(0, 8376));
        // The mapped level shows its own number but the stored board's colours and star scores.
        LevelPlayActivity mapped = play(levelIntent(0, 10000)); // 10000 maps to stored line 8376
        assertEquals("Level: 10001", mapped.levelLabel.getText().toString());
        assertEquals(colours(stored.bubbleView.game), colours(mapped.bubbleView.game));
        assertEquals(stored.threeStarScore, mapped.threeStarScore);
        assertFalse(play(levelIntent(0, 0)).bubbleView.game.board.horizontalWrap);

        // The last index, 28999, has no next level, so its next button is hidden.
        LevelPlayActivity last = play(levelIntent(0, 28999));
        end(last, last.twoStarScore);
        assertEquals(2, stars(last));
        assertEquals(View.GONE, last.gameOverView.nextButton.getVisibility());
    }

    /**
     * Every cell's colour, row by row, so two boards compare as strings.
     */
    static String colours(BubbleBoardThread game) {
        StringBuilder out = new StringBuilder();
        for (int row = 0; row < game.board.cells.length; row++)
            for (int col = 0; col < game.board.getColumns(); col++)
                out.append(game.board.getColour(row, col));
        return out.toString();
    }

    /**
     * Counts the cells whose colour is not 0.
     */
    static int count(BubbleBoardThread game) {
        int n = 0;
        for (int row = 0; row < game.board.cells.length; row++)
            for (int col = 0; col < game.board.getColumns(); col++)
                if (game.board.getColour(row, col) != 0) n++;
        return n;
    }
}
