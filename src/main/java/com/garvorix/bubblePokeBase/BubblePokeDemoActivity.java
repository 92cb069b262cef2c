/*
 * Sets up a self-playing demo screen. On create it fills the game view with a random board and,
 * after 2000 ms, posts a DemoAction built with this activity and 5. The lifecycle callbacks
 * release the view, resume the game, or clear the view's pending messages.
 */
package com.garvorix.bubblePokeBase;

import demo.DemoAction;

import android.app.Activity;
import android.os.Bundle;

import com.garvorix.bubblePokeBase.surface.BubblePopView2;

import java.util.Random;

public class BubblePokeDemoActivity extends Activity {

    public BubblePopView2 popView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bubble_poke_demo_activity);

        popView = (BubblePopView2) findViewById(R.id.gameView);
        popView.setUseDefaultViewMeasure(true);
        popView.setColorBlindMode(false);
        popView.setHintsEnabled(false);

        // generate a random game board
        StringBuilder boardData = new StringBuilder("");
        // The fixed header comes first, then 180 cell values follow it. Each value is from 1 to 4,
        // because nextInt(4) gives 0–3 and 1 is added; for example, a draw of 3 writes "4 ".
        boardData.append("0 0 10 18 ");
        Random random = new Random();
        for (int i = 0; i < 180; i++) {
            boardData.append(random.nextInt(4) + 1).append(" ");
        }

        popView.game.setBoard(boardData.toString(), false);

        // The action is posted on the view, so it runs on the UI thread once the 2000 ms delay has
        // passed.
        popView.postDelayed(new DemoAction(this, 5), 2000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        popView.release();
    }

    @Override
    public final void onResume() {
        super.onResume();

        popView.game.resume();
    }

    @Override
    public final void onPause() {
        super.onPause();

        popView.clearPendingMessages();
    }
}
