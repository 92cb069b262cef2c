/*
 * Converts level scores between LevelScore lists, the local database and a byte format kept in
 * saved-game snapshots, and merges two such byte arrays. parseLevels reads three layouts, but
 * encodeLevels writes only the episode-grouped one, so merging two arrays yields that layout.
 * resolveConflict merges the local and server copies of a conflicting snapshot and resubmits the
 * result. saveGame encodes the database rows for a save task, and importLevelScores writes parsed
 * bytes back into the database.
 */
package app.snapshot;

import app.levels.LevelScore;
import app.levels.LevelScoreDatabase;

import games.SnapshotsResult;

import savedgames.Snapshot;
import savedgames.SnapshotContents;
import savedgames.SnapshotMetadata;
import savedgames.SnapshotMetadataChange;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.gms.internal.ads.cd;

import conflicts.SnapshotConflict;

import errors.ApiError;
import reporting.ErrorReporter;

import games.SnapshotsClient;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import tasks.Task;
import tasks.TaskExecutor;

public abstract class LevelScores {
	public static final int NO_ERROR;

	/**
	 * Builds a two-level lookup from episode id to a SparseArray of level to LevelScore. A later
	 * score with the same episode and level replaces the earlier one in the index.
	 */
	public static SparseArray indexByEpisode(final ArrayList list) {
		final SparseArray byEpisode = new SparseArray();

		for (int i = 0; i < list.size(); ++i) {
			final LevelScore levelScore = (LevelScore) list.get(i);
			Object episodeLevels = byEpisode.get(levelScore.episodeId);
			if (episodeLevels == null) {
				episodeLevels = new SparseArray();
				byEpisode.put(levelScore.episodeId, episodeLevels);
			}

			((SparseArray) episodeLevels).put(levelScore.level, levelScore);
		}

		return byEpisode;
	}

