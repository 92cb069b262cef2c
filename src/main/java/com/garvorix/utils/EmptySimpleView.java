/*
 * Fills a layout slot as an ordinary View that draws nothing. Its Animation and lifecycle methods
 * are all empty, so screens can call resume, pause, stop and release on it in any order with no
 * effect.
 */
package com.garvorix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain placeholder behind the game area: draws nothing, so its (empty) animation has nothing to
 * resume, pause, stop or release.
 */
public class EmptySimpleView extends View {

    /** The background animation the screens pause and stop; there is none to run. */
    public static final class Animation {
        public void pause() {
        }

        public void stop() {
        }
    }

    public final Animation animation = new Animation();

    public EmptySimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
    }

    public void release() {
    }
}
