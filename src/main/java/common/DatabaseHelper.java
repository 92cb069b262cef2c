/*
 * A SQLiteOpenHelper whose schema is the single EpisodeLevelScores table. The framework calls
 * onCreate when the file is first made and onUpgrade when the stored version is lower than the one
 * passed in, and both end in the same create statement.
 */
package common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the level records database; kind 1 holds the EpisodeLevelScores table (one row per
 * episode and level with its best score and stars).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows only one row per episode and level pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS EpisodeLevelScores (episodeId INTEGER NOT NULL, level INTEGER NOT NULL, highscore INTEGER NOT NULL, stars INTEGER NOT NULL, PRIMARY KEY (episodeId, level))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Older files keep their rows; the table is only created where it is missing.
        onCreate(db);
    }
}