	/**
	 * Picks the layout from the first six bytes: four Byte.MAX_VALUE bytes followed by 0,0 or 0,1
	 * mark the two headed formats, and anything else is read as headerless 7-byte records. Entries
	 * with a negative episode id are dropped, and an array under seven bytes gives an empty list.
	 */
	public static ArrayList parseLevels(final byte[] data) {
		ArrayList levels;
		ByteBuffer buffer;
		if (data.length >= 6 && data[0] == Byte.MAX_VALUE && data[1] == Byte.MAX_VALUE &&
				data[2] == Byte.MAX_VALUE && data[3] == Byte.MAX_VALUE && data[4] == 0 &&
				data[5] == 0) {
			buffer = ByteBuffer.wrap(data)
					.order(ByteOrder.BIG_ENDIAN);
			// Fixed 9-byte records follow the header: short episode, int level, short score, byte
			// stars. A trailing partial record is ignored, so 26 bytes give (26-6)/9 = 2 records.
			int recordCount = (data.length - 6) / 9;
			levels = new ArrayList(recordCount);
			final SparseArray levelsSeenByEpisode = new SparseArray();

			int j;
			for (j = 0; j < 6; ++j) {
				buffer.get();
			}

			for (j = 0; j < recordCount; ++j) {
				final short episodeId = buffer.getShort();
				int level = buffer.getInt();
				final short score = buffer.getShort();
				final byte stars = buffer.get();
				if (episodeId >= 0) {
					SparseIntArray levelsSeen = (SparseIntArray) levelsSeenByEpisode.get(episodeId, null);
					if (levelsSeen == null) {
						levelsSeen = new SparseIntArray();
						levelsSeenByEpisode.append(episodeId, levelsSeen);
					}

					// Only the first record for an episode and level is kept; later duplicates are
					// skipped.
					if (levelsSeen.get(level, -1) == -1) {
						levelsSeen.put(level, 0);
						levels.add(new LevelScore(episodeId, level, score, stars));
					}
				}
			}
		}
		else if (data.length >= 6 && data[0] == Byte.MAX_VALUE && data[1] == Byte.MAX_VALUE &&
				data[2] == Byte.MAX_VALUE && data[3] == Byte.MAX_VALUE && data[4] == 0 &&
				data[5] == 1) {
			buffer = ByteBuffer.wrap(data)
					.order(ByteOrder.BIG_ENDIAN);
			// This is only a capacity bound: each level entry takes 3 bytes, so no more entries
			// than this can follow the header.
			int count = (data.length - 6) / 3;

			try {
				levels = new ArrayList(count);
			}
			catch (OutOfMemoryError error) {
				throw new RuntimeException("Input array size: " + data.length, error);
			}
			for (int j = 0; j < 6; ++j) {
				buffer.get();
			}

			// After the header come an episode count, then for each episode its id, a level count
			// and that many 3-byte entries. The level number is the entry's index within its
			// episode.
			short episodeCount = buffer.getShort();

			for (int j = 0; j < episodeCount; ++j) {
				short episodeId = buffer.getShort();
				int levelCount = buffer.getInt();

				for (int k = 0; k < levelCount; ++k) {
					byte stars = buffer.get();
					short highscore = buffer.getShort();
					// A placeholder entry marks a level without a score
					if ((stars != Byte.MIN_VALUE || highscore != Short.MIN_VALUE) && episodeId >= 0) {
						levels.add(new LevelScore(episodeId, k, highscore, stars));
					}
				}
			}
		}
		else {
			buffer = ByteBuffer.wrap(data)
					.order(ByteOrder.BIG_ENDIAN);
			// Headerless data is a run of 7-byte records: short episode, short level, short score,
			// byte stars. Bytes past the last whole record are ignored.
			int k = data.length / 7;
			levels = new ArrayList(k);
			final SparseIntArray seen = new SparseIntArray();

			for (int j = 0; j < k; ++j) {
				short episodeId = buffer.getShort();
				short level = buffer.getShort();
				short highscore = buffer.getShort();
				byte stars = buffer.get();
				if (episodeId >= 0) {
					// Packs episode and level into one int key so a single SparseIntArray can spot
					// duplicates; episode 1, level 5 gives 65536 + 5 = 65541.
					int key = (episodeId << 16) + level;
					if (seen.get(key, -1) == -1) {
						seen.put(key, 0);
						levels.add(new LevelScore(episodeId, level, highscore, stars));
					}
				}
			}
		}

		return levels;
	}

