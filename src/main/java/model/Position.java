/*
 * Immutable, serializable row and column pair with value equality, usable as a map key or set
 * element.
 */
package model;

import java.io.Serializable;

/** A board cell address: row 0 is the bottom row, column 0 the right-hand column. */
public final class Position implements Serializable {
    public final int row;
    public final int col;

    public Position(int row, int col) {
        this.row = row;
        this.col = col;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Position && ((Position) o).row == row && ((Position) o).col == col;
    }

    @Override
    public int hashCode() {
        // Agrees with equals; (1,0) and (0,31) both hash to 31, and equals still tells them apart.
        return row * 31 + col;
    }

    @Override
    public String toString() {
        return "(" + row + "," + col + ")";
    }
}
