/*
 * moveCell sets falling when a bubble moves into a cell and clears it on the cell it leaves.
 */
package bubblepop.view;

import java.io.Serializable;

import model.Position;

/** One board cell: its colour (0 empty) and, while it animates in, the cell it came from. */
public final class Cell implements Serializable {
    public int colour;
    public Position falling;
}