	/**
	 * Sorts the passed list in place and may remove entries from it, then writes the 0,1 layout.
	 * The sorted order must group each episode's scores together with levels ascending, or the
	 * first pass throws. Entries with a negative episode or a level outside 0 to 450000 are left
	 * out.
	 */
	public static byte[] encodeLevels(ArrayList levels) {
		Collections.sort(levels);
		final SparseIntArray maxLevels = new SparseIntArray();
		int lastEpisode = -1;
		int lastLevelV = -1;

		for (int i = 0; i < levels.size(); i++) {
			LevelScore levelScore = (LevelScore) levels.get(i);
			int episodeId = levelScore.episodeId;
			if (episodeId >= 0) {
				int level = levelScore.level;
				if (level >= 0 && level <= 450000) {
					if (lastEpisode != -1) {
						if (lastEpisode == episodeId) {
							if (lastLevelV > level) {
								throw new RuntimeException("lastLevel > level");
							}

							// An adjacent repeat of the same level is removed from the list, and
							// the index steps back so the next entry is not skipped.
							if (lastLevelV == level) {
								levels.remove(i);
								i--;
							}
						}
						else if (maxLevels.get(episodeId, -1) >= 0) {
							throw new RuntimeException("Episode appeared earlier");
						}
					}

					// Keeps the highest level seen for each episode, which sets how many entries
					// that episode's block holds.
					maxLevels.put(episodeId, Math.max(level, maxLevels.get(episodeId, level)));
					lastLevelV = level;
					lastEpisode = episodeId;
				}
			}
		}

		// Header of 8 bytes, then per episode its id, level count and 3 bytes per level
		int size = 8;

		for (int j = 0; j < maxLevels.size(); j++) {
			// Each episode needs 6 bytes for its id and count, plus 3 bytes for every level from 0
			// to its maximum. Levels 0 and 2 in one episode give 8 + 6 + 3*3 = 23 bytes.
			size += (maxLevels.get(maxLevels.keyAt(j)) + 1) * 3 + 6;
		}

		final byte[] data = new byte[size];
		final ByteBuffer bytebuf = ByteBuffer.wrap(data)
				.order(ByteOrder.BIG_ENDIAN);
		bytebuf.put(Byte.MAX_VALUE);
		bytebuf.put(Byte.MAX_VALUE);
		bytebuf.put(Byte.MAX_VALUE);
		bytebuf.put(Byte.MAX_VALUE);
		bytebuf.put((byte) 0);
		bytebuf.put((byte) 1);
		bytebuf.putShort((short) maxLevels.size());
		lastEpisode = -1;
		int lastLevel = -1;

		for (int i = 0; i < levels.size(); i++) {
			LevelScore levelScore = (LevelScore) levels.get(i);
			int episodeId = levelScore.episodeId;
			if (episodeId >= 0) {
				int level = levelScore.level;
				if (level >= 0 && level <= 450000) {
					// A new episode opens its block with the id and maxLevel + 1. Numbering
					// restarts at -1 so that gaps from level 0 onward are filled.
					if (lastEpisode != episodeId) {
						int maxLevel = maxLevels.get(episodeId, -1);
						if (maxLevel == -1) {
							throw new RuntimeException("Could not find max level for episode");
						}

						bytebuf.putShort((short) episodeId);
						bytebuf.putInt(maxLevel + 1);
						lastLevel = -1;
					}

					// A repeat that reaches this point is reported and not written, so it adds no
					// bytes to the block.
					if (lastLevel == level) {
						ErrorReporter.getInstance()
								.report(new RuntimeException("Duplicate level"));
					}
					else {
						// Fill the gap up to this level with placeholder entries
						while (++lastLevel < level) {
							// The pair that parseLevels drops.
							bytebuf.put(Byte.MIN_VALUE);
							bytebuf.putShort(Short.MIN_VALUE);
						}

						bytebuf.put((byte) levelScore.stars);
						bytebuf.putShort((short) levelScore.highscore);
						lastEpisode = episodeId;
						lastLevel = level;
					}
				}
			}
		}

		if (bytebuf.position() != size) {
			throw new RuntimeException(
					"Data did not fill the bytes buffer: Position: " + bytebuf.position() +
							", Size: " + size);
		}
		else {
			return data;
		}
 	}

	/**
	 * When only one array is null, the other is returned unchanged. Otherwise both are parsed and
	 * the union is re-encoded. For a level present in both, the A entry takes B's stars when B has
	 * more stars, or equal stars with a higher score (maximize) or lower score (not maximize). Its
	 * score becomes the max or min of the two. Levels found only in B are added as they are.
	 */
	public static byte[] mergeLevelData(final byte[] levelDataA, final byte[] levelDataB,final boolean maximize) {
		if (levelDataA == null && levelDataB == null) {
			throw new NullPointerException("Both level bytes are NULL");
		}
		else if (levelDataA == null) {
			return levelDataB;
		}
		else if (levelDataB == null) {
			return levelDataA;
		}
		else {
			final ArrayList levelList1 = parseLevels(levelDataA);
			final ArrayList levelList2 = parseLevels(levelDataB);
			final Object index = indexByEpisode(levelList1);
			// This is a shallow copy, so the updates below change the LevelScore objects that this
			// list shares with the first list.
			final ArrayList levelListMerged = new ArrayList(levelList1);

			for (int i = 0; i < levelList2.size(); ++i) {
				final LevelScore scoreB = (LevelScore) levelList2.get(i);
				final Object episodeLevels = ((SparseArray) index).get(scoreB.episodeId);
				if (episodeLevels == null) {
					levelListMerged.add(scoreB);
				}
				else {
					final LevelScore scoreA = (LevelScore) ((SparseArray) episodeLevels).get(
							scoreB.level);
					if (scoreA == null) {
						levelListMerged.add(scoreB);
					}
					else if (scoreA.stars <= scoreB.stars && (scoreA.stars !=
							scoreB.stars || (!maximize || scoreA.highscore <
							scoreB.highscore) && (maximize || scoreA.highscore >
							scoreB.highscore))) {
						// Example with maximize true: A has 2 stars and 500, and B has 3 stars and
						// 400. B has more stars, so A becomes 3 stars and keeps 500.
						scoreA.stars = Math.max(scoreA.stars, scoreB.stars);
						if (maximize) {
							scoreA.highscore = Math.max(scoreA.highscore,
									scoreB.highscore);
						}
						else {
							scoreA.highscore = Math.min(scoreA.highscore,
									scoreB.highscore);
						}
					}
				}
			}

			return encodeLevels(levelListMerged);
		}
	}

