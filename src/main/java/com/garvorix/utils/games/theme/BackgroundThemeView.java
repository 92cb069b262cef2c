/*
 * Draws COUNT particles whose positions are seeded lazily on the first draw with a known size. The
 * inner Renderer then animates them: it reposts itself every FRAME_MS on the UI thread and calls
 * step, which advances the frame counter, moves the bubbles and requests a redraw. Changing the
 * theme clears the seeding, so the next draw spreads new particles. start must be called to get
 * movement, and pausing the renderer freezes the last frame.
 */
package com.garvorix.utils.games.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Animated screen background: slowly rising translucent bubbles, twinkling stars, or nothing.
 * The screens start it in onResume, pause its renderer in onPause and release it in onDestroy.
 */
public class BackgroundThemeView extends View {
    public static final int THEME_NONE = 0;
    public static final int THEME_BUBBLES = 1;
    public static final int THEME_STARS = 2;

    private static final int COUNT = 24;
    private static final long FRAME_MS = 40L;

    public final Renderer renderer = new Renderer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The fixed seed makes every instance lay out the same sequence of particles.
     */
    private final Random random = new Random(7L);
    private final float[] x = new float[COUNT];
    private final float[] y = new float[COUNT];
    private final float[] size = new float[COUNT];
    private final float[] speed = new float[COUNT];
    private int themeType = THEME_BUBBLES;
    private boolean seeded;
    private long frame;

    public BackgroundThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundThemeType(int type) {
        themeType = type;
        seeded = false;
        invalidate();
    }

    /** Starts (or restarts) the animation. */
    public void start() {
        renderer.running = themeType != THEME_NONE;
        // Removing any queued renderer first keeps repeated start calls from running two frame
        // chains at double speed.
        removeCallbacks(renderer);
        if (renderer.running) {
            postDelayed(renderer, FRAME_MS);
        }
    }

    /** Stops the animation for good; the view only draws its last frame afterwards. */
    public void release() {
        renderer.pause();
    }

    private void seed(int w, int h) {
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
            // The radius is 2% to 7% of the shorter side. Speed is 0.5 to 2.5 pixels per frame, so
            // with 40 ms frames a bubble rises 12.5 to 62.5 pixels per second.
            size[i] = (0.02f + random.nextFloat() * 0.05f) * Math.min(w, h);
            speed[i] = 0.5f + random.nextFloat() * 2f;
        }
        seeded = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (themeType == THEME_NONE || w == 0 || h == 0) {
            return;
        }
        if (!seeded) {
            seed(w, h);
        }
        for (int i = 0; i < COUNT; i++) {
            if (themeType == THEME_STARS) {
                // Alpha stays within 60..219. Star 1 at frame 0 gets 60 + 37 = 97, and each star
                // cycles faster the higher its speed.
                int alpha = 60 + (int) ((frame * speed[i] * 8 + i * 37) % 160);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.argb(alpha, 255, 255, 220));
                canvas.drawCircle(x[i], y[i], size[i] / 4, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(1f, size[i] / 8));
                paint.setColor(Color.argb(70, 120, 180, 255));
                canvas.drawCircle(x[i], y[i], size[i], paint);
            }
        }
    }

    /** Advances one frame: bubbles rise and wrap to the bottom, stars twinkle in place. */
    void step() {
        frame++;
        int h = getHeight();
        if (themeType == THEME_BUBBLES && seeded) {
            for (int i = 0; i < COUNT; i++) {
                y[i] -= speed[i];
                // A bubble wraps once it is wholly above the top edge and restarts just below the
                // bottom.
                if (y[i] < -size[i]) {
                    y[i] = h + size[i];
                }
            }
        }
        invalidate();
    }

    /** Drives the frames on the UI thread while running. */
    public final class Renderer implements Runnable {
        boolean running;

        public void pause() {
            running = false;
            removeCallbacks(this);
        }

        @Override
        public void run() {
            // Because of this check, a run that slips past pause neither steps nor reposts.
            if (running) {
                step();
                postDelayed(this, FRAME_MS);
            }
        }
    }
}
