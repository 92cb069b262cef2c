// Stand-in for Play Games Services v2's SnapshotsClient.DataOrConflict<Snapshot>.
package games;

import conflicts.SnapshotConflict;
import savedgames.Snapshot;

public final class SnapshotsResult {
    public final Snapshot data;
    public final SnapshotConflict conflict;

    public SnapshotsResult(Snapshot data, SnapshotConflict conflict) {
        this.data = data;
        this.conflict = conflict;
    }
}
