// Stand-in for Play Games Services v2's SnapshotsClient.commitAndClose(snapshot, change) call: stores the bytes and
// metadata in the local store; the result is the new SnapshotMetadata.
package client;

import api.ApiResult;
import games.ApiCall;
import games.GamesData;
import java.io.IOException;
import savedgames.Snapshot;
import savedgames.SnapshotMetadataChange;
import tasks.Task;
import tasks.TaskUtils;

public final class SnapshotCommitCall implements ApiCall {
    public final Snapshot snapshot;
    public final SnapshotMetadataChange change;

    public SnapshotCommitCall(Snapshot snapshot, SnapshotMetadataChange change) {
        this.snapshot = snapshot;
        this.change = change;
    }

    @Override
    public Task execute(ApiResult result) {
        try {
            return TaskUtils.forResult(new GamesData(result.context).commit(snapshot.metadata.snapshotId,
                    snapshot.getSnapshotContents(), change));
        } catch (IOException | RuntimeException e) {
            return TaskUtils.forException(e);
        }
    }
}
