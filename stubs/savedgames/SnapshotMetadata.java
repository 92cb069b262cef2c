// Stand-in for Play Games Services v2's SnapshotMetadata: what the store keeps beside a saved game's bytes
// (-1 marks an unknown played time or progress value).
package savedgames;

import android.net.Uri;

public final class SnapshotMetadata {
    public final String snapshotId;
    public final String description;
    public final Uri coverImageUri;
    public final long playedTime;
    public final long progressValue;
    public final long lastModifiedTimestamp;

    public SnapshotMetadata(String snapshotId, String description, Uri coverImageUri, long playedTime,
            long progressValue, long lastModifiedTimestamp) {
        this.snapshotId = snapshotId;
        this.description = description;
        this.coverImageUri = coverImageUri;
        this.playedTime = playedTime;
        this.progressValue = progressValue;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }
}
