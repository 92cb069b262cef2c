// Stand-in for Play Games Services v2's SnapshotsClient.resolveConflict(conflictId, snapshotId, change, contents) call
// (minified cd; kind 22 is the only one built): commits the resolution and reopens the snapshot.
package com.google.android.gms.internal.ads;

import api.ApiResult;
import games.ApiCall;
import games.GamesData;
import games.SnapshotsResult;
import java.io.IOException;
import savedgames.SnapshotContents;
import savedgames.SnapshotMetadataChange;
import tasks.Task;
import tasks.TaskUtils;

public final class cd implements ApiCall {
    public final String snapshotId;
    public final SnapshotMetadataChange change;
    public final SnapshotContents contents;

    /**
     * conflictId is ignored here, unlike SnapshotsClient.resolveConflict, which resolves the
     * conflict that the id names; this stub only commits the snapshot by its id.
     */
    public cd(String conflictId, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents, int kind) {
        this.snapshotId = snapshotId;
        this.change = change;
        this.contents = contents;
    }

    @Override
    public Task execute(ApiResult result) {
        try {
            GamesData data = new GamesData(result.context);
            data.commit(snapshotId, contents, change);
            return TaskUtils.forResult(new SnapshotsResult(data.open(snapshotId), null));
        } catch (IOException | RuntimeException e) {
            return TaskUtils.forException(e);
        }
    }
}
