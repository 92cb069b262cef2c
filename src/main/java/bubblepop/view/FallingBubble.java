/*
 * Holds one moving bubble: copies of its start and end points, so later changes to the caller's
 * points do not affect it, plus its cell, colour and per-axis velocity.
 */
package bubblepop.view;

import android.graphics.PointF;

import model.Position;

/** A bubble moving from where it was to its new cell; vx, vy in board units per frame, 0 once arrived. */
public final class FallingBubble {
    public static final float SPEED = 3.3333333F;

    public final PointF position;
    public final PointF target;
    public final Position cell;
    public final int colour;
    public float vx;
    public float vy;
    public boolean skipFrame = true;

    public FallingBubble(PointF from, PointF to, Position cell, int colour) {
        this.position = new PointF(from.x, from.y);
        this.target = new PointF(to.x, to.y);
        this.cell = cell;
        this.colour = colour;
        // Each axis moves at the fixed SPEED toward the target, or 0 where start and end agree, so
        // a diagonal move covers about 1.41 times SPEED per frame.
        this.vx = Math.signum(to.x - from.x) * SPEED;
        this.vy = Math.signum(to.y - from.y) * SPEED;
    }
}
