// Stand-in for Play Games Services v2's SnapshotMetadataChange(Entity): the fields a commit sets; null keeps the
// stored value.
package savedgames;

import android.net.Uri;
import com.google.android.gms.common.data.BitmapTeleporter;

public final class SnapshotMetadataChange {
    public final String description;
    public final Long playedTimeMillis;
    public final BitmapTeleporter coverImage;
    public final Uri coverImageUri;
    public final Long progressValue;

    public SnapshotMetadataChange(String description, Long playedTimeMillis, BitmapTeleporter coverImage,
            Uri coverImageUri, Long progressValue) {
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.coverImage = coverImage;
        this.coverImageUri = coverImageUri;
        this.progressValue = progressValue;
    }
}
