package app.callbacks;

/**
 * Listener of an animation group; the group only checks that one is set.
 */
public interface AnimationListener {
}
