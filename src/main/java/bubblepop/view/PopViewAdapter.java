/*
 * Bridges the game thread's listener callbacks to the view's handler by posting messages, so the
 * handling runs on the handler's thread rather than on the game thread.
 */
package bubblepop.view;

import android.os.Bundle;
import android.os.Message;

import com.garvorix.bubblePokeBase.surface.BubblePopView2;

import model.Position;

/**
 * Passes the game thread's reports to the view's handler (UI thread): a finished board as message
 * 0 (arg1 score, arg2 1 for a player's move) and a popped group as message 3 with its bundle.
 */
public final class PopViewAdapter implements ProgressListener, TaskListener {
    public final BubblePopView2 view;

    public PopViewAdapter(BubblePopView2 view) {
        this.view = view;
    }

    @Override
    public void onProgress(int score, boolean userMove) {
        // arg2 carries userMove as 1 or 0, because a Message's arg fields hold only ints.
        view.handler.sendMessage(Message.obtain(view.handler, 0, score, userMove ? 1 : 0));
    }

    @Override
    public void onMove(Position target, int colour, int size, boolean userMove) {
        // A move that popped nothing (size -1 or 0, per TaskListener) sends no message.
        if (size <= 0) {
            return;
        }
        // The receiving side must read these same key names.
        Bundle data = new Bundle();
        data.putInt("masterBubbleRow", target.row);
        data.putInt("masterBubbleCol", target.col);
        data.putInt("color", colour);
        data.putInt("numberOfBubblesRemoved", size);
        data.putBoolean("isUserTouchEvent", userMove);
        Message msg = Message.obtain(view.handler, 3);
        msg.setData(data);
        view.handler.sendMessage(msg);
    }
}
