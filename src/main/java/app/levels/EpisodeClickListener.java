/*
 * Responds to a tap in the episode list by taking the tapped episode from EpisodeRegistry.EPISODES
 * and starting LevelSelectorActivity. The episode id travels in the PARAM_EXTRA_EPISODE extra, the
 * same key LevelSelectorBase.loadLevels reads back.
 */
package app.levels;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garvorix.bubblePokeBase.levels.EpisodeSelectorActivity;
import com.garvorix.bubblePokeBase.levels.LevelSelectorActivity;

import episodes.EpisodeRegistry;

public final class EpisodeClickListener implements AdapterView.OnItemClickListener
{
    public final EpisodeSelectorActivity selector;

    public EpisodeClickListener(EpisodeSelectorActivity selector)
    {
        this.selector = selector;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,  View view, int position, long id)
    {
        // The clicked position indexes EpisodeRegistry.EPISODES directly, so the list must show episodes in
        // that array's order.
        var e = EpisodeRegistry.EPISODES[position];

        var intent = new Intent(selector, LevelSelectorActivity.class);

        intent.putExtra("PARAM_EXTRA_EPISODE", e.id);

        // The new screen is started from the selector activity, so it opens on top of the episode
        // list.
        selector.startActivity(intent);
    }
}
