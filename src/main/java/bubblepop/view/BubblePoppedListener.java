/*
 * Single-method callback, so a lambda can serve as the listener; count is the number of bubbles
 * removed.
 */
package bubblepop.view;

import model.Position;

/** Told of each popped group: the tapped cell, colour, how many bubbles went, and whether the player tapped. */
public interface BubblePoppedListener {
    void onBubblePopped(Position masterBubble, int colour, int count, boolean userMove);
}
