/*
 * Immutable value for one highscore row; the date is kept as text and the score as a float.
 */
package scores;

/** One row of the Highscores table (of the level it was read for). */
public final class ScoreEntry {
    public final String date;
    public final String who;
    public final float score;

    public ScoreEntry(String date, String who, float score) {
        this.date = date;
        this.who = who;
        this.score = score;
    }
}
