package app.callbacks;

/**
 * Listener of an animation group's start and end.
 */
public interface AnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
