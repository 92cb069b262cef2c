/*
 * A single-method callback; PopViewAdapter forwards each call to the view's handler.
 */
package bubblepop.view;

/** Told the final score (in points) when a board is finished; userMove is true after a player's move. */
public interface ProgressListener {
    void onProgress(int score, boolean userMove);
}
