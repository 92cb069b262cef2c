/*
 * Holds a bubble board and its score, and provides the operations a move is built from. groupAt
 * finds a connected same-colour group, findGroups lists every group that can pop, collapse closes
 * gaps toward column 0 while moveCell records where each bubble came from, and settle marks the
 * game over when no group is left. loadRows replaces the board from a text spec, and clone makes
 * the copy kept for undo. Every cell is a non-null Cell created by the constructor, and all rows
 * have the same length.
 */
package bubblepop.view;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.TreeSet;

import model.Position;

/**
 * The board: cells[row][column] with row 0 at the bottom, colour 0 for an empty cell and 1..8 for
 * a bubble. score counts n(n-1) points per popped group of n, times pointsPerLevel.
 */
public final class GameState implements Cloneable, Serializable {

    /**
     * One generator shared by every board, seeded from the clock, so runs differ.
     */
    public static final Random random = new Random(System.currentTimeMillis());
    public static final int DEFAULT_COLUMNS = 10;
    public static final int DEFAULT_ROWS = 12;

    public Cell[][] cells;
    public int score;
    public int pointsPerLevel = 100;
    public boolean finished;
    /** Side gravity: collapse slides every row's bubbles toward column 0. */
    public boolean horizontalWrap;
    /** Emptied columns are refilled with queued columns. */
    public boolean refillEnabled;

    public GameState() {
        this(DEFAULT_COLUMNS, DEFAULT_ROWS);
    }

