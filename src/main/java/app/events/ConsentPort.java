/*
 * Runs one small action, picked by kind, when posted as a Runnable: kind 11 hides the given
 * activity's banner view and kind 13 sends message 1 to the classic view's handler. Every other
 * kind does nothing when run and only carries its owner and target fields.
 */
package app.events;

import android.view.View;

import ads.AdBaseActivity;

/**
 * Merged holder/runnable picked by kind: 2 a web message port (target), 6 an OSS-licence scroll
 * owner, 11 the banner's close listener (target is the AdBaseActivity whose banner it closes), 13 the
 * classic game's pop sound (target is the BubblePopView2).
 */
public final class ConsentPort implements Runnable {
    public final int kind;
    public Object owner;
    public Object target;

    public ConsentPort(int kind) {
        this.kind = kind;
    }

    public ConsentPort(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        // The two-argument form sets owner and target to the same object.
        this.owner = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                // The banner was closed: its slot is hidden until the next loadBanner.
                AdBaseActivity activity = (AdBaseActivity) target;
                // With no banner view nothing happens, so closing before any banner exists is a
                // no-op.
                if (activity.bannerView != null) {
                    activity.bannerView.setVisibility(View.GONE);
                }
                return;
            }
            // Sending a message instead of acting directly moves the sound onto the handler's
            // looper thread.
            case 13:
                // The game thread's pop: the view's handler plays the pop sound (message 1).
                ((com.garvorix.bubblePokeBase.surface.BubblePopView2) target).handler.sendEmptyMessage(1);
                return;
            default:
                return;
        }
    }
}
