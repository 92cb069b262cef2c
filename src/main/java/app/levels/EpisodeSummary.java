/*
 * Immutable per-episode totals that LevelScoreDatabase.readEpisodeSummaries builds from one
 * grouped cursor row: summed stars and completed level count.
 */
package app.levels;

public final class EpisodeSummary
{
    public final int episodeId;
    public final int stars;
    public final int completedLevels;

    public EpisodeSummary(int episodeId, int stars, int completedLevels)
    {
        this.episodeId = episodeId;
        this.stars = stars;
        this.completedLevels = completedLevels;
    }
}
