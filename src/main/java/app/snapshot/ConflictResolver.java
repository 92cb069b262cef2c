/*
 * Feeds the result of a conflict resolution back into LevelScores.resolveConflict with the retry
 * count raised by one, so a snapshot that still conflicts is merged again.
 */
package app.snapshot;

import games.SnapshotsResult;

import games.SnapshotsClient;

import tasks.Continuation;
import tasks.Task;

public final class ConflictResolver implements Continuation {
	public final int retries;
	public final SnapshotsClient client;
	public final boolean maximize;

	public ConflictResolver(int retries, SnapshotsClient client, boolean maximize) {
		this.retries = retries;
		this.client = client;
		this.maximize = maximize;
	}

	@Override
	public final Object then(final Task task) {
		// Once the count reaches 10 this throws before reading the task, which ends the chain that
		// resolveConflict starts at 0.
		if (retries >= 10) {
			throw new RuntimeException("Could not resolve snapshot conflicts");
		}
		return LevelScores.resolveConflict(client, (SnapshotsResult) task.getResult(),
				retries + 1, maximize);
	}
}
