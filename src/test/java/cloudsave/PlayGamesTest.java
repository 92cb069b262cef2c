/*
 * Drives the app's Activities under Robolectric from the licence screen onward and checks Play
 * Games behaviour against app-private state. Local level rows are read back from the
 * LevelScoreDatabase table, and the "cloud" snapshot is read through GamesData. Most tests call
 * openMenu and then signInByButton. signInByButton drains the main looper and the serial AsyncTask
 * queue, so sign-in, snapshot load, merge and commit have all finished before any assertion runs.
 * Rows and snapshot contents are compared as strings built by str, so the order by episode then
 * level is part of every expectation.
 */
package cloudsave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.ConfirmDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.levels.LevelScore;
import app.levels.LevelScoreDatabase;
import app.snapshot.LevelScores;
import bubblepop.view.BubbleBoardThread;
import com.garvorix.bubblePokeBase.BubblePopActivity2;
import com.garvorix.bubblePokeBase.LicenseActivity;
import com.garvorix.bubblePokeBase.MenuActivity;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;
import com.garvorix.bubblePokeBase.surface.BubblePopView2;
import conflicts.SnapshotConflict;
import episodes.EpisodeRegistry;
import games.GamesData;
import games.GamesScreenActivity;
import games.SnapshotsResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import model.Position;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import savedgames.Snapshot;
import settings.GameSettings;
import savedgames.SnapshotContents;
import savedgames.SnapshotMetadata;
import savedgames.SnapshotMetadataChange;
import tasks.Task;

