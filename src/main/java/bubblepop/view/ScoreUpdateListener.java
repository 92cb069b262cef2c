/*
 * A single-method callback; ScoreListener implements it to show the score on screen.
 */
package bubblepop.view;

/** Told the score (in points) whenever it changes. */
public interface ScoreUpdateListener {
    void onScoreChanged(int score);
}
