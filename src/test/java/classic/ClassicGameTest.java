/*
 * Plays the classic game screen through its real activity, view, game thread, menu and dialogs,
 * with real drawing. start() builds the activity, hands the view's surface callbacks a 480 x 480
 * surface and settles. Each test reads board() under the game's lock, picks a group with the
 * test's own flood fill, taps its cell centre, then compares the board and shown score with what
 * it computes itself. The game thread works in the background, so every action is followed by
 * waiting for one of the game's flags to clear and then settle(). The fields ctl, act and game are
 * shared by all helpers; close() tears the screen down after each test.
 */
package classic;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import bubblepop.view.BubbleBoardThread;
import com.garvorix.bubblePokeBase.BubblePopActivity2;
import com.garvorix.bubblePokeBase.R;
import com.garvorix.utils.HighscoresDisplayActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import prefs.PreferenceProvider;

/**
 * The classic game as a player meets it: BubblePopActivity2 with its view, game thread, menu and game-over dialog.
 * Real graphics: the game thread draws every frame (the legacy canvas fails on bubbles flying off the edge).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicGameTest {
    /**
     * Set by start(); act and game must be fetched again after ctl.recreate(), because recreation
     * builds a new activity with a new view.
     */
    ActivityController<BubblePopActivity2> ctl;
    BubblePopActivity2 act;
    BubbleBoardThread game;

    @After
    public void close() {
        // The null check covers a test that failed before start() assigned the controller.
        if (ctl != null) ctl.pause().stop().destroy();
    }

    /** Opens the classic screen; the system then creates its 480 x 480 surface. */
    void start() {
        ctl = Robolectric.buildActivity(BubblePopActivity2.class).setup();
        act = ctl.get();
        game = act.gameView.game;
        // The fake holder never creates a surface by itself, so each registered callback gets a
        // created and a changed call by hand; the 480 size is what tap() and the pixel checks
        // assume.
        for (SurfaceHolder.Callback cb : Shadows.shadowOf(act.gameView).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(act.gameView.getHolder());
            cb.surfaceChanged(act.gameView.getHolder(), 0, 480, 480);
        }
        settle();
    }

    static void await(BooleanSupplier done) {
        // Polls every 5 ms for up to 10 s, and fails with an assertion instead of hanging when the
        // condition never holds.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(5);
        }
    }

    /** Lets the game thread finish its current step, then runs the screen's messages and the score animation. */
    void settle() {
        // Taking and releasing the lock blocks until the game thread leaves whatever step holds
        // boardLock; the test keeps nothing locked.
        game.boardLock.lock();
        game.boardLock.unlock();
        ShadowLooper.idleMainLooper();
        // Advancing the main looper's clock by a second lets delayed messages, such as the score
        // animation, run to their end before the score text is read.
        Shadows.shadowOf(act.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Board colours [row][column], row 0 at the bottom. */
    int[][] board() {
        // The copy is taken under the lock, so it never mixes two states of a move; colour 0 marks
        // an empty cell.
        game.boardLock.lock();
        try {
            int[][] b = new int[game.board.cells.length][game.board.getColumns()];
            for (int y = 0; y < b.length; y++)
                for (int x = 0; x < b[0].length; x++) b[y][x] = game.board.cells[y][x].colour;
            return b;
        } finally {
            game.boardLock.unlock();
        }
    }

    int shownScore() {
        // Every non-digit is stripped, so a label around the number doesn't matter; text without
        // any digit makes parseInt throw NumberFormatException.
        return Integer.parseInt(act.scoreText.getText().toString().replaceAll("[^0-9]", ""));
    }

    /** Touches the centre of a cell: column 0 is drawn at the right, row 0 at the bottom, 34 units a cell. */
    void tap(int[][] b, int row, int col) {
        // The scale fits the whole board into 480 x 480; for 12 rows and 10 columns, 480/340 ≈
        // 1.41 and 480/408 ≈ 1.18, so rows decide and s ≈ 1.18. Row 0, column 0 then lands at
        // about (323 × 1.18, 391 × 1.18) ≈ (380, 460).
        float s = Math.min(480f / (b[0].length * 34f), 480f / (b.length * 34f));
        float x = (1 + (b[0].length - col - 1) * 34 + 16) * s, y = (1 + (b.length - row - 1) * 34 + 16) * s;
        await(() -> game.fallingBubbles.isEmpty()); // a player waits for the bubbles to land
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make one tap.
        act.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        act.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // touchPending clears once the game thread has taken the touch; settle() then waits out
        // the move itself.
        await(() -> !game.touchPending);
        settle();
    }

    /** The cells of the group at (row, col), found by the test's own flood fill. */
    static List<int[]> group(int[][] b, int row, int col) {
        List<int[]> g = new ArrayList<>();
        boolean[][] seen = new boolean[b.length][b[0].length];
        g.add(new int[]{row, col});
        seen[row][col] = true;
        // Breadth-first: g doubles as the queue, and seen keeps a cell from being added twice.
        // Only non-empty cells of the start cell's colour join, so an empty start cell returns
        // just itself.
        for (int i = 0; i < g.size(); i++) {
            int[] p = g.get(i);
            for (int[] n : new int[][]{{p[0] + 1, p[1]}, {p[0] - 1, p[1]}, {p[0], p[1] + 1}, {p[0], p[1] - 1}}) {
                if (n[0] >= 0 && n[0] < b.length && n[1] >= 0 && n[1] < b[0].length && !seen[n[0]][n[1]]
                        && b[n[0]][n[1]] != 0 && b[n[0]][n[1]] == b[row][col]) {
                    seen[n[0]][n[1]] = true;
                    g.add(n);
                }
            }
        }
        return g;
    }

    /** The first cell whose group has at least min and at most max cells, or null. */
    static int[] find(int[][] b, int min, int max) {
        // Scans from row 0 up, column 0 first. find(b, 2, 99) finds any poppable group; find(b, 1,
        // 1) finds a lone bubble.
        for (int y = 0; y < b.length; y++)
            for (int x = 0; x < b[0].length; x++)
                if (b[y][x] != 0 && group(b, y, x).size() >= min && group(b, y, x).size() <= max) return new int[]{y, x};
        return null;
    }

    @Test
    public void boardShowsFullFromSettings() throws Exception {
        start();
        int[][] b = board();
        // Default settings give 12 rows of 10 columns, each cell holding one of five colours.
        assertEquals(12, b.length);
        assertEquals(10, b[0].length);
        for (int[] row : b)
            for (int c : row) assertTrue("colour " + c, c >= 1 && c <= 5);
        assertEquals(0, shownScore());
        assertEquals(View.VISIBLE, act.gameView.getVisibility());
        assertEquals(act.gameView.getMeasuredWidth(), act.gameView.getMeasuredHeight());
        // the next frame shows each bubble in its cell in its colour
        Bitmap[] img = new Bitmap[6];
        for (int c = 1; c <= 5; c++) img[c] = BitmapFactory.decodeStream(act.getAssets().open("gfx/bubble_" + c + ".png"));
        // Rows decide the scale here: 480 / 408 ≈ 1.18.
        float s = 480f / (12 * 34f);
        // Retried until one whole frame matches, since the first frames may not be drawn yet; each
        // cell's centre pixel must equal the centre pixel (16, 16) of that colour's bubble image.
        await(() -> {
            synchronized (game.surfaceHolder) {
                for (int y = 0; y < 12; y++)
                    for (int x = 0; x < 10; x++)
                        if (!(game.highlights.active && game.highlights.mask[y][x]) // the idle hint dims its group
                                && game.boardBitmap.getPixel((int) ((1 + (9 - x) * 34 + 16) * s), (int) ((1 + (11 - y) * 34 + 16) * s)) != img[b[y][x]].getPixel(16, 16)) return false;
                return true;
            }
        });
    }

    /** The board after popping g: each column without the popped cells, dropped to the bottom, empty columns closed up toward column 0. */
    static int[][] expected(int[][] b, List<int[]> g) {
        // Keeping the surviving cells bottom to top gives the fall; leaving out empty lists shifts
        // the later columns toward 0. Example: if column 2 is popped empty, old column 3 becomes
        // column 2, and the last column reads 0 everywhere.
        List<List<Integer>> cols = new ArrayList<>();
        for (int x = 0; x < b[0].length; x++) {
            List<Integer> col = new ArrayList<>();
            for (int y = 0; y < b.length; y++) {
                boolean popped = false;
                for (int[] p : g) popped |= p[0] == y && p[1] == x;
                if (b[y][x] != 0 && !popped) col.add(b[y][x]);
            }
            if (!col.isEmpty()) cols.add(col);
        }
        // Cells above each shortened column and every column past the survivors stay 0.
        int[][] out = new int[b.length][b[0].length];
        for (int x = 0; x < cols.size(); x++)
            for (int y = 0; y < cols.get(x).size(); y++) out[y][x] = cols.get(x).get(y);
        return out;
    }

    @Test
    public void tapPopsGroupColumnsFallAndCloseUp() {
        // three colours (set in the settings beforehand) empty a column within a game
        PreferenceProvider.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("settings_pref_picker_level", "3").commit();
        start();
        boolean closedUp = false;
        int[] at;
        int[][] b;
        // Plays until some move closes up a column, or until no group of two or more is left.
        while (!closedUp && (at = find(b = board(), 2, 99)) != null) {
            List<int[]> g = group(b, at[0], at[1]);
            int[][] want = expected(b, g);
            // The last column holding a bubble now but expected empty means the move removes a
            // whole column.
            closedUp = want[0][b[0].length - 1] == 0 && b[0][b[0].length - 1] != 0;
            int before = shownScore();
            tap(b, at[0], at[1]);
            assertArrayEquals(want, board());
            // A group of n cells scores n × (n − 1): popping 4 adds 12, popping 2 adds 2.
            assertEquals(before + g.size() * (g.size() - 1), shownScore());
        }
        assertTrue("pop sound", Shadows.shadowOf(act.gameView.soundPool).wasResourcePlayed(R.raw.ads_click));
        // Fails if the three-colour game ran out of groups before any column emptied.
        assertTrue(closedUp);
    }

    @Test
    public void tapOnLoneBubbleChangesNothing() {
        start();
        int[][] b = board();
        // A fresh full board is expected to hold at least one bubble with no same-coloured
        // neighbour.
        int[] at = find(b, 1, 1);
        assertNotNull(at);
        tap(b, at[0], at[1]);
        assertArrayEquals(b, board());
        assertEquals(0, shownScore());
        assertFalse(Shadows.shadowOf(act.gameView.soundPool).wasResourcePlayed(R.raw.ads_click));
        // A tap that pops nothing leaves no undo entry.
        assertTrue(game.boardHistory.isEmpty());
    }

    @Test
    public void undoRestoresBoardAndScore() {
        start();
        int[][] b0 = board();
        int[] at = find(b0, 2, 99);
        tap(b0, at[0], at[1]);
        int[][] b1 = board();
        int score1 = shownScore();
        at = find(b1, 2, 99);
        tap(b1, at[0], at[1]);
        assertTrue(shownScore() > score1);
        // two undos from the menu go back move by move; a third with no history left changes nothing
        Shadows.shadowOf(act).clickMenuItem(R.id.menu_action_undo);
        // pendingUndo clears once the game thread has carried out the undo.
        await(() -> !game.pendingUndo);
        settle();
        assertArrayEquals(b1, board());
        assertEquals(score1, shownScore());
        Shadows.shadowOf(act).clickMenuItem(R.id.menu_action_undo);
        await(() -> !game.pendingUndo);
        settle();
        assertArrayEquals(b0, board());
        assertEquals(0, shownScore());
        Shadows.shadowOf(act).clickMenuItem(R.id.menu_action_undo);
        await(() -> !game.pendingUndo);
        settle();
        // The third undo finds no history and leaves the starting board as it was.
        assertArrayEquals(b0, board());
    }

    @Test
    public void boardAndUndoSurviveRecreation() {
        start();
        int[][] b0 = board();
        int[] at = find(b0, 2, 99);
        tap(b0, at[0], at[1]);
        int[][] b1 = board();
        int score = shownScore();
        // After recreation, the restored screen must show the same board and score, and still undo
        // the move made before it.
        ctl.recreate();
        act = ctl.get();
        game = act.gameView.game;
        settle();
        assertArrayEquals(b1, board());
        assertEquals(score, shownScore());
        Shadows.shadowOf(act).clickMenuItem(R.id.menu_action_undo);
        await(() -> !game.pendingUndo);
        settle();
        assertArrayEquals(b0, board());
    }

    String dialogText() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The previous call dismisses its dialog, so if no new dialog appears, the latest one is
        // no longer showing and this assertion fails.
        assertTrue(d.isShowing());
        String text = ((TextView) d.findViewById(R.id.text)).getText().toString();
        d.dismiss();
        return text;
    }

    List<String> highscores() {
        Shadows.shadowOf(act).clickMenuItem(R.id.menu_action_highscores);
        // The menu item starts the highscore screen; building it from that same intent shows the
        // table for the intent's settings.
        Intent intent = Shadows.shadowOf(act).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(HighscoresDisplayActivity.class, intent).setup().get();
        ListView list = ((HighscoresDisplayActivity) screen).listView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText().toString());
        return rows;
    }

    @Test
    public void gamePlayedToTheEndShowsDialogAndHighscore() {
        start();
        int[] at;
        int moves = 0;
        int[][] b;
        while ((at = find(b = board(), 2, 99)) != null) {
            assertNull("game over too early", ShadowAlertDialog.getLatestAlertDialog());
            tap(b, at[0], at[1]);
            // Guards against an endless loop; one game never needs 200 moves.
            assertTrue(++moves < 200);
        }
        assertTrue(game.board.finished);
        int score = shownScore();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) d.findViewById(R.id.text)).getText().toString();
        assertTrue(text, text.startsWith("Your score: " + score));
        // The first finished game always beats an empty table.
        assertTrue(text, text.contains("New highscore"));
        List<String> rows = highscores();
        assertEquals(1, rows.size());
        // Commas are removed, so digit grouping in the row doesn't matter.
        assertEquals("1. " + score, rows.get(0).replace(",", ""));
        // "Start over" deals a new full board
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // pendingBoard clears once the game thread has dealt the new board.
        await(() -> !game.pendingBoard);
        settle();
        for (int[] row : board())
            for (int c : row) assertNotEquals(0, c);
        assertEquals(0, shownScore());
    }

    @Test
    public void highscoreTableKeepsFiveBestAndNewOnlyWhenBeatingBest() {
        start();
        int[] scores = {50, 30, 70, 70, 10, 20, 5};
        boolean[] isNew = {true, false, true, false, false, false, false};
        for (int i = 0; i < scores.length; i++) {
            // Calls the listener directly, skipping play; true reports a game just finished. 50
            // beats the empty table, 70 beats 50, while the second 70 only ties the best, so it
            // isn't new.
            game.progressListener.onProgress(scores[i], true);
            ShadowLooper.idleMainLooper();
            String text = dialogText();
            assertTrue(text, text.startsWith("Your score: " + scores[i]));
            assertEquals(text, isNew[i], text.contains("New highscore"));
        }
        // a board restored after its end reports the game over again, but stores and announces nothing
        game.progressListener.onProgress(90, false);
        ShadowLooper.idleMainLooper();
        assertFalse(dialogText().contains("New highscore"));
        // Five rows kept: the two 70s, 50, 30 and 20, while 10 and 5 are pushed out and the 90
        // from the restored board is never stored.
        assertEquals(List.of("1. 70", "2. 70", "3. 50", "4. 30", "5. 20"), highscores());
    }

    @Test
    public void changedSettingsApplyToNextBoard() {
        start();
        Shadows.shadowOf(act).clickMenuItem(R.id.menu_action_settings);
        Intent settings = Shadows.shadowOf(act).getNextStartedActivity();
        PreferenceProvider.getPreferences(act).edit().putString("settings_pref_picker_level", "3")
                .putBoolean("settings_pref_hard_mode", true).putBoolean("settings_pref_timed_mode", true).commit();
        // Returning RESULT_OK from settings makes the game deal a new board with the new
        // preferences.
        Shadows.shadowOf(act).receiveResult(settings, Activity.RESULT_OK, null);
        await(() -> !game.pendingBoard);
        settle();
        int[][] b = board();
        for (int[] row : b)
            for (int c : row) assertTrue("colour " + c, c >= 1 && c <= 3);
        // side gravity packs every row toward column 0; pushed-in columns keep the bottom row full
        boolean pushed = false;
        int[] at;
        while (!pushed && (at = find(b, 2, 99)) != null) {
            // n is the group about to pop and count the bubbles before the tap; left counts the
            // bubbles after it.
            int n = group(b, at[0], at[1]).size(), count = 0, left = 0;
            for (int[] row : b) for (int c : row) count += c != 0 ? 1 : 0;
            tap(b, at[0], at[1]);
            b = board();
            for (int[] row : b)
                for (int x = 0; x < row.length; x++) {
                    left += row[x] != 0 ? 1 : 0;
                    // Within a row, no bubble may follow an empty cell when read from column 0.
                    assertTrue(x == 0 || row[x] == 0 || row[x - 1] != 0);
                }
            for (int c : b[0]) assertNotEquals(0, c);
            // More bubbles left than count − n means columns were pushed in: 100 bubbles minus a
            // group of 4 leaves 96, so 106 counts as pushed.
            pushed = left > count - n;
        }
        assertTrue(pushed);
        // the highscores of this game are those of the new settings
        Shadows.shadowOf(act).clickMenuItem(R.id.menu_action_highscores);
        // The highscore screen receives the level and both mode flags set above, joined by "||".
        assertEquals("3||true||true", Shadows.shadowOf(act).getNextStartedActivity().getStringExtra("EXTRA_LEVEL"));
    }
}
