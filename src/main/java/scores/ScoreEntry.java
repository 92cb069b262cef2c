package scores;

/** One row of the Highscores table. */
public final class ScoreEntry {
    public final String level;
    public final String date;
    public final String who;
    public final float score;

    public ScoreEntry(String level, String date, String who, float score) {
        this.level = level;
        this.date = date;
        this.who = who;
        this.score = score;
    }
}
