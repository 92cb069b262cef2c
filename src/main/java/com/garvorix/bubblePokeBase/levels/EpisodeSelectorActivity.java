/*
 * Episode list screen that shows the first two registered episodes, each with its completed-level
 * and star totals from the score database, and opens the tapped one through EpisodeClickListener.
 * onCreate delegates to initLayout, which makes the super.onCreate call and sets the layout.
 * onResume delegates to populateEpisodeList, which makes the super.onResume call, so the list is
 * rebuilt from the database on every resume. The background view is started on resume, paused on
 * pause and released on destroy.
 */
package com.garvorix.bubblePokeBase.levels;

import window.WindowHelper;

import base.BaseActivity;

import themes.ThemeUtils;

import app.levels.EpisodeClickListener;
import app.levels.EpisodeSummary;
import app.levels.LevelScoreDatabase;

import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garvorix.bubblePokeBase.R;
import com.garvorix.utils.games.theme.BackgroundThemeView;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;

import app.adapter.TaggedAdapter;

import episodes.EpisodeInfo;
import episodes.EpisodeRegistry;

public class EpisodeSelectorActivity extends BaseActivity {
    public BackgroundThemeView backgroundTheme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TaggedAdapter tags = TaggedAdapter.forContext(this);
        WindowHelper.configure(this, false);
        // initLayout calls super.onCreate and setContentView, so it must run before the
        // findViewById below.
        this.initLayout(savedInstanceState);
        this.backgroundTheme = findViewById(R.id.background_theme);
        int backgroundThemeType = ThemeUtils.parseBackgroundTheme(tags.getStringValue("ui_background_theme"));
        this.backgroundTheme.setBackgroundThemeType(backgroundThemeType);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.backgroundTheme.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.backgroundTheme.renderer.pause();
    }

    @Override
    public final void onResume() {
        // populateEpisodeList already calls super.onResume, so adding another call here would run
        // it twice.
        this.populateEpisodeList();
        this.backgroundTheme.start();
    }

    public final void initLayout(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("EpisodeSelectorActivity", "onCreate");
        setContentView(R.layout.level_selector_main);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        EpisodeInfo[] episodes = EpisodeRegistry.EPISODES;
    }

    public final void populateEpisodeList() {
        super.onResume();
        EpisodeInfo[] episodes = EpisodeRegistry.EPISODES;
        // Load database
        LevelScoreDatabase levelScores = new LevelScoreDatabase(this);
        SparseArray<EpisodeSummary> episodeSummaries;
        try {
            // Query for episode summary data
            episodeSummaries = LevelScoreDatabase.readEpisodeSummaries(levelScores.database.rawQuery(
                    "SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels" +
                            "  FROM EpisodeLevelScores GROUP BY episodeId", null));
        } finally {
            // Closed in finally so the database is released even if the query or parsing throws;
            // the summaries are used only after the close.
            levelScores.close();
        }
        // Prepare list for constructing with SimpleAdapter
        LinkedList<HashMap<String, String>> data = new LinkedList<>();
        // The formatter follows the default locale, so counts appear in that locale's digits and
        // grouping.
        final NumberFormat integerFormat = NumberFormat.getIntegerInstance();
        String ratioSeparator;
        {
            // Formatting zero shows which digits the locale uses; the empty check guards the
            // charAt calls.
            String zeroString = integerFormat.format(0);
            // Right-to-left digits use a backslash as the separator
            if (!zeroString.isEmpty() && (Character.getDirectionality(zeroString.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT || Character.getDirectionality(zeroString.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC || Character.getDirectionality(zeroString.charAt(0)) == Character.DIRECTIONALITY_ARABIC_NUMBER)) {
                ratioSeparator = " \\ ";
            } else
            {
                ratioSeparator = " / ";
            }
        }
        for (int episodeIndex = 0; episodeIndex < 2; episodeIndex++) // For each episode
        {
            HashMap<String, String> episodeData = new HashMap<>(); // New map data
            EpisodeInfo episode = episodes[episodeIndex]; // Get information about episode
            // Episodes with no rows in the table are absent from the SparseArray, so get returns
            // null for them.
            EpisodeSummary summary = episodeSummaries.get(episode.id);
            if (summary == null) // Check if summary is found
            {
                summary = new EpisodeSummary(episode.id, 0, 0); // No scores recorded for this episode
            }
            episodeData.put("list_complex_title", getString(episode.nameRes)); // Add title for the map
            episodeData.put("list_complex_caption", integerFormat.format(summary.completedLevels) + ratioSeparator + integerFormat.format(29000)); // Completed levels out of the episode total
            // Stars over a fixed 87000; for example, 12 stars in an English locale gives "12 /
            // 87,000".
            episodeData.put("list_complex_caption_stars", integerFormat.format(summary.stars) + ratioSeparator + integerFormat.format(87000)); // Stars out of the episode total
            data.add(episodeData); // Add the expended map for the list layout
        }
        // Prepare list of data to display to the user
        ListView mList = (ListView) findViewById(R.id.level_selector_list);
        // Keys in the String array map by position to the view ids in the int array, so both
        // arrays must stay in the same order.
        mList.setAdapter(new SimpleAdapter(
                this,
                data,
                R.layout.list_item_simple_ii_list_layout,
                new String[]{"list_complex_title", "list_complex_caption", "list_complex_caption_stars"},
                new int[]{R.id.list_complex_title, R.id.list_complex_caption, R.id.list_complex_caption_stars}
        ));
        // The listener is attached on every resume together with a fresh adapter, so it always
        // matches the rebuilt list.
        mList.setOnItemClickListener(new EpisodeClickListener(this));
    }
}
