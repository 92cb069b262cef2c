/*
 * Wraps the writable SQLite database that holds EpisodeLevelScores rows, and turns cursors into
 * EpisodeSummary, LevelScore or LevelEntry objects. The constructor opens the database with a
 * short retry loop, and each static reader drains and then closes the cursor it is given.
 * getLevelScore and saveLevelScore read and write a single episode/level row. The insert and
 * update statements are compiled on first use and kept until close releases them together with the
 * database.
 */
package app.levels;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.SparseArray;

import common.DatabaseHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class LevelScoreDatabase
{
    /**
     * Query arguments are formatted with US digits and no grouping, so 12345 becomes "12345"
     * rather than "12,345".
     */
    public static final NumberFormat numberFormat;
    /**
     * This projection, in this column order, is used by getLevelScore and by
     * LevelSelectorBase.loadLevels.
     */
    public static final String[] columnNames = {"episodeId", "level", "highscore", "stars"};
    public final SQLiteDatabase database;
    public SQLiteStatement insertStatement;
    public SQLiteStatement updateStatement;

    static
    {
        numberFormat = NumberFormat.getIntegerInstance(Locale.US);
        numberFormat.setGroupingUsed(false);
    }

    public LevelScoreDatabase(Context context)
    {
        SQLiteOpenHelper helper = new DatabaseHelper(context, "LevelRecords.db", null, 3, 1);

        // The open is tried up to five times. retryCount drops to 4, 3, 2, 1 and 0 before the
        // attempts, the failures before the fifth wait 50 ms each, and the fifth failure is
        // rethrown.
        var retryCount = 5;

        SQLiteDatabase openedDatabase;

        while (true)
        {
            retryCount--;

            try
            {
                openedDatabase = helper.getWritableDatabase();
                break;
            }
            catch (SQLiteException e)
            {
                if (retryCount <= 0)
                    throw e;
                else
                {
                    try
                    {
                        Thread.sleep(50L);
                    }
                    catch (InterruptedException ignored) {}
                }
            }
        }

        database = openedDatabase;
    }

    /**
     * Accepts null and logs any exception from close instead of throwing, so it can run in finally
     * blocks without replacing the original error.
     */
    public static void closeCursor(Cursor cursor)
    {
        if(cursor != null)
        {
            try
            {
                cursor.close();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects a grouped query with episodeId, starsSum, scoreSum and completedLevels columns, and
     * keys each summary by episode id. A later row with the same id replaces the earlier one. A
     * missing column gives index -1, and getInt then fails. The cursor is closed either way.
     */
    public static SparseArray readEpisodeSummaries(Cursor cursor)
    {
        int episodeIdColumn = cursor.getColumnIndex("episodeId");
        int starsSumColumn = cursor.getColumnIndex("starsSum");
        int scoreSumColumn = cursor.getColumnIndex("scoreSum");
        int completedLevelsColumn = cursor.getColumnIndex("completedLevels");

        SparseArray episodeSummaries = new SparseArray();

        try
        {
            while (cursor.moveToNext())
            {
                int episodeId = cursor.getInt(episodeIdColumn);
                int stars = cursor.getInt(starsSumColumn);
                cursor.getInt(scoreSumColumn);
                int completedLevels = cursor.getInt(completedLevelsColumn);

                episodeSummaries.put(episodeId, new EpisodeSummary(episodeId, stars, completedLevels));
            }
        }
        finally
        {
            closeCursor(cursor);
        }

        return episodeSummaries;
    }

    /**
     * Builds one LevelScore per row in cursor order, with the list presized to the row count, and
     * closes the cursor even if reading fails.
     */
    public static ArrayList readLevelScores(Cursor cursor)
    {
        int episodeIdColumn = cursor.getColumnIndex("episodeId");
        int levelColumn = cursor.getColumnIndex("level");
        int highscoreColumn = cursor.getColumnIndex("highscore");
        int starsColumn = cursor.getColumnIndex("stars");

        ArrayList levelScores = new ArrayList(cursor.getCount());

        try
        {
            while (cursor.moveToNext())
            {
                var episodeId = cursor.getInt(episodeIdColumn);
                var level = cursor.getInt(levelColumn);
                var highscore = cursor.getInt(highscoreColumn);
                var stars = cursor.getInt(starsColumn);

                LevelScore newRecord = new LevelScore(episodeId, level, highscore, stars);
                levelScores.add(newRecord);
            }
        }
        finally
        {
            closeCursor(cursor);
        }

        return levelScores;
    }

    /**
     * Keeps only level and stars for the level grid, in the cursor's order. loadLevels relies on
     * that order being ascending by level.
     */
    public static ArrayList readLevelEntries(Cursor cursor)
    {
        var levelColumn = cursor.getColumnIndex("level");
        var starsColumn = cursor.getColumnIndex("stars");

        var levelEntries = new ArrayList(cursor.getCount());

        try
        {
            while (cursor.moveToNext())
            {
                var level = cursor.getInt(levelColumn);
                var stars = cursor.getInt(starsColumn);

                var newRecord = new LevelEntry(level, stars);
                levelEntries.add(newRecord);
            }
        }
        finally
        {
            closeCursor(cursor);
        }

        return levelEntries;
    }

    /**
     * Statements are closed before the database they were compiled against.
     */
    public final void close()
    {
        if (insertStatement != null)
            insertStatement.close();

        if (updateStatement != null)
            updateStatement.close();

        database.close();
    }

    public final LevelScore getLevelScore(int episodeId, int level)
    {
        var query = "((episodeId = ?)AND(level = ?))";

        var args = new String[]{LevelScoreDatabase.numberFormat.format(episodeId), LevelScoreDatabase.numberFormat.format(level)};

        // Because both keys are fixed, the result has at most one row unless duplicates exist, in
        // which case the first is taken. No match returns null.
        var cursor = database.query("EpisodeLevelScores", LevelScoreDatabase.columnNames, query, args, null, null, "episodeId, level");

        var records = LevelScoreDatabase.readLevelScores(cursor);

        if (records.isEmpty())
            return null;

        return (LevelScore)records.get(0);
    }

    /**
     * Compares the new result with previousLevelScore, which the caller reads for the same episode
     * and level, with null meaning no row yet. It then inserts, updates or writes nothing, and
     * returns true when a row was written. For example, with 2 stars/900 stored, 2/1200 updates,
     * 1/5000 writes nothing because fewer stars block the write, and 3/700 stores 3 stars with
     * highscore kept at 900.
     */
    public final boolean saveLevelScore(LevelScore newLevelScore, LevelScore previousLevelScore)
    {
        var db = database;

        var level = newLevelScore.level;
        var episodeId = newLevelScore.episodeId;

        var scoreIncrease = false;
        if (previousLevelScore == null)
        {
            if (insertStatement == null)
            {
                insertStatement = db.compileStatement("INSERT INTO EpisodeLevelScores (episodeId, level, highscore, stars) VALUES (?,?,?,?)");
            }

            // The statement is reused, so all four values are bound again on every call.
            insertStatement.bindLong(1, episodeId);
            insertStatement.bindLong(2, level);
            insertStatement.bindLong(3, newLevelScore.highscore);
            insertStatement.bindLong(4, newLevelScore.stars);

            var statement = insertStatement;

            // This is the same five-attempt, 50 ms retry as in the constructor, and the bindings
            // stay in place across attempts.
            var retryCount = 5;

            while (true)
            {
                retryCount--;

                try
                {
                    statement.executeInsert();
                    scoreIncrease = true;

                    break;
                }
                catch (SQLiteException e)
                {
                    if (retryCount <= 0)
                        throw e;
                    else
                    {
                        try
                        {
                            Thread.sleep(50L);
                        }
                        catch (InterruptedException e1)
                        {
                            e1.printStackTrace();
                        }
                    }

                }
            }
        }
        else if (newLevelScore.stars < previousLevelScore.stars)
        {
            // Never decrease stars

            scoreIncrease = false;
        }
        else if (newLevelScore.stars != previousLevelScore.stars || newLevelScore.highscore > previousLevelScore.highscore)
        {
            // The stored row is never lowered: each field takes the larger of old and new, and
            // newLevelScore is changed in place to the written values.
            newLevelScore.stars = Math.max(newLevelScore.stars, previousLevelScore.stars);
            newLevelScore.highscore = Math.max(newLevelScore.highscore, previousLevelScore.highscore);

            if (updateStatement == null)
            {
                updateStatement = db.compileStatement("UPDATE EpisodeLevelScores SET highscore = ?, stars = ? WHERE episodeId = ? AND level = ?");
            }

            updateStatement.bindLong(1, newLevelScore.highscore);
            updateStatement.bindLong(2, newLevelScore.stars);

            updateStatement.bindLong(3, episodeId);
            updateStatement.bindLong(4, level);

            // Unlike the insert, the update runs once with no retry.
            updateStatement.execute();

            scoreIncrease = true;
        }

        // Equal stars with no higher score reach no branch that writes, so false is returned.
        return scoreIncrease;
    }
}
