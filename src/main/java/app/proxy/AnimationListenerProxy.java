/*
 * The constructor accepts the group but stores no reference, so every instance carries no state.
 */
package app.proxy;

import app.game.RatingPrompter;

/**
 * The listener an animation group (RatingPrompter in that role) hands to its animations; the
 * stand-in animations never report starts or ends, so it has nothing to relay.
 */
public final class AnimationListenerProxy {
    public AnimationListenerProxy(RatingPrompter group) {
    }
}