	/**
	 * With a conflict, merges the local and server data into the local snapshot, submits it as the
	 * resolution, and chains a ConflictResolver that calls back here with retryCount + 1. With no
	 * conflict, returns a new Task holding result.data. Returns null when either snapshot cannot
	 * be read, which the load and save tasks treat as failure.
	 */
	public static Task resolveConflict(final SnapshotsClient client, final SnapshotsResult result,
			final int retryCount, final boolean maximize) {
		Log.i("\u02bf", new StringBuilder("Save Result conflict: ").append(result.conflict != null)
				.toString());
		final SnapshotConflict conflict = result.conflict;
		if (conflict != null) {
			if (conflict == null) {
				throw new IllegalStateException("getConflict called when there is no conflict.");
			}

			if (conflict == null) {
				throw new RuntimeException("isConflict() == true && getConflict() == null");
			}

			final Snapshot local = conflict.localSnapshot;
			final Snapshot server = conflict.serverSnapshot;
			byte[] localData;
			byte[] serverData;
			try {
				localData = local.getSnapshotContents()
						.readFully();
				serverData = server.getSnapshotContents()
						.readFully();
			}
			catch (Throwable throwable) {
				if (isRecoverable(throwable)) {
					ErrorReporter.getInstance()
							.report(throwable);
				}

				return null;
			}

			// Local is the first argument, so a server entry wins with more stars, or with equal stars
			// and a higher high score (a lower one when maximize is false).
			byte[] mergedLevels = mergeLevelData(localData, serverData, maximize);
			local.getSnapshotContents()
					.writeBytes(mergedLevels);
			final SnapshotMetadata metadata = local.metadata;
			final String description = metadata.description;
			final long progress = metadata.progressValue;
			// A progress of -1 is passed on as null rather than as a value.
			Long progressValue = Long.valueOf(progress);
			final Long playedTime = metadata.playedTime;
			if (progress == -1) {
				progressValue = null;
			}
			final Uri coverImageUri = metadata.coverImageUri;
			// Keeps the local copy's description, played time, cover URI and progress. No bitmap
			// is given because the cover is kept by URI.
			final SnapshotMetadataChange metadataChange =
					new SnapshotMetadataChange(description, playedTime, null, coverImageUri, progressValue);
			final SnapshotContents contents = local.getSnapshotContents();
			final String snapshotId = metadata.snapshotId;
			final String conflictId = conflict.conflictId;
			// Submit the merged local snapshot as the resolution, then check the outcome for further conflicts
			final cd resolveCall = new cd(conflictId, snapshotId, metadataChange, contents, 22);
			final Task resolveTask = client.client.executeApiCall(resolveCall);
			final ConflictResolver resolver = new ConflictResolver(retryCount, client, maximize);
			return resolveTask.continueWithTask(TaskExecutor.DEFAULT, resolver);
		}
		else {
			final Task localTask = new Task();
			if (conflict != null) {
				throw new IllegalStateException("getData called when there is a conflict.");
			}

			localTask.setResult(result.data);
			return localTask;
		}
	}

