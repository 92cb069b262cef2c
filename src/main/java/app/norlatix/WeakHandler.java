/*
 * Holds its target only through a WeakReference and handles messages by mode. Mode 0 ticks a
 * LiveOpView's timer, mode 1 loads levels on a LevelSelectorBase, and any other mode passes game
 * events from a BubblePopView2 to its listeners. Every message is dropped once the target has been
 * collected, which also ends the mode 0 tick chain. The constructor accepts any KeyEvent.Callback,
 * so the caller must pair each mode with the matching target type, or the cast fails when a
 * message arrives.
 */
package app.norlatix;

import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.garvorix.bubblePokeBase.surface.BubblePopView2;

import java.lang.ref.WeakReference;

import model.Position;
import app.levels.LevelSelectorBase;
import bubblepop.view.BubblePoppedListener;
import bubblepop.view.GameOverListener;
import bubblepop.view.ScoreUpdateListener;
import settings.GameSettings;

public final class WeakHandler extends Handler {
    /**
     * Weak, so a pending or repeating message does not keep a finished view or activity reachable.
     */
    public final WeakReference targetRef;
    public final int mode;

    public WeakHandler(KeyEvent.Callback callback, int mode) {
        // The no-argument Handler constructor binds to the current thread's Looper, so
        // construction needs a thread that has one.
        super();
        this.mode = mode;
        this.targetRef = new WeakReference(callback);
    }

    @Override
    public final void handleMessage(Message message) {
        LevelSelectorBase levelSelectorBase;
        LiveOpView liveOpView;
        Object currentTarget;
        switch (this.mode) {
            case 0:
                currentTarget = this.targetRef.get();
                if (currentTarget != null) {
                    liveOpView = (LiveOpView) currentTarget;
                    if (message.what == 1) {
                        // The timer updates before the next tick is queued, so the chain lasts
                        // only while the view is reachable. Other what values are ignored and
                        // queue nothing. Something must send the first what-1 message, and sending
                        // it twice would run two chains.
                        liveOpView.updateTimer();
                        // Tick again in one second.
                        sendEmptyMessageDelayed(1, 1000);
                        return;
                    }
                }
                return;
            case 1:
                currentTarget = this.targetRef.get();
                if (currentTarget != null) {
                    levelSelectorBase = (LevelSelectorBase) currentTarget;
                    // arg1 is passed straight to loadLevels; other what values are ignored.
                    if (message.what == 1) {
                        levelSelectorBase.loadLevels(message.arg1);
                        return;
                    }
                }
                return;
            default:
                currentTarget = this.targetRef.get();
                if (currentTarget != null) {
                    BubblePopView2 bubblePopView2 = (BubblePopView2) currentTarget;
                    // what selects the event: 0 game over, 1 sound, 2 score change, 3 bubbles
                    // popped; other values are ignored.
                    switch (message.what) {
                        case 0:
                            GameOverListener gameOverListener = bubblePopView2.gameOverListener;
                            if (gameOverListener != null) {
                                boolean userTouchEvent;
                                // arg1 carries the score, and only arg2 == 1 marks a user touch;
                                // any other arg2 reads as false.
                                int score = message.arg1;
                                if (message.arg2 == 1) {
                                    userTouchEvent = true;
                                } else {
                                    userTouchEvent = false;
                                }
                                gameOverListener.onGameOver(score, userTouchEvent);
                                return;
                            }
                            return;
                        case 1:
                            // Plays only when sound is enabled in GameSettings and the view has a
                            // SoundPool, at full volume on both channels, priority 0, no loop and
                            // normal rate.
                            if (GameSettings.instance.soundEnabled) {
                                SoundPool soundPool = bubblePopView2.soundPool;
                                if (soundPool != null) {
                                    soundPool.play(bubblePopView2.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                                    return;
                                }
                                return;
                            }
                            return;
                        case 2:
                            ScoreUpdateListener scoreUpdateListener = bubblePopView2.scoreUpdateListener;
                            if (scoreUpdateListener != null) {
                                // arg1 carries the new score.
                                scoreUpdateListener.onScoreChanged(message.arg1);
                                return;
                            }
                            return;
                        case 3:
                            if (bubblePopView2.bubblePoppedListener != null) {
                                Position masterBubblePosition = null;
                                // Row, column, color, count and touch flag all come from the
                                // message's Bundle, not from its args.
                                Bundle data = message.getData();
                                BubblePoppedListener bubblePoppedListener = bubblePopView2.bubblePoppedListener;
                                // Missing bundle keys read as 0 or false.
                                masterBubblePosition = new Position(data.getInt("masterBubbleRow"), data.getInt("masterBubbleCol"));
                                int color = data.getInt("color");
                                int numberOfBubblesPopped = data.getInt("numberOfBubblesRemoved");
                                boolean isUserGenerated = data.getBoolean("isUserTouchEvent");
                                bubblePoppedListener.onBubblePopped(masterBubblePosition, color, numberOfBubblesPopped, isUserGenerated);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
        }
    }
}
