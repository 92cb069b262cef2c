package app.proxy;

import app.callbacks.AnimationListener;
import app.game.RatingPrompter;

/**
 * Relays the first start and the last end of an animation group's views to the group's listener.
 */
public final class AnimationListenerProxy {
    public final RatingPrompter group;
    public int ended;
    public boolean started;

    public AnimationListenerProxy(RatingPrompter group) {
        this.group = group;
    }

    public final void onAnimationStart() {
        if (!started) {
            started = true;
            if (group.pendingInfo != null) {
                ((AnimationListener) group.pendingInfo).onAnimationStart();
            }
        }
    }

    public final void onAnimationEnd() {
        if (++ended == ((java.util.ArrayList) group.activity).size()) {
            ended = 0;
            started = false;
            group.active = false;
            if (group.pendingInfo != null) {
                ((AnimationListener) group.pendingInfo).onAnimationEnd();
            }
        }
    }
}