/**
 * Play Games as a new user meets it: the menu's sign-in prompt and button, the "sign in first" dialog, the
 * achievements and leaderboard screens, score and snapshot after a level win, the snapshot merged after sign-in.
 * The Play Games stand-in keeps the "cloud" snapshot and scores in app-private files (games.GamesData).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    /**
     * Application context shared by the helpers that open GamesData and LevelScoreDatabase, so
     * they read the same files the Activities write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The menu's silent sign-in check runs on create and again on pause and resume. Each time it
     * leaves a new user signed out, keeps the prompt visible and writes no level entries to the
     * cloud snapshot.
     */
    @Test
    public void resumeSilentCheckLeavesPlayerSignedOutAndMenuShowsPrompt() {
        ActivityController<MenuActivity> controller = openMenu();
        MenuActivity menu = controller.get();
        assertFalse(menu.signedIn);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.google_signin_prompt).getVisibility());
        controller.pause().resume();
        // Idling lets any work posted by the resume-time check finish before signedIn and the
        // prompt are read again.
        ShadowLooper.idleMainLooper();
        assertFalse(menu.signedIn);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.google_signin_prompt).getVisibility());
        assertEquals("", cloud());
    }

    /**
     * Rows are saved out of order, and the snapshot written at sign-in lists them sorted by
     * episode then level. The description counts rows per episode against the 29000 levels each
     * has: episode 0 has two rows and episode 1 has one.
     */
    @Test
    public void signInButtonSignsInHidesPromptAndWritesProgressToSnapshot() throws Exception {
        saveRows(new LevelScore(1, 2, 1000, 2), new LevelScore(0, 0, 1500, 3), new LevelScore(0, 4, 900, 1));
        MenuActivity menu = openMenu().get();
        signInByButton(menu);
        assertTrue(menu.signedIn);
        assertEquals(View.GONE, menu.findViewById(R.id.google_signin_prompt).getVisibility());
        assertEquals("0/0/1500/3 0/4/900/1 1/2/1000/2", cloud());
        assertEquals("Intro (2/29000), Gravity (1/29000)", new GamesData(app).readMetadata("Snapshot-0").description);
    }

    /**
     * A signed-out player who taps achievements gets a confirm dialog. Its negative button
     * dismisses it without signing in or starting anything, while the confirm button on the
     * leaderboard prompt signs in. Once signed in, the same menu items start GamesScreenActivity
     * for a result at once, with request codes 9003 and 9004 and the screen name in EXTRA_SCREEN.
     */
    @Test
    public void achievementsAndLeaderboardAskForSignInThenOpenTheirScreens() {
        MenuActivity menu = openMenu().get();
        // The classic button starts BubblePopActivity2, and its recorded intent is replayed into a
        // new controller because Robolectric only records started activities.
        menu.findViewById(R.id.btn_classic).performClick();
        BubblePopActivity2 game = Robolectric.buildActivity(BubblePopActivity2.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ShadowActivity shadow = shadowOf(game);

        shadow.clickMenuItem(R.id.menu_action_achievements);
        ConfirmDialog dialog = (ConfirmDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(game.signedIn);
        // Null here proves that the declined prompt started no Play Games screen.
        assertNull(shadow.getNextStartedActivity());

        shadow.clickMenuItem(R.id.menu_action_leaderboard);
        dialog = (ConfirmDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(game.signedIn);

        shadow.clickMenuItem(R.id.menu_action_achievements);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult shown = shadow.getNextStartedActivityForResult();
        assertEquals(9003, shown.requestCode);
        assertEquals(GamesScreenActivity.SCREEN_ACHIEVEMENTS, shown.intent.getStringExtra(GamesScreenActivity.EXTRA_SCREEN));
        // Building the screen activity from the recorded intent checks that it can be created with
        // these extras.
        Robolectric.buildActivity(GamesScreenActivity.class, shown.intent).setup();

        shadow.clickMenuItem(R.id.menu_action_leaderboard);
        ShadowLooper.idleMainLooper();
        shown = shadow.getNextStartedActivityForResult();
        assertEquals(9004, shown.requestCode);
        assertEquals(GamesScreenActivity.SCREEN_LEADERBOARD, shown.intent.getStringExtra(GamesScreenActivity.EXTRA_SCREEN));
        // The leaderboard id comes from the GameSettings singleton's string resource, so the extra
        // must equal that resolved string.
        assertEquals(game.getString(GameSettings.instance.getLeaderboardId()), shown.intent.getStringExtra(GamesScreenActivity.EXTRA_LEADERBOARD_ID));
        Robolectric.buildActivity(GamesScreenActivity.class, shown.intent).setup();
    }

    /**
     * A level won while signed in is saved locally and mirrored into the snapshot. The episode
     * leaderboard receives a score equal to the star count stored for that row.
     */
    @Test
    public void levelWonWhileSignedInSubmitsScoreAndSavesSnapshot() throws Exception {
        MenuActivity menu = openMenu().get();
        signInByButton(menu);
        Intent level = new Intent(menu, LevelPlayActivity.class).putExtra("PARAM_EXTRA_EPISODE", 0).putExtra("PARAM_EXTRA_LEVEL", 0);
        LevelPlayActivity play = Robolectric.buildActivity(LevelPlayActivity.class, level).setup().get();
        assertTrue(play.signedIn);
        // playToTheEnd runs on the live game thread, so drainTasks must follow to let the win's
        // save, snapshot commit and score submission finish.
        playToTheEnd(play.bubbleView);
        drainTasks();

        String rows = rows();
        // Expects exactly one row, for episode 0 level 0, with one to three stars; the score is
        // matched loosely because the greedy play's score is not fixed.
        assertTrue(rows, rows.matches("0/0/\\d+/[123]"));
        assertEquals(rows, cloud());
        // The stars are the row's last character; for example "0/0/2150/2" gives 2.
        long stars = Long.parseLong(rows.substring(rows.length() - 1));
        assertEquals(stars, new GamesData(app).getScore(play.getString(EpisodeRegistry.episodes.get(0).leaderboardId)));
    }

    /**
     * Local rows and the cloud copy disagree on purpose, and after sign-in both hold the merge.
     * Level 0 takes the cloud's 1600/3 because it has more stars. Level 1 keeps local 1400/2 over
     * the cloud's 900/1. Levels 2 and 3 have equal stars, so each keeps the higher score, 1200 and
     * 1300. 1/5 exists only in the cloud and is added.
     */
    @Test
    public void betterSnapshotResultsAreMergedAfterSignInAndWorseChangeNothing() throws Exception {
        saveRows(new LevelScore(0, 0, 500, 1), new LevelScore(0, 1, 1400, 2), new LevelScore(0, 2, 1000, 2),
                new LevelScore(0, 3, 1300, 2));
        putCloud(LevelScores.encodeLevels(list(new LevelScore(0, 0, 1600, 3), new LevelScore(0, 1, 900, 1),
                new LevelScore(0, 2, 1200, 2), new LevelScore(0, 3, 1100, 2), new LevelScore(1, 5, 800, 1))));
        MenuActivity menu = openMenu().get();
        signInByButton(menu);
        assertEquals("0/0/1600/3 0/1/1400/2 0/2/1200/2 0/3/1300/2 1/5/800/1", rows());
        assertEquals(rows(), cloud());
    }

    @Test
    public void saveAndConflictResolutionKeepPlayedTimeAndProgressInPlace() throws Exception {
        // Seeds the snapshot with played time 5000 and progress 7; the sign-in save that follows
        // must carry both over rather than reset them.
        new GamesData(app).commit("Snapshot-0", new SnapshotContents(new byte[0]),
                new SnapshotMetadataChange("old", 5000L, null, null, 7L));
        MenuActivity menu = openMenu().get();
        signInByButton(menu);
        SnapshotMetadata saved = new GamesData(app).readMetadata("Snapshot-0");
        assertEquals(5000, saved.playedTime);
        assertEquals(7, saved.progressValue);

        // A conflict: the local copy is merged with the server copy and committed with the local metadata.
        Snapshot local = new Snapshot(new SnapshotMetadata("Snapshot-0", "local", null, 9000, 11, 1),
                new SnapshotContents(LevelScores.encodeLevels(list(new LevelScore(0, 0, 500, 2)))));
        Snapshot server = new Snapshot(new SnapshotMetadata("Snapshot-0", "server", null, 3, 4, 2),
                new SnapshotContents(LevelScores.encodeLevels(list(new LevelScore(0, 0, 800, 2), new LevelScore(0, 1, 50, 1)))));
        // resolveConflict is called directly with the client the menu uses. With maximize true and
        // equal stars on level 0, the server's 800 wins, and level 1 comes from the server alone.
        // The description, played time and progress come from the local metadata.
        Task resolved = LevelScores.resolveConflict(menu.getSnapshotsClient(),
                new SnapshotsResult(null, new SnapshotConflict("c1", local, server)), 0, true);
        // The resolution commits through a task whose result is only set once the main looper
        // runs.
        ShadowLooper.idleMainLooper();
        Snapshot result = (Snapshot) resolved.getResult();
        assertEquals("0/0/800/2 0/1/50/1", str(LevelScores.parseLevels(result.getSnapshotContents().readFully())));
        assertEquals("local", result.metadata.description);
        assertEquals(9000, result.metadata.playedTime);
        assertEquals(11, result.metadata.progressValue);

        // A copy that cannot be read gives no resolution.
        server.getSnapshotContents().close();
        // Closing the server contents makes them unreadable, and resolveConflict then returns null
        // instead of a task, which callers must allow for.
        assertNull(LevelScores.resolveConflict(menu.getSnapshotsClient(),
                new SnapshotsResult(null, new SnapshotConflict("c2", local, server)), 0, true));
    }

    /** Accepts the licence as a new user does and opens the main menu it leads to. */
    private static ActivityController<MenuActivity> openMenu() {
        // The licence dialog shows on create, and its positive button accepts and starts
        // MenuActivity, whose intent is replayed into a fresh controller.
        LicenseActivity licence = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class,
                shadowOf(licence).getNextStartedActivity()).setup();
        // Idles once more so the menu's create-time sign-in check completes before the controller
        // is returned.
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /** Taps the button inside the sign-in view (the view hands its inner button's clicks to the menu). */
    private static void signInByButton(MenuActivity menu) {
        ((ViewGroup) menu.findViewById(R.id.google_sign_in_button)).getChildAt(0).performClick();
        // Sign-in runs through posted callbacks and AsyncTasks, so returning before they drain
        // would leave signedIn and the snapshot unsettled.
        drainTasks();
    }

    /** Runs the main looper's work, then waits until every AsyncTask it queued (they run one after another) has
     *  finished and posted its result. */
    private static void drainTasks() {
        ShadowLooper.idleMainLooper();
        // A sentinel AsyncTask: because tasks run one after another, its onPostExecute runs only
        // after every task queued before it has posted its own result.
        AtomicBoolean done = new AtomicBoolean();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                done.set(true);
            }
        }.execute();
        // Polls up to 1000 times at 10 ms, about ten seconds, idling the looper each time so
        // onPostExecute callbacks are delivered. The assert fails the test if the sentinel never
        // finishes.
        for (int i = 0; i < 1000 && !done.get(); i++) {
            ShadowLooper.idleMainLooper();
            sleep(10);
        }
        assertTrue(done.get());
    }

    /** Plays the board as a player would, always tapping the largest group, until the level is over. */
    private static void playToTheEnd(BubblePopView2 view) {
        // Calls surfaceChanged by hand so the game thread gets the view's size before cell
        // positions are computed.
        view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        BubbleBoardThread game = view.game;
        for (int moves = 0; !game.board.finished; moves++) {
            // The 100-move bound fails a board that never finishes instead of looping forever.
            assertTrue(moves < 100);
            Collection best = null;
            // Keeps the largest group from findGroups; on a tie the first one found stays, since
            // only a strictly larger size replaces it.
            for (Object group : game.board.findGroups()) {
                if (best == null || ((Collection) group).size() > best.size()) {
                    best = (Collection) group;
                }
            }
            Position cell = (Position) best.iterator().next();
            PointF at = new PointF();
            game.cellToPoint(cell.row, cell.col, at);
            // Moves the tap 16 scaled units right and down from the point cellToPoint returns, so
            // it lands inside the cell.
            float half = 16 * game.cellScale;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x + half, at.y + half, 0));
            // Waits up to about five seconds for the game thread to take the touch and settle the
            // falling bubbles before the next group is chosen.
            for (int i = 0; i < 1000 && (game.touchPending || !game.fallingBubbles.isEmpty()); i++) {
                sleep(5);
            }
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turns an interruption into a test failure, since the callers declare no checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * Writes rows straight into the local database before any Activity starts, as a returning
     * player's progress would be.
     */
    private void saveRows(LevelScore... scores) {
        LevelScoreDatabase db = new LevelScoreDatabase(app);
        for (LevelScore score : scores) {
            db.saveLevelScore(score, null);
        }
        db.close();
    }

    /**
     * Reads every stored row ordered by episodeId then level, the same order the snapshot encoding
     * writes, so the two strings can be compared directly.
     */
    private String rows() {
        LevelScoreDatabase db = new LevelScoreDatabase(app);
        try {
            return str(LevelScoreDatabase.readLevelScores(db.database.query("EpisodeLevelScores",
                    LevelScoreDatabase.columnNames, null, null, null, null, "episodeId, level")));
        } finally {
            db.close();
        }
    }

    private void putCloud(byte[] data) throws Exception {
        // Replaces the cloud snapshot's contents, with an empty description and every other
        // metadata field null.
        new GamesData(app).commit("Snapshot-0", new SnapshotContents(data), new SnapshotMetadataChange("", null, null, null, null));
    }

    private String cloud() {
        try {
            // Opens the cloud snapshot and decodes it; any exception becomes an AssertionError so
            // callers need no throws clause.
            return str(LevelScores.parseLevels(new GamesData(app).open("Snapshot-0").getSnapshotContents().readFully()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static ArrayList list(LevelScore... scores) {
        // Copies into a new ArrayList, which unlike the Arrays.asList view can grow and shrink.
        return new ArrayList(Arrays.asList(scores));
    }

    /** "episode/level/highscore/stars" of each entry, space separated. */
    static String str(List scores) {
        // For example, (0,4,900,1) followed by (1,2,1000,2) gives "0/4/900/1 1/2/1000/2", and an
        // empty list gives an empty string.
        StringBuilder out = new StringBuilder();
        for (Object o : scores) {
            LevelScore s = (LevelScore) o;
            out.append(out.length() > 0 ? " " : "").append(s.episodeId).append('/').append(s.level).append('/')
                    .append(s.highscore).append('/').append(s.stars);
        }
        return out.toString();
    }
}
