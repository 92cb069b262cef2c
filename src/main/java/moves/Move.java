/*
 * Immutable pair of ints recording a single tap.
 */
package moves;

/**
 * One tap of a level play: the row (x) and column (y) of the popped cell, kept so the moves can be
 * saved with the instance state and logged with the result.
 */
public final class Move {
    /**
     * Both fields are final, so a recorded move cannot change after it is saved or logged.
     */
    public final int x;
    public final int y;

    public Move(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
