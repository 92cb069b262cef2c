/*
 * When run, switches the demo activity's popView to auto play; every instance does this, whatever
 * kind it was made with.
 */
package demo;

import com.garvorix.bubblePokeBase.BubblePokeDemoActivity;

/** Delayed demo step; kind 5 sets the demo board playing itself. */
public final class DemoAction implements Runnable {
    public final BubblePokeDemoActivity activity;

    public DemoAction(BubblePokeDemoActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.popView.setAutoPlay(true);
    }
}
