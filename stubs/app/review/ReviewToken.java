// Stand-in for Play Core's ReviewInfo: the pending intent of the review flow, or a no-op flow.
package app.review;

import android.app.PendingIntent;

public final class ReviewToken {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewToken(PendingIntent pendingIntent, boolean isNoOp) {
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
}
