/*
 * Holds one flying bubble's position and velocity; the constructor picks a random starting
 * velocity from the generator shared through BubbleBoardThread.
 */
package bubblepop.view;

import android.graphics.PointF;

/** A popped bubble thrown up and sideways, then falling off the view; velocities in board units per frame. */
public final class PoppingBubble {
    public final PointF position;
    public final int colour;
    public float vx;
    public float vy;
    public boolean skipFrame = true;

    public PoppingBubble(PointF position, int colour) {
        this.position = position;
        this.colour = colour;
        // vx falls in [-4, 4) and vy in (-12, -6], so every bubble starts out moving upward.
        this.vx = (BubbleBoardThread.RANDOM.nextFloat() - 0.5F) * 8F;
        this.vy = -6F - BubbleBoardThread.RANDOM.nextFloat() * 6F;
    }
}
