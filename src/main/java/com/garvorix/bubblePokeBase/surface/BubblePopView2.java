/*
 * Hosts a bubble-popping game on a SurfaceView, while a BubbleBoardThread does the board logic and
 * drawing. The view feeds surface lifecycle events, touches and settings into that thread and
 * keeps the listeners that outside code registers. Board state goes into a SavedState and comes
 * back from it across view save and restore. A click sound is loaded into a SoundPool at
 * construction. Owners call release() when done, which first stops messages and the thread and
 * then frees every bitmap and the sound pool.
 */
package com.garvorix.bubblePokeBase.surface;

import app.norlatix.WeakHandler;

import images.ScaledImage;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import app.events.ConsentPort;

import app.adapter.MultiCallback;

import bubblepop.view.BubbleBoardThread;
import bubblepop.view.BubblePoppedListener;
import bubblepop.view.GameOverListener;
import bubblepop.view.GameState;
import bubblepop.view.PopViewAdapter;
import bubblepop.view.ProgressListener;
import bubblepop.view.SavedState;
import bubblepop.view.ScoreUpdateListener;

import com.garvorix.bubblePokeBase.R;

import model.Position;

public class BubblePopView2 extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Set from load(), which returns at once; the sound may not be playable until loading
     * completes.
     */
    public final int soundId;
    public SoundPool soundPool;
    public final BubbleBoardThread game;

    public ScoreUpdateListener scoreUpdateListener;
    public GameOverListener gameOverListener;
    public BubblePoppedListener bubblePoppedListener;

    /**
     * False by default, so the view measures itself as a square.
     */
    public boolean useDefaultViewMeasure = false;

    /**
     * Its messages with codes 0 to 3 are removed by clearPendingMessages().
     */
    public final WeakHandler handler = new WeakHandler(this, 2);

    public BubblePopView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        SurfaceHolder holder = getHolder();
        // Registering this callback is what routes surface creation, size changes and destruction
        // to the game below.
        holder.addCallback(this);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Caps simultaneous playback of sounds from this pool at four streams.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(audioAttributes)
                .build();

        soundId = soundPool.load(getContext(), R.raw.ads_click, 0);

        // The game draws through the same holder this view registered its callback on.
        game = new BubbleBoardThread(getContext(), holder);
        game.progressListener = new PopViewAdapter(this);
        game.scoreListener = new ConsentPort(this, 13);
        game.callback = new MultiCallback(this, 12);
        game.moveListener = new PopViewAdapter(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useDefaultViewMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The spec mode is ignored; only the offered sizes count.
            int fullWidth = MeasureSpec.getSize(widthMeasureSpec);
            int fullHeight = MeasureSpec.getSize(heightMeasureSpec);
            // The smaller side wins, for example 1080 by 1920 measures as 1080 by 1080.
            int size = Math.min(fullWidth, fullHeight);
            setMeasuredDimension(size, size);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below; any other Parcelable throws
        // ClassCastException.
        SavedState savedState = (SavedState) state;
        // The super state carries the base View's own saved data, which must be restored first.
        super.onRestoreInstanceState(savedState.getSuperState());
        game.boardHistory = savedState.history;
        game.board = savedState.gameState;
        game.refillRows = savedState.moveLog;
        // Runs only after boardHistory, board and refillRows are all assigned.
        game.onStateRestored();
        GameState gameState = game.board;
        if (gameState.finished) {
            // A board saved after its game ended reports the game over again, as not by a move.
            int progress = gameState.score / gameState.pointsPerLevel;
            ProgressListener progressListener = game.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(progress, false);
            }
        }
        // The restored game starts with no touch marked as pending.
        game.touchPending = false;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Stores the game's own objects by reference, mirroring the three fields that restore
        // reads back.
        SavedState savedState = new SavedState(superState);
        savedState.gameState = game.board;
        savedState.history = game.boardHistory;
        savedState.moveLog = game.refillRows;
        return savedState;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The game's return value decides whether this view keeps receiving the rest of the
        // gesture.
        return game.handleTouch(event);
    }

    @SuppressWarnings("unused")
    public void setAutoPlay(boolean autoPlay) {
        game.autoPlay = autoPlay;
    }

    @SuppressWarnings("unused")
    public void setColorBlindMode(boolean enabled) {
        game.useColourblind = enabled;
    }

    /**
     * Queues moves for the game and stamps the current time as the starting point for timing them.
     */
    public void setGameReplay(ArrayList<Position> moves) {
        game.pendingMoves = moves;
        game.lastAutoMoveTime = System.currentTimeMillis();
    }

    @SuppressWarnings("unused")
    public void setHintsEnabled(boolean enabled) {
        game.highlights.enabled = enabled;
    }

    @SuppressWarnings("unused")
    public void setOnBubblePoppedListener(BubblePoppedListener listener) {
        bubblePoppedListener = listener;
    }

    @SuppressWarnings("unused")
    public void setOnGameOverListener(GameOverListener listener) {
        gameOverListener = listener;
    }

    @SuppressWarnings("unused")
    public void setOnScoreUpdateListener(ScoreUpdateListener listener) {
        scoreUpdateListener = listener;
    }

    @SuppressWarnings("unused")
    public void setUseDefaultViewMeasure(boolean useDefaultViewMeasure) {
        this.useDefaultViewMeasure = useDefaultViewMeasure;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Passes the surface's pixel size, which can differ from the size chosen in onMeasure when
        // default measuring is used.
        game.setViewSize(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Drawing is allowed only between surface creation and destruction.
        game.setDrawEnabled(true);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        game.setDrawEnabled(false);
    }

    /**
     * No null check on bubbleBitmaps, colourblindBitmaps or handBitmap. A repeat call skips soundPool
     * and backgroundImage because they are nulled, but it recycles the other images again.
     */
    public final void release() {
        // Messages and the thread are stopped first so nothing draws with the bitmaps recycled
        // below.
        clearPendingMessages();
        Log.d("BubblePopView", "cleanup");
        // Recycle every sprite held by the game before dropping the sound pool
        for (int i = 0; i < game.bubbleBitmaps.length; i++) {
            game.bubbleBitmaps[i].recycle();
        }
        for (int i = 0; i < game.colourblindBitmaps.length; i++) {
            game.colourblindBitmaps[i].recycle();
        }
        ScaledImage background = game.backgroundImage;
        if (background != null) {
            background.recycle();
            game.backgroundImage = null;
        }
        game.handBitmap.recycle();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Removes pending messages with codes 0 to 3 from this view's handler, then stops the game's
     * thread.
     */
    public final void clearPendingMessages() {
        // Each code needs its own removeMessages call.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        game.pause();
    }

}
