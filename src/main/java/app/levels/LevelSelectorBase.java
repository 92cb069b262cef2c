/*
 * Base screen for picking a level within one episode. Each resume reads the episode id from the
 * PARAM_EXTRA_EPISODE extra, measures the row layout's columns and calls loadLevels. loadLevels
 * queries EpisodeLevelScores, fills gaps, appends unplayed levels, hands the list to
 * LevelGridAdapter and scrolls near the first unstarred entry. The options menu sets a stars
 * filter and reloads. startLevel uses request code 1, and a result for that code sets
 * resultReceived, which stops level 0 from auto-starting again.
 */
package app.levels;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.garvorix.bubblePokeBase.R;

import base.BaseActivity;
import episodes.EpisodeRegistry;
import app.norlatix.WeakHandler;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import java.util.ArrayList;

abstract public class LevelSelectorBase extends BaseActivity implements MenuItem.OnMenuItemClickListener
{
    /**
     * Index i of each array gives the text and image ids for column i, so a row can have at most
     * eight columns.
     */
    public final static int[] levelTextIds = {R.id.level_text_0, R.id.level_text_1, R.id.level_text_2, R.id.level_text_3, R.id.level_text_4, R.id.level_text_5, R.id.level_text_6, R.id.level_text_7};
    public final static int[] levelImageIds = {R.id.level_image_0, R.id.level_image_1, R.id.level_image_2, R.id.level_image_3, R.id.level_image_4, R.id.level_image_5, R.id.level_image_6, R.id.level_image_7};

    public ListView levelList;
    /**
     * 0 shows all levels, and 1 to 3 shows only levels with exactly that many stars.
     */
    public int starsFilter;
    public boolean resultReceived;

    /**
     * Counts the layout misses LevelGridAdapter reports during one load, and is reset to 0 before
     * every load.
     */
    public int errorCount;

    public final WeakHandler messageHandler = new WeakHandler(this, 1);

    /**
     * Counts columns from the left and stops at the first missing text view, so a gap in the ids
     * hides later columns. A row with no columns at all is an error.
     */
    public static int countColumns(View view)
    {
        int countViews;

        for (countViews = 0; countViews < levelImageIds.length && view.findViewById(levelTextIds[countViews]) != null; countViews++){}

        if (countViews == 0)
            throw new RuntimeException("Invalid 'levelColumnsPerScreen' - equals to zero");

        return countViews;
    }

    public static void startLevel(Activity activity, int selectedEpisode, int level)
    {
        var intent = new Intent(activity, LevelPlayActivity.class);

        intent.putExtra("PARAM_EXTRA_EPISODE", selectedEpisode);
        intent.putExtra("PARAM_EXTRA_LEVEL", level);

        // onActivityResult checks this request code.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any return for request code 1 counts, whatever the result code.
        if (requestCode == 1)
            resultReceived = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Log.v("\u02bc", "onCreate");

        setContentView(R.layout.level_selector);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // A freshly created screen may auto-start level 0 once.
        resultReceived = false;

        starsFilter = 0;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.level_selector, menu);

        // The checked item matches the starsFilter value 0 set in onCreate.
        menu.findItem(R.id.filter_all).setChecked(true);

        menu.findItem(R.id.filter_all).setOnMenuItemClickListener(this);
        menu.findItem(R.id.filter_one_star).setOnMenuItemClickListener(this);
        menu.findItem(R.id.filter_two_stars).setOnMenuItemClickListener(this);
        menu.findItem(R.id.filter_three_stars).setOnMenuItemClickListener(this);

        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        var itemId = item.getItemId();

        item.setChecked(true);

        // Any other item, filter_all included, clears the filter.
        if (itemId == R.id.filter_one_star)
            starsFilter = 1;
        else if (itemId == R.id.filter_two_stars)
            starsFilter = 2;
        else if (itemId == R.id.filter_three_stars)
            starsFilter = 3;
        else
            starsFilter = 0;

        errorCount = 0;

        // A throwaway row is inflated only to count its columns.
        var tempView = getLayoutInflater().inflate(R.layout.level_selector_row, null);

        var countColumns = countColumns(tempView);

