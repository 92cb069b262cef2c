/*
 * For the highscore store, the context constructor opens or creates highscores.db in the app's
 * private storage, makes sure the Highscores table exists, and keeps the open database in ː. c
 * reads ranked rows from that database into ScoreEntry objects. The other constructor and f are
 * empty.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import scores.ScoreEntry;

/**
 * Merged helper picked by kind. Kind 5 is the classic highscore store: ː is the open database
 * holding the table Highscores (level, date, who, score), ˏ the SimpleDateFormat of its dates.
 * The caller closes the database.
 */
public final class k1_2 {
    public static final String HIGHSCORES_DB = "highscores.db";

    public Object ˏ;
    public Object ː;

    public k1_2(Context context, int kind) {
        SQLiteDatabase db = context.openOrCreateDatabase(HIGHSCORES_DB, Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes this statement harmless on every open after the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS Highscores (level TEXT NOT NULL, date TEXT, who TEXT, score REAL NOT NULL)");
        this.ː = db;
        this.ˏ = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    }

    /** Kinds 0/1: the analytics connector's fiam/clx listener holder (app.analytics; compile only). */
    public k1_2(int kind, boolean flag) {
    }

    /** The analytics connector's event callback (compile only). */
    public void f(int code, Bundle extras) {
    }

    /** At most limit scores of the level, best first when highestFirst, else lowest first. */
    public ArrayList c(int limit, String level, boolean highestFirst) {
        ArrayList<ScoreEntry> list = new ArrayList<>();
        // The level is bound as a query argument rather than pasted into the SQL. For example, a
        // limit of 10 with highestFirst gives ORDER BY score DESC LIMIT 10. Try-with-resources
        // closes the cursor even if reading fails.
        try (Cursor cursor = ((SQLiteDatabase) ː).query("Highscores", new String[]{"date", "who", "score"},
                "level = ?", new String[]{level}, null, null, highestFirst ? "score DESC" : "score ASC",
                String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                list.add(new ScoreEntry(cursor.getString(0), cursor.getString(1), cursor.getFloat(2)));
            }
        }
        return list;
    }
}
