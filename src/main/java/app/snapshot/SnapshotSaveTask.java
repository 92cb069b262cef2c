/*
 * Saves level scores to a named saved-game snapshot on a background thread and returns whether it
 * worked. It opens the snapshot, resolves any conflict, merges the new bytes with those already
 * stored, writes the result back with new metadata and commits it. Any step that fails is logged,
 * reported only when isRecoverable allows it, and ends the task with Boolean.FALSE.
 */
package app.snapshot;

import games.SnapshotsResult;
import requests.SnapshotOpenCall;

import tasks.TaskUtils;
import savedgames.Snapshot;
import savedgames.SnapshotMetadata;
import savedgames.SnapshotMetadataChange;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.data.BitmapTeleporter;

import reporting.ErrorReporter;

import client.SnapshotCommitCall;
import games.SnapshotsClient;

import app.adapter.TaggedAdapter;

import tasks.Task;

public final class SnapshotSaveTask extends AsyncTask {
	public final SnapshotsClient client;
	public final String snapshotName;
	/**
	 * This value is passed as maximize to both the conflict resolution and the final merge. It
	 * decides whether higher or lower scores win among entries with equal stars.
	 */
	public final boolean merge;
	public final byte[] data;
	public final Bitmap coverImage;
	public final String description;

	public SnapshotSaveTask(SnapshotsClient client, String name, boolean merge, byte[] data, Bitmap image, String description) {
		this.client = client;
		snapshotName = name;
		this.merge = merge;
		this.data = data;
		coverImage = image;
		this.description = description;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		Void[] unused = (Void[]) params;
		SnapshotsClient snapshotsClient = client;
		TaggedAdapter adapter = snapshotsClient.client;
		Task openTask = adapter.executeApiCall(new SnapshotOpenCall(snapshotName, 2));
		try {
			TaskUtils.await(openTask);
		}
		catch (Throwable e) {
			if (LevelScores.isRecoverable(e)) {
				ErrorReporter.getInstance()
						.report(e);
			}
			Log.e("\u02bf", "Exception during open task", e);
			return Boolean.FALSE;
		}

		boolean maximize = merge;
		SnapshotsResult result = (SnapshotsResult) openTask.getResult();
		Task resolvedTask = LevelScores.resolveConflict(snapshotsClient, result, 0, maximize);
		// resolveConflict returns null when a conflicting snapshot cannot be read.
		if (resolvedTask == null) {
			return Boolean.FALSE;
		}

		Snapshot snapshot;
		try {
			TaskUtils.await(resolvedTask);
		}
		catch (Throwable e) {
			if (LevelScores.isRecoverable(e)) {
				ErrorReporter.getInstance()
						.report(e);
			}
			Log.e("\u02bf", "Exception during snapshot completion task", e);
			return Boolean.FALSE;
		}

		snapshot = (Snapshot) resolvedTask.getResult();
		if (snapshot == null) {
			Log.e("\u02bf", "Null snapshot");
			return Boolean.FALSE;
		}

		byte[] oldData;
		try {
			oldData = snapshot.getSnapshotContents()
					.readFully();
		}
		catch (Throwable e) {
			if (LevelScores.isRecoverable(e)) {
				ErrorReporter.getInstance()
						.report(e);
			}
			Log.e("\u02bf", "Error while readFully() snapshot", e);
			return Boolean.FALSE;
		}

		// The new data is the first argument, so a stored entry replaces a new one when it has more
		// stars, or equal stars and a higher high score (a lower one when maximize is false). Levels
		// found only in the stored copy are added.
		final byte[] newData = LevelScores.mergeLevelData(data, oldData, maximize);
		snapshot.getSnapshotContents()
				.writeBytes(newData);
		// The stored snapshot's played time and progress are kept, with a progress of -1 passed as
		// null. The description comes from this task, and the cover is sent as a bitmap with no
		// URI.
		SnapshotMetadata metadata = snapshot.metadata;
		long progress = metadata.progressValue;
		Long progressValue = Long.valueOf(progress);
		Long playedTime = metadata.playedTime;
		if (progress == -1) {
			progressValue = null;
		}

		final SnapshotMetadataChange metadataChange =
				new SnapshotMetadataChange(description, playedTime, new BitmapTeleporter(coverImage),
						null, progressValue);

		// Commits the snapshot holding the merged bytes together with the metadata change. Only a
		// commit that completes without error leads to Boolean.TRUE.
		Task commitTask = adapter.executeApiCall(new SnapshotCommitCall(snapshot, metadataChange));
		try {
			TaskUtils.await(commitTask);
		}
		catch (Throwable e) {
			if (LevelScores.isRecoverable(e)) {
				ErrorReporter.getInstance()
						.report(e);
			}
			Log.e("\u02bf", "Error while commitAndClose() snapshot", e);
			return Boolean.FALSE;
		}
		Log.w("\u02bf", "Saved OK!");
		return Boolean.TRUE;
	}

}
