/*
 * Stored result for one level of one episode, read from and written to EpisodeLevelScores by
 * LevelScoreDatabase. Objects order by episode and then by level. highscore and stars are mutable
 * because saveLevelScore raises them in place to the larger of the old and new values before it
 * updates the row.
 */
package app.levels;

public final class LevelScore implements Comparable
{
    public final int episodeId;
    public final int level;
    public int highscore;
    public int stars;

    public LevelScore(int episodeId, int level, int highscore, int stars)
    {
        super();
        this.episodeId = episodeId;
        this.level = level;
        this.highscore = highscore;
        this.stars = stars;
    }

    @Override
    public final int compareTo(Object another)
    {
        // Comparing with anything other than a LevelScore fails at this cast.
        LevelScore l = (LevelScore)another;

        if (episodeId < l.episodeId)
            return -1;

        if (episodeId > l.episodeId)
            return 1;

        if (level < l.level)
            return -1;

        if (level > l.level)
            return 1;

        return 0;
    }
    @Override
    public final String toString()
    {
        return ("(" + "Stars = " + stars + ", " + "Highscore = " + highscore + ", " + "Level = " + level + ", " + "Episode = " + episodeId + ")");
    }
}