    /**
     * Rows come first in the array: cells.length is the row count and cells[0].length the column
     * count.
     */
    public GameState(int columns, int rows) {
        cells = new Cell[rows][columns];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                cells[y][x] = new Cell();
            }
        }
    }

    public int getColumns() {
        // A board with no rows reports zero columns instead of failing on cells[0].
        return cells.length == 0 ? 0 : cells[0].length;
    }

    /** Colour at (row, column); cells outside the board read as empty. */
    public int getColour(int row, int col) {
        // This bounds check lets groupAt probe neighbours past the edge without guarding each
        // probe.
        if (row < 0 || row >= cells.length || col < 0 || col >= getColumns()) {
            return 0;
        }
        return cells[row][col].colour;
    }

    public void setColour(int row, int col, int colour) {
        cells[row][col].colour = colour;
    }

    /**
     * Moves the bubble at (srcRow, srcCol) to the empty cell (dstRow, dstCol). The moved cell
     * remembers where it came from (falling) so the view can animate it.
     */
    public void moveCell(int dstRow, int dstCol, int srcRow, int srcCol) {
        // A move onto itself returns early; otherwise the lines below would clear the bubble they
        // had just written.
        if (dstRow == srcRow && dstCol == srcCol) {
            return;
        }
        int colour = getColour(srcRow, srcCol);
        // An empty source may land on any cell and leaves both cells empty; collapse relies on
        // this when it shifts whole columns, empty cells included.
        if (getColour(dstRow, dstCol) != 0 && colour != 0) {
            throw new RuntimeException("move new cell must be to an empty cell");
        }
        Cell src = cells[srcRow][srcCol];
        Cell dst = cells[dstRow][dstCol];
        dst.colour = colour;
        // A bubble already in flight keeps its first origin, so a bubble moved twice animates from
        // where it started, not from the middle cell.
        dst.falling = colour == 0 ? null : (src.falling != null ? src.falling : new Position(srcRow, srcCol));
        src.colour = 0;
        src.falling = null;
    }

    /** The distinct colours on the board, ascending. */
    public int[] getColours() {
        // The TreeSet drops duplicates and keeps colours sorted: a board holding 3, 1 and 3 yields
        // [1, 3].
        TreeSet<Integer> set = new TreeSet<>();
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                if (cell.colour > 0) {
                    set.add(cell.colour);
                }
            }
        }
        int[] out = new int[set.size()];
        int i = 0;
        for (int c : set) {
            out[i++] = c;
        }
        return out;
    }

    /** The cells of the same colour connected to (row, col) through edge neighbours; empty for an empty cell. */
    public Collection<Position> groupAt(int row, int col) {
        ArrayList<Position> group = new ArrayList<>();
        int colour = getColour(row, col);
        if (colour <= 0) {
            return group;
        }
        boolean[][] seen = new boolean[cells.length][getColumns()];
        seen[row][col] = true;
        group.add(new Position(row, col));
        // The list doubles as the breadth-first queue: i walks forward while new neighbours are
        // appended, and the loop ends once nothing new is added.
        for (int i = 0; i < group.size(); i++) {
            Position p = group.get(i);
            int[][] next = {{p.row + 1, p.col}, {p.row - 1, p.col}, {p.row, p.col + 1}, {p.row, p.col - 1}};
            for (int[] n : next) {
                // getColour runs first and returns 0 for out-of-board cells, which never equals a
                // positive colour, so seen is only indexed inside the board.
                if (getColour(n[0], n[1]) == colour && !seen[n[0]][n[1]]) {
                    seen[n[0]][n[1]] = true;
                    group.add(new Position(n[0], n[1]));
                }
            }
        }
        return group;
    }

    /** Every group of two or more, each once, in scan order (bottom row first). */
    public ArrayList<Collection<Position>> findGroups() {
        ArrayList<Collection<Position>> groups = new ArrayList<>();
        boolean[][] seen = new boolean[cells.length][getColumns()];
        for (int y = 0; y < cells.length; y++) {
            for (int x = 0; x < getColumns(); x++) {
                // Cells already covered by a found group are skipped, so each group is built once,
                // from its lowest row and leftmost cell.
                if (seen[y][x] || getColour(y, x) <= 0) {
                    continue;
                }
                Collection<Position> group = groupAt(y, x);
                for (Position p : group) {
                    seen[p.row][p.col] = true;
                }
                // Single bubbles are marked seen but not listed, since only groups of two or more
                // count.
                if (group.size() >= 2) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    /**
     * Closes up empty columns toward column 0. With horizontalWrap (side gravity) each row's
     * bubbles slide toward column 0 instead, which also closes empty columns.
     */
    public void collapse() {
        int columns = getColumns();
        if (horizontalWrap) {
            for (int y = 0; y < cells.length; y++) {
                int free = 0;
                // Row mode compacts each row on its own and keeps the bubbles' order: a row 0, 5,
                // 0, 2 becomes 5, 2, 0, 0.
                for (int x = 0; x < columns; x++) {
                    if (getColour(y, x) != 0) {
                        moveCell(y, free++, y, x);
                    }
                }
            }
            return;
        }
        // Column mode: free is the next column to fill, and a column counts as empty only if every
        // row in it is 0. Non-empty columns shift left whole, so columns A, empty, B become A, B,
        // empty.
        int free = 0;
        for (int x = 0; x < columns; x++) {
            boolean empty = true;
            for (int y = 0; y < cells.length && empty; y++) {
                empty = getColour(y, x) == 0;
            }
            if (!empty) {
                // A column already in place is left alone, so its bubbles get no falling origin
                // from this pass.
                if (free != x) {
                    for (int y = 0; y < cells.length; y++) {
                        moveCell(y, free, y, x);
                    }
                }
                free++;
            }
        }
    }

    /** Marks the board finished once no group of two or more is left. */
    public void settle() {
        // This scans the whole board through findGroups, so its cost grows with the number of
        // cells.
        finished = findGroups().isEmpty();
    }

    /**
     * Reads the board spec "<wrap> <refill> <columns> <rows> <colour> ...": items[2] and items[3]
     * give the size, then columns x rows colours follow, row 0 (bottom) first, column 0 first in
     * each row. The wrap and refill items are read by the caller.
     */
    public void loadRows(String[] items) throws ParseException {
        // All four header items must be present before any size is read; the wrap and refill items
        // are only counted here.
        if (items.length < 4) {
            throw new ParseException("Board spec too short", items.length);
        }
        int columns = parseValue(items[2]);
        int rows = parseValue(items[3]);
        // The size must be positive, and at least columns*rows colours must follow the header,
        // with extra items ignored; for example, 2 columns by 3 rows needs at least 10 items.
        if (columns <= 0 || rows <= 0 || items.length < 4 + columns * rows) {
            throw new ParseException("Board spec has no room for " + columns + "x" + rows, items.length);
        }
        GameState loaded = new GameState(columns, rows);
        for (int i = 0; i < columns * rows; i++) {
            // Colours outside 0..8 are rejected, with the item's index as the error offset.
            int colour = parseValue(items[4 + i]);
            if (colour < 0 || colour > 8) {
                throw new ParseException("Bad colour " + colour, 4 + i);
            }
            // Item i lands at row i / columns, column i % columns, so with 10 columns item 13
            // fills row 1, column 3.
            loaded.cells[i / columns][i % columns].colour = colour;
        }
        // The new cells are swapped in only after every item has parsed, so a bad spec leaves the
        // old board, score and finished flag untouched.
        cells = loaded.cells;
        // A loaded board starts at score 0 and not finished; pointsPerLevel and the two flags keep
        // their current values.
        score = 0;
        finished = false;
    }

    public static int parseValue(String item) throws ParseException {
        try {
            // Surrounding whitespace is trimmed, so " 7 " reads as 7; a null item throws
            // NullPointerException rather than ParseException.
            return Integer.parseInt(item.trim());
        } catch (NumberFormatException e) {
            // The offset here is 0; loadRows gives an item index only for bad colours.
            throw new ParseException("Not a number: " + item, 0);
        }
    }

    /** A deep copy without animation state, as kept for undo. */
    @Override
    public GameState clone() {
        // New Cell objects are built and only colours are copied, so changing the copy never
        // touches this board and the copy carries no in-flight moves.
        GameState copy = new GameState(getColumns(), cells.length);
        for (int y = 0; y < cells.length; y++) {
            for (int x = 0; x < getColumns(); x++) {
                copy.cells[y][x].colour = cells[y][x].colour;
            }
        }
        copy.score = score;
        copy.pointsPerLevel = pointsPerLevel;
        copy.finished = finished;
        copy.horizontalWrap = horizontalWrap;
        copy.refillEnabled = refillEnabled;
        return copy;
    }
}
