/*
 * A single-method move callback; PopViewAdapter drops moves of size zero or less instead of
 * forwarding them.
 */
package bubblepop.view;

import model.Position;

/** Told of every move: the tapped cell, its colour and group size (-1 and 0 for a move that popped nothing). */
public interface TaskListener {
    void onMove(Position target, int colour, int size, boolean userMove);
}