        loadLevels(countColumns);

        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (getIntent() == null || getIntent().getExtras() == null)
        {
            // No intent or no extras received

            finish();
        }
        else
        {
            errorCount = 0;

            var tempView = getLayoutInflater().inflate(R.layout.level_selector_row, null);

            var countColumns = countColumns(tempView);

            loadLevels(countColumns);
        }
    }

    public final void loadLevels(int levelColumnsPerScreen)
    {
        // The extra is checked again here because loadLevels also runs from menu clicks.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("PARAM_EXTRA_EPISODE"))
        {
            Log.e("\u02bc", "Failed to get selected episode id from activity extra's");

            finish();

            return;
        }

        // Retrieve selected episode id
        var selectedEpisode = getIntent().getExtras().getInt("PARAM_EXTRA_EPISODE");

        // The episode id must be known to EpisodeRegistry.episodes, or the load throws.
        if (EpisodeRegistry.episodes.get(selectedEpisode) == null)
            throw new NullPointerException("episodeStaticData");

        // Each load opens its own database object, which is closed in finally even if the query
        // fails.
        var levelScoreDatabase = new LevelScoreDatabase(this);

        ArrayList levelScores;

        try
        {
            if (starsFilter == 0)
            {
                var query = "(episodeId = ?)";

                var args = new String[]{LevelScoreDatabase.numberFormat.format(selectedEpisode)};

                var cursor = levelScoreDatabase.database.query("EpisodeLevelScores", LevelScoreDatabase.columnNames, query, args, null, null, "episodeId, level");

                levelScores = LevelScoreDatabase.readLevelEntries(cursor);
            }
            else
            {
                // With a filter, only rows with exactly that many stars return, and the gap
                // filling and padding below are skipped.
                var query = "(episodeId = ?)AND(stars = ?)";

                var args = new String[]{LevelScoreDatabase.numberFormat.format(selectedEpisode), LevelScoreDatabase.numberFormat.format(starsFilter)};

                var cursor = levelScoreDatabase.database.query("EpisodeLevelScores", LevelScoreDatabase.columnNames, query, args, null, null, "episodeId, level");

                levelScores = LevelScoreDatabase.readLevelEntries(cursor);
            }
        }
        finally
        {
            levelScoreDatabase.close();
        }

        int levelCount;

        // levelCount only sizes the capacity hint. With no rows it is 200 plus the columns,
        // otherwise the highest stored level plus 201 plus the columns, clamped to 200..29000. For
        // example, a highest level of 49 with 4 columns gives 254.
        if (levelScores.isEmpty())
            levelCount = 200 + levelColumnsPerScreen;
        else
            levelCount = 201 + ((LevelEntry)levelScores.get(levelScores.size() - 1)).level + levelColumnsPerScreen;

        if (levelCount < 200)
            levelCount = 200;
        else if (levelCount > 29000)
            levelCount = 29000;

        levelScores.ensureCapacity(levelCount);

        // Drops levels outside 0..28999. The i-- makes the loop recheck the entry that slides into
        // slot i.
        for (var i = 0; i < levelScores.size(); i++)
        {
            var foundLevel = ((LevelEntry)levelScores.get(i)).level;

            if (foundLevel >= 29000)
            {
                Log.e("\u02bc", "Invalid level. Higher than maximum level in episode. Episode " + selectedEpisode + ", level " + ((LevelEntry)levelScores.get(i)).level);

                levelScores.remove(i);

                i--;
            }
            else if (foundLevel < 0)
            {
                Log.e("\u02bc", "Invalid level. Lower than 0. Episode " + selectedEpisode + ", level " + ((LevelEntry)levelScores.get(i)).level);

                levelScores.remove(i);

                i--;
            }
        }

        if (starsFilter == 0)
        {
            // Puts level 0 first when stored rows exist without it. With no rows at all, nothing
            // is added here and the padding below starts at level 0.
            if (!levelScores.isEmpty() && ((LevelEntry)levelScores.get(0)).level != 0)
                levelScores.add(0, new LevelEntry(0, 0));

            // Inserts a zero-star entry for each missing level. For levels 0 and 3, level 1 is
            // added at index 1, then 2 at index 2, giving 0, 1, 2, 3. This relies on the list
            // being ascending.
            for (int i = 0; i < levelScores.size() - 1;)
            {
                if (((LevelEntry)levelScores.get(i)).level + 1 < ((LevelEntry)levelScores.get(i + 1)).level)
                    levelScores.add(i + 1, new LevelEntry(((LevelEntry)levelScores.get(i)).level + 1, 0));

                i++;
            }

            int fillCount;
            if (levelColumnsPerScreen > 1)
            {
                // Append about 200 more levels, padded by the column count

                fillCount = 200 - levelScores.size() % levelColumnsPerScreen + levelColumnsPerScreen;
            }
            else
            {
                fillCount = 200;
            }

            // New levels continue from the list size, which is the next level number when the list
            // holds levels 0..n-1. The highest level added is 28999.
            for (int i = 0, level = levelScores.size(); level < 29000 && i < fillCount; i++, level++)
                levelScores.add(new LevelEntry(level, 0));
        }

        var entryCount = levelScores.size();

        int firstLockedLevel;

        // Finds the index of the first zero-star entry, and -1 means every entry has stars. In the
        // unfiltered list the index equals the level, and a filtered list never has a zero-star
        // entry.
        for (firstLockedLevel = 0; firstLockedLevel < entryCount; firstLockedLevel++)
        {
            if (((LevelEntry)levelScores.get(firstLockedLevel)).stars == 0)
                break;
        }

        if (firstLockedLevel >= entryCount)
            firstLockedLevel = -1;

        // When the first entry has no stars, level 0 starts at once unless a result has come back
        // since this screen was created. This can only happen unfiltered.
        if (firstLockedLevel == 0 && !resultReceived)
        {
            LevelSelectorBase.startLevel(this, selectedEpisode, 0);
        }

        levelList = (ListView)findViewById(R.id.levels);

        var levelGridAdapter = new LevelGridAdapter(this, entryCount, firstLockedLevel, levelColumnsPerScreen, levelScores);
        levelList.setAdapter(levelGridAdapter);

        int scrollRow;

        // Scrolls so the first unstarred entry's row sits about two rows below the top. For
        // example, index 25 with 4 columns gives row 6 - 2 = 4. With every entry starred, the list
        // goes to the last row.
        if (firstLockedLevel >= 0)
            scrollRow = firstLockedLevel / levelColumnsPerScreen - 2;
        else
            scrollRow = (entryCount - 1) / levelColumnsPerScreen;

        if (scrollRow < 0)
            scrollRow = 0;

        levelList.setSelection(scrollRow);
    }
}
