package pieces;

/** A board piece kind; the classic game has only plain bubbles. */
public final class Piece {
}
