/*
 * Builds the whole screen in code. onCreate reads the level and limits from the intent extras,
 * queries the score store through k1_2, turns each entry into a two-line list row, and shows a
 * ListView with fallback text when there are no rows. The extras bundle must be present.
 */
package com.garvorix.utils;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garvorix.bubblePokeBase.R;
import com.google.android.gms.internal.measurement.k1_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scores.ScoreEntry;

/**
 * Lists the stored highscores of one level key (EXTRA_LEVEL), titled EXTRA_LEVEL_NAME, at most
 * EXTRA_MAX_RESULTS of them, best first when EXTRA_HIGHEST_FIRST.
 */
public class HighscoresDisplayActivity extends Activity {
    public static final String EXTRA_LEVEL = "EXTRA_LEVEL";
    public static final String EXTRA_LEVEL_NAME = "EXTRA_LEVEL_NAME";
    public static final String EXTRA_HIGHEST_FIRST = "EXTRA_HIGHEST_FIRST";
    public static final String EXTRA_MAX_RESULTS = "EXTRA_MAX_RESULTS";

    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.highscores_title);
        Bundle extras = getIntent().getExtras();
        String level = extras.getString(EXTRA_LEVEL);
        boolean highestFirst = extras.getBoolean(EXTRA_HIGHEST_FIRST);
        // A missing EXTRA_MAX_RESULTS reads as 0, which becomes LIMIT 0 and so yields an empty
        // list.
        int maxResults = extras.getInt(EXTRA_MAX_RESULTS);

        List<Map<String, String>> rows = new ArrayList<>();
        NumberFormat format = NumberFormat.getIntegerInstance();
        k1_2 database = new k1_2(this, 5);
        try {
            ArrayList list = database.c(maxResults, level, highestFirst);
            for (int i = 0; i < list.size(); i++) {
                ScoreEntry entry = (ScoreEntry) list.get(i);
                Map<String, String> row = new HashMap<>();
                // The rank is the position in the sorted result. The integer format rounds the
                // score and groups digits by locale, so a first entry of 12345.0 shows as "1.
                // 12,345" in a US locale.
                row.put("score", (i + 1) + ". " + format.format(entry.score));
                row.put("date", entry.date + "  " + entry.who);
                rows.add(row);
            }
        } finally {
            ((SQLiteDatabase) database.ː).close();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(extras.getString(EXTRA_LEVEL_NAME));
        root.addView(name);
        TextView empty = new TextView(this);
        empty.setText(R.string.highscores_empty);
        root.addView(empty);
        listView = new ListView(this);
        // The ListView swaps visibility with this text, so the text shows only while there are no
        // rows.
        listView.setEmptyView(empty);
        // "score" fills text1, and "date" (the date plus the name) fills text2 of each row layout.
        listView.setAdapter(new SimpleAdapter(this, rows, R.layout.list_item_simple_ii_list_layout,
                new String[]{"score", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
        root.addView(listView);
        setContentView(root);
    }
}
