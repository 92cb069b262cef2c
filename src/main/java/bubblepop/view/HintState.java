/*
 * Plain holder of the tutorial hint's state; path starts empty and target starts null until a hint
 * is set up.
 */
package bubblepop.view;

import android.graphics.Paint;

import model.Position;

/** The tutorial hint: a group (path) shown over a dimmed board and a hand pointing at target. */
public final class HintState {
    public boolean active;
    public long startTime;
    public Paint paint = new Paint();
    public Position[] path = new Position[0];
    public Position target;
}
