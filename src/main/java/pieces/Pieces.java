/*
 * Holds the shared array of extra piece kinds, which is empty.
 */
package pieces;

/** The piece kinds in use (none beyond plain bubbles). */
public final class Pieces {
    public static final Piece[] pieces = new Piece[0];

    private Pieces() {
    }
}
