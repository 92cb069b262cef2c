/*
 * Loads the level scores kept in a saved-game snapshot into the local database. doInBackground
 * opens the snapshot, resolves conflicts with maximize set so higher scores win among equal stars,
 * reads the bytes and returns them. It returns null after any failure. onPostExecute imports
 * non-empty bytes into a new LevelScoreDatabase and closes it.
 */
package app.snapshot;

import app.levels.LevelScoreDatabase;

import games.SnapshotsResult;
import requests.SnapshotOpenCall;

import tasks.TaskUtils;
import savedgames.Snapshot;

import ads.BaseGamesActivity;

import android.os.AsyncTask;
import android.util.Log;

import reporting.ErrorReporter;

import games.SnapshotsClient;

import tasks.Task;

public final class SnapshotLoadTask extends AsyncTask {
	public final SnapshotsClient client;
	public final String snapshotName;
	public final BaseGamesActivity context;

	public SnapshotLoadTask(SnapshotsClient client, String name, BaseGamesActivity context) {
		this.client = client;
		snapshotName = name;
		this.context = context;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		 final Void[] unused = (Void[]) params;
		Log.d("\u02bf", "Starting background snapshot loading");
		byte[] data = null;
		final Task openTask =
				client.client.executeApiCall(new SnapshotOpenCall(snapshotName, 2));
		// Each failure below is reported only when isRecoverable allows it, is logged, and ends
		// the load with null.
		try {
			TaskUtils.await(openTask);
		}
		catch (Throwable e) {
			if (LevelScores.isRecoverable(e)) {
				ErrorReporter.getInstance()
						.report(e);
			}
			Log.e("\u02bf", "Exception during open task", e);
			return data;
		}
		SnapshotsResult result = (SnapshotsResult) openTask.getResult();
		Task snapshotLoadTask = LevelScores.resolveConflict(client, result, 0, true);
		Snapshot snapshot;
		// A null task means resolveConflict could not read a conflicting snapshot, so data stays
		// null.
		if (snapshotLoadTask != null) {
			try {
				TaskUtils.await(snapshotLoadTask);
			}
			catch (Throwable e) {
				if (LevelScores.isRecoverable(e)) {
					ErrorReporter.getInstance()
							.report(e);
				}
				Log.e("\u02bf", "Exception during snapshot completion task", e);
				return data;
			}
			snapshot = (Snapshot) snapshotLoadTask.getResult();
			if (snapshot == null) {
				Log.e("\u02bf", "Null snapshot");
			}
			else {
				try {
					data = snapshot.getSnapshotContents()
							.readFully();
				}
				catch (Throwable e) {
					if (LevelScores.isRecoverable(e)) {
						ErrorReporter.getInstance()
								.report(e);
					}
					Log.e("\u02bf", "Error while readFully() snapshot", e);
				}
			}
		}
		return data;
	}

	@Override
	public final void onPostExecute(Object result) {
		final byte[] output = (byte[]) result;
		// Nothing is imported for null or empty data, so a failed load leaves the database as it
		// was.
		if (output == null || output.length <= 0) {
			Log.e("\u02bf", "Failed loading from backup");
			return;
		}
		Log.d("\u02bf", "loadGame: sync loaded data to the database");
		final LevelScoreDatabase db = new LevelScoreDatabase(context);
		try {
			LevelScores.importLevelScores(db, output);
		}
		finally {
			// The database is closed even if the import throws.
			db.close();
		}
	}
}
