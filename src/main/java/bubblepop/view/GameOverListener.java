/*
 * Single-method callback; score is the board's final score.
 */
package bubblepop.view;

/** Told the final score when no group is left; userMove is true when a player's move ended the game. */
public interface GameOverListener {
    void onGameOver(int score, boolean userMove);
}
