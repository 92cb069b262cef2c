// Stand-in for Play Games Services v2's Snapshot: metadata plus open contents.
package savedgames;

public final class Snapshot {
    public final SnapshotMetadata metadata;
    private final SnapshotContents contents;

    public Snapshot(SnapshotMetadata metadata, SnapshotContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