	/**
	 * Encodes every EpisodeLevelScores row, ordered by episode and level, and starts a
	 * SnapshotSaveTask for the snapshot named Snapshot-0. A null context throws, while a null
	 * client only logs and saves nothing. overwrite becomes the task's merge flag.
	 */
	public static void saveGame(final Context context, final SnapshotsClient snapClient,
			final boolean overwrite, final LevelScoreDatabase db, final String description) {
		if (context == null) {
			throw new NullPointerException("Context");
		}
		else if (snapClient == null) {
			Log.d("\u02bf", "NULL snapshots client, not connected");
		}
		else {
			final String[] columnNames = LevelScoreDatabase.columnNames;
			final byte[] levelsToSave =
					encodeLevels(
							LevelScoreDatabase.readLevelScores(db.database.query("EpisodeLevelScores",
									columnNames, null, null, null, null,
									"episodeId, level")));
			final Drawable rawIcon = context.getPackageManager()
					.getApplicationIcon(context.getApplicationInfo());
			Bitmap applicationIcon;
			// The cover must be a Bitmap, so a non-bitmap icon is drawn onto a new ARGB_8888
			// bitmap of its intrinsic size.
			if (rawIcon instanceof BitmapDrawable) {
				applicationIcon = ((BitmapDrawable) rawIcon).getBitmap();
			}
			else {
				applicationIcon =
						Bitmap.createBitmap(rawIcon.getIntrinsicWidth(), rawIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				final Canvas canvas = new Canvas(applicationIcon);
				rawIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				rawIcon.draw(canvas);
			}

			Log.d("\u02bf", "Starting 'SaveGame'");
			new SnapshotSaveTask(snapClient, "Snapshot-0", overwrite, levelsToSave,
					applicationIcon, description).execute(new Void[0]);
		}
	}

	// Whether the error should be reported; status codes 20, 21 and 22 are not
	public static boolean isRecoverable(final Throwable throwable) {
		boolean gotValue = true;

		if (throwable instanceof ApiError) {
			final int statusCode = ((ApiError) throwable).status.statusCode;
			if (statusCode == 20 || statusCode == 21 || statusCode == 22) {
				gotValue = false;
			}
		}

		return gotValue;
	}

	/**
	 * Parses the bytes and passes each score to saveLevelScore along with the stored row for the
	 * same episode and level, or null when there is none.
	 */
	public static void importLevelScores(final LevelScoreDatabase db, final byte[] data) {
		ArrayList levelList = parseLevels(data);
		String[] column_names = LevelScoreDatabase.columnNames;
		final Object index =
				indexByEpisode(
						LevelScoreDatabase.readLevelScores(db.database.query("EpisodeLevelScores",
								column_names, null, null, null, null, "episodeId, level")));
		SQLiteDatabase sqlDatabase = db.database;
		// All saves run in one transaction. If any save throws, setTransactionSuccessful is
		// skipped and endTransaction rolls every write back.
		sqlDatabase.beginTransaction();

		try {
			for (int i = 0; i < levelList.size(); ++i) {
				LevelScore levelScore = (LevelScore) levelList.get(i);
				Object episodeLevels = ((SparseArray) index).get(levelScore.episodeId);
				if (episodeLevels == null) {
					db.saveLevelScore(levelScore, null);
				}
				else {
					db.saveLevelScore(levelScore, (LevelScore) ((SparseArray) episodeLevels).get(levelScore.level));
				}
			}

			sqlDatabase.setTransactionSuccessful();
		}
		finally {
			db.database.endTransaction();
		}
	}

	static {
		NO_ERROR = 0;
		Arrays.asList(new LevelScore[]{new LevelScore(0, 0, 0, 1), new LevelScore(0, 1, 0, 1),
				new LevelScore(0, 2, 0, 1), new LevelScore(0, 3, 0, 1), new LevelScore(0, 10, 0, 1),
				new LevelScore(0, 11, 0, 1), new LevelScore(1, 0, 0, 1),
				new LevelScore(1, 1, 0, 1), new LevelScore(1, 2, 0, 1),
				new LevelScore(1, 3, 0, 1), new LevelScore(1, 10, 0, 1),
				new LevelScore(1, 11, 0, 1)});
	}
}
