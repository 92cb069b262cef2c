package com.garvorix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain placeholder behind the game area: draws nothing itself; its animation only tracks
 * whether the screen is running (resume/pause/stop/release).
 */
public class EmptySimpleView extends View {

    /** Running state of the (empty) background animation. */
    public static final class Animation {
        public boolean running;
        public boolean paused;

        public void pause() {
            paused = true;
        }

        public void stop() {
            running = false;
        }
    }

    public final Animation animation = new Animation();

    public EmptySimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
        animation.running = true;
        animation.paused = false;
        invalidate();
    }

    public void release() {
        animation.stop();
    }
}
