/*
 * Defines the episode list once and, in a static initializer, indexes it by id in a SparseArray,
 * so a lookup by id returns the same EpisodeInfo objects as the list.
 */
package episodes;

import android.util.SparseArray;

import com.garvorix.bubblePokeBase.R;

/**
 * The level episodes: 0 intro and 1 gravity, in list order and by id.
 */
public final class EpisodeRegistry {
    public static final EpisodeInfo[] EPISODES = {
            new EpisodeInfo(0, R.string.episode_intro_name, "levels/intro.gzip",
                    new String[]{"levels_intro_one_star_factor", "levels_intro_two_star_factor", "levels_intro_three_star_factor"},
                    R.string.leaderboard_intro),
            new EpisodeInfo(1, R.string.episode_gravity_name, "levels/gravity.gzip",
                    new String[]{"levels_gravity_one_star_factor", "levels_gravity_two_star_factor", "levels_gravity_three_star_factor"},
                    R.string.leaderboard_gravity)
    };

    public static final SparseArray<EpisodeInfo> episodes = new SparseArray<>();

    static {
        for (EpisodeInfo episode : EPISODES) {
            // Ids must be unique: a repeated id would overwrite the earlier entry in episodes
            // while both stay in EPISODES. get on an unknown id returns null.
            episodes.put(episode.id, episode);
        }
    }

    private EpisodeRegistry() {
    }
}
