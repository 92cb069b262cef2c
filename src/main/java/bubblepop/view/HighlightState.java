/*
 * Tracks how long the board has gone unchanged and, once IDLE_MILLIS has passed since the last
 * reset, marks the cells of the largest group in mask and pulses the alpha of paint. Each update
 * first checks whether the board changed under an active highlight, by object identity or by
 * score, and resets the timer if so. Callers call update repeatedly, for example once per frame,
 * and call reset on any tap.
 */
package bubblepop.view;

import android.graphics.Paint;

import java.util.Collection;

import model.Position;

/**
 * Idle hint: after IDLE_MILLIS without a reset, the largest group on the board is marked in mask
 * and drawn with paint, whose alpha pulses. reset() clears it (a tap, a new board, any change).
 */
public final class HighlightState {
    public static final long IDLE_MILLIS = 5000L;

    public boolean enabled;
    public boolean active;
    public Paint paint;
    public boolean[][] mask;
    public long lastReset = System.currentTimeMillis();
    /**
     * These two fields record the board and score the highlight was computed for, so that a
     * replaced board or a changed score is noticed.
     */
    private GameState shownFor;
    private int shownScore;

    public void reset() {
        active = false;
        lastReset = System.currentTimeMillis();
        if (mask != null) {
            for (boolean[] row : mask) {
                java.util.Arrays.fill(row, false);
            }
        }
    }

    public void update(GameState board) {
        if (!enabled || board == null || board.finished) {
            active = false;
            return;
        }
        if (active && (board != shownFor || board.score != shownScore)) {
            // A move or undo not made by a tap changed the board under the highlight.
            reset();
        }
        long now = System.currentTimeMillis();
        if (!active && now - lastReset >= IDLE_MILLIS) {
            // The mask is reallocated only when the row or column count differs; otherwise it is
            // cleared in place.
            if (mask == null || mask.length != board.cells.length || mask[0].length != board.getColumns()) {
                mask = new boolean[board.cells.length][board.getColumns()];
            }
            for (boolean[] row : mask) {
                java.util.Arrays.fill(row, false);
            }
            Collection<Position> best = null;
            for (Collection<Position> group : board.findGroups()) {
                // Strict greater-than keeps the first of equally large groups, so a tie goes to
                // whichever group findGroups yields first.
                if (best == null || group.size() > best.size()) {
                    best = group;
                }
            }
            // When there are no groups, active stays false, so the search is repeated on every
            // later update.
            if (best == null) {
                return;
            }
            for (Position p : best) {
                mask[p.row][p.col] = true;
            }
            active = true;
            shownFor = board;
            shownScore = board.score;
        }
        if (active && paint != null) {
            // Alpha runs between 95 and 255 over a one-second cycle.
            double phase = ((now - lastReset) % 1000L) / 1000.0;
            // A phase of 0 gives 175 + 80 = 255 and a phase of 0.5 gives 175 − 80 = 95. The phase
            // counts from lastReset, so it is not zero when the highlight first appears.
            paint.setAlpha((int) (175 + 80 * Math.cos(phase * 2 * Math.PI)));
        }
    }
}
