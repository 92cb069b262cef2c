/*
 * Final fields are set once by the constructor; nameRes and leaderboardId hold string resource
 * ids. The thresholds array is stored as passed, so changing that array later changes the episode.
 */
package episodes;

/**
 * One level episode: its id, name, gzip level asset, the remote-config keys of its one-, two- and
 * three-star score factors and the string holding its leaderboard id. The gravity episode's
 * side-gravity flag is part of each board spec in its asset.
 */
public final class EpisodeInfo {
    public final int id;
    public final int nameRes;
    public final String assetPath;
    public final String[] thresholds;
    public final int leaderboardId;

    public EpisodeInfo(int id, int nameRes, String assetPath, String[] thresholds, int leaderboardId) {
        this.id = id;
        this.nameRes = nameRes;
        this.assetPath = assetPath;
        this.thresholds = thresholds;
        this.leaderboardId = leaderboardId;
    }
}
