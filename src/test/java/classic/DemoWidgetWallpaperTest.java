/*
 * Runs the board game in its three hosts that play without a player: the demo screen, the
 * home-screen widget and the live wallpaper engine. Each test drives its host's lifecycle by hand,
 * through surface callbacks, a broadcast or visibility changes, since Robolectric doesn't supply
 * them. Most of the tests then poll the game's state with await() and bubbles(), which counts
 * under boardLock so it never reads a move halfway. The demo and wallpaper tests release their
 * activity or engine in finally blocks, so a failed assertion doesn't leave a game thread running.
 */
package classic;

import static org.junit.Assert.*;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import ads.GameWallpaperEngine;
import bubblepop.view.BubbleBoardThread;
import com.garvorix.bubblePokeBase.BubblePokeDemoActivity;
import com.garvorix.bubblePokeBase.BubblePopActivity2;
import com.garvorix.bubblePokeBase.BubblePopWallpaper;
import com.garvorix.bubblePokeBase.BubblePopWidget;
import com.garvorix.bubblePokeBase.R;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** The demo screen, the home-screen widget and the live wallpaper (real graphics: their game threads draw frames). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoWidgetWallpaperTest {

    static void await(BooleanSupplier done) {
        // Allows 15 s, polling every 10 ms, because these hosts start playing only after a delay.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(10);
        }
    }

    static int bubbles(BubbleBoardThread game) {
        game.boardLock.lock();
        try {
            int n = 0;
            for (int y = 0; y < game.board.cells.length; y++)
                for (int x = 0; x < game.board.getColumns(); x++) n += game.board.getColour(y, x) != 0 ? 1 : 0;
            return n;
        } finally {
            game.boardLock.unlock();
        }
    }

    @Test
    public void demoPlaysByItself() {
        ActivityController<BubblePokeDemoActivity> ctl = Robolectric.buildActivity(BubblePokeDemoActivity.class).setup();
        try {
            BubblePokeDemoActivity demo = ctl.get();
            BubbleBoardThread game = demo.popView.game;
            for (SurfaceHolder.Callback cb : Shadows.shadowOf(demo.popView).getFakeSurfaceHolder().getCallbacks()) {
                cb.surfaceCreated(demo.popView.getHolder());
                // On a 480 x 800 surface the demo board is 18 rows of 10 columns, 180 cells, all
                // full at first.
                cb.surfaceChanged(demo.popView.getHolder(), 0, 480, 800);
            }
            assertEquals(18, game.board.cells.length);
            assertEquals(10, game.board.getColumns());
            assertEquals(180, bubbles(game));
            SystemClock.sleep(300);
            assertEquals("nothing moves before the demo starts", 180, bubbles(game));
            // Runs what the main looper has due within the next two seconds, which lets the demo
            // begin.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            // no touch from here on: the board pops group after group
            await(() -> bubbles(game) < 180);
            int first = bubbles(game);
            // A second drop shows the demo goes on popping instead of stopping after a single
            // move.
            await(() -> bubbles(game) < first);
            assertTrue(game.board.score > 0);
        } finally {
            // In finally, so the game thread stops even when an assertion fails.
            ctl.pause().stop().destroy();
        }
    }

    @Test
    public void widgetUpdateOpensClassicGame() {
        Context ctx = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(ctx));
        int id = widgets.createWidget(BubblePopWidget.class, R.layout.bubble_pop_widget);
        // the launcher's update broadcast reaches the provider registered in the manifest
        ctx.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(ctx, BubblePopWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        ShadowLooper.idleMainLooper();
        widgets.getViewFor(id).findViewById(R.id.imgWidgetBackground).performClick();
        // The widget's click starts the activity from the application, so the started intent is
        // read from the application's shadow.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(BubblePopActivity2.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void wallpaperDrawsFramesOfPlayingBoard() throws Exception {
        BubblePopWallpaper service = Robolectric.setupService(BubblePopWallpaper.class);
        GameWallpaperEngine engine = (GameWallpaperEngine) service.onCreateEngine();
        BubbleBoardThread game = engine.game;
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
        // Becoming visible lets the engine's thread start playing and drawing.
        engine.onVisibilityChanged(true);
        try {
            await(() -> game.board.score > 0);
            // Hiding the wallpaper stops play, so boardBitmap holds still while it is copied.
            engine.onVisibilityChanged(false);
            Bitmap frame1 = game.boardBitmap.copy(Bitmap.Config.ARGB_8888, false);
            assertEquals(480, frame1.getWidth());
            assertEquals(800, frame1.getHeight());
            // each bubble that has landed is drawn in its cell in its own colour
            int landed = 0, drawn = 0;
            for (int y = 0; y < game.board.cells.length; y++)
                for (int x = 0; x < game.board.getColumns(); x++) {
                    int c = game.board.getColour(y, x);
                    // Bubbles still falling are between cells, so only landed ones are checked.
                    if (c == 0 || game.board.cells[y][x].falling != null) continue;
                    landed++;
                    Bitmap img = BitmapFactory.decodeStream(service.getAssets().open("gfx/bubble_" + c + ".png"));
                    // cellScale is the game's own scale for this surface, taken here instead of
                    // being computed.
                    float s = game.cellScale;
                    int px = (int) ((1 + (game.board.getColumns() - x - 1) * 34 + 16) * s);
                    int py = (int) ((1 + (game.board.cells.length - y - 1) * 34 + 16) * s);
                    drawn += frame1.getPixel(px, py) == img.getPixel(16, 16) ? 1 : 0;
                }
            assertTrue(landed > 0);
            // At least three quarters must match: with 100 landed bubbles, 75 must be drawn in
            // their own colour.
            assertTrue(drawn + " of " + landed, drawn >= landed * 3 / 4);
            int score = game.board.score;
            engine.onVisibilityChanged(true);
            await(() -> game.board.score > score);
            engine.onVisibilityChanged(false);
            // The copy taken earlier must differ from the frame drawn after more play.
            assertFalse("the next frames show the board played on", frame1.sameAs(game.boardBitmap));
        } finally {
            engine.onDestroy();
        }
    }
}
