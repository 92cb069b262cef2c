// Stand-in for Play Games Services v2's SnapshotsClient.SnapshotConflict (the stand-in store never makes one).
package conflicts;

import savedgames.Snapshot;

/**
 * Lacks the resolution contents that the library conflict offers for resolving it.
 */
public final class SnapshotConflict {
    public final String conflictId;
    public final Snapshot localSnapshot;
    public final Snapshot serverSnapshot;

    public SnapshotConflict(String conflictId, Snapshot localSnapshot, Snapshot serverSnapshot) {
        this.conflictId = conflictId;
        this.localSnapshot = localSnapshot;
        this.serverSnapshot = serverSnapshot;
    }
}
