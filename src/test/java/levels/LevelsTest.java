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
import java.util.ArrayList;
import java.util.Collection;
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

/** Episodes, the level grid and level play (issue 5), started as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    static Intent levelIntent(int episode, int level) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LevelPlayActivity.class);
        return intent.putExtra("PARAM_EXTRA_EPISODE", episode).putExtra("PARAM_EXTRA_LEVEL", level);
    }

    /** Starts a level; the game thread is stopped so the test steps the board itself. */
    static LevelPlayActivity play(Intent intent) {
        return hold(Robolectric.buildActivity(LevelPlayActivity.class, intent).setup().get());
    }

    static LevelPlayActivity hold(LevelPlayActivity play) {
        play.bubbleView.game.pause();
        ShadowLooper.idleMainLooper();
        play.bubbleView.game.setViewSize(340, 340);
        return play;
    }

    /** The board's end of game, as BubbleBoardThread reports it through the view. */
    static void end(LevelPlayActivity play, int score) {
        play.bubbleView.handler.sendMessage(Message.obtain(play.bubbleView.handler, 0, score, 1));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the first group of two or more on the board and lets the game step once. */
    static void tapGroup(LevelPlayActivity play) {
        BubbleBoardThread game = play.bubbleView.game;
        Collection<Position> group = game.board.findGroups().get(0);
        Position cell = group.iterator().next();
        PointF at = new PointF();
        game.cellToPoint(cell.row, cell.col, at);
        play.bubbleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x + 5, at.y + 5, 0));
        game.processInput();
        ShadowLooper.idleMainLooper();
    }

    static int stars(LevelPlayActivity play) {
        int n = 0;
        for (ImageView star : play.gameOverView.stars) {
            if ("*".contentEquals(star.getContentDescription())) n++;
        }
        return n;
    }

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
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
    }

    static int cellIcon(LevelSelectorActivity grid, int row, int column) {
        View cells = grid.levelList.getAdapter().getView(row, null, grid.levelList);
        ImageView image = cells.findViewById(app.levels.LevelSelectorBase.levelImageIds[column]);
        return Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
    }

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
        assertEquals(0, first.getIntExtra("PARAM_EXTRA_LEVEL", -1));
        assertEquals(R.drawable.bubblepop_uncompletedlevel, cellIcon(grid, 0, 0));
        assertEquals(R.drawable.bubblepop_locked, cellIcon(grid, 0, 1));

        for (int level = 0; level < 3; level++) {
            LevelPlayActivity play = play(levelIntent(0, level));
            end(play, level == 0 ? play.oneStarScore : level == 1 ? play.twoStarScore : play.threeStarScore);
        }
        Shadows.shadowOf(grid).receiveResult(first, Activity.RESULT_OK, null);
        controller.pause().resume();
        assertNull(Shadows.shadowOf(grid).getNextStartedActivity());
        assertEquals(R.drawable.bubblepop_bronze, cellIcon(grid, 0, 0));
        assertEquals(R.drawable.bubblepop_silver, cellIcon(grid, 0, 1));
        assertEquals(R.drawable.bubblepop_gold, cellIcon(grid, 0, 2));
        assertEquals(R.drawable.bubblepop_uncompletedlevel, cellIcon(grid, 0, 3));

        View cells = grid.levelList.getAdapter().getView(0, null, grid.levelList);
        cells.findViewById(app.levels.LevelSelectorBase.levelImageIds[3]).performClick();
        assertEquals(3, Shadows.shadowOf(grid).getNextStartedActivity().getIntExtra("PARAM_EXTRA_LEVEL", -1));

        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(grid);
        grid.onCreateOptionsMenu(menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.findItem(R.id.filter_two_stars)).click();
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
        assertEquals("", play.bestScoreLabel.getText().toString());

        int bubbles = count(play.bubbleView.game);
        for (int moves = 0; play.gameOverView.getVisibility() != View.VISIBLE && moves < 100; moves++) {
            tapGroup(play);
        }
        System.out.println("finished " + play.bubbleView.game.board.finished + " groups " + play.bubbleView.game.board.findGroups().size()+" n "+count(play.bubbleView.game));
        assertTrue(count(play.bubbleView.game) < bubbles);
        int score = play.bubbleView.game.board.score / play.bubbleView.game.board.pointsPerLevel;
        assertEquals(score, stored(play, 0, 4).highscore);
        assertTrue("greedy play earns a star", stars(play) > 0);

        LevelPlayActivity again = play(levelIntent(0, 4));
        assertEquals("Best score: " + score, again.bestScoreLabel.getText().toString());
    }

    static int count(BubbleBoardThread game) {
        int n = 0;
        for (int row = 0; row < game.board.cells.length; row++)
            for (int col = 0; col < game.board.getColumns(); col++)
                if (game.board.getColour(row, col) != 0) n++;
        return n;
    }
}
