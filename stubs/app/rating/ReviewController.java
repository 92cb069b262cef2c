// Stand-in for Play Core's ReviewManager: launch() of a no-op ReviewInfo completes at once without showing anything.
package app.rating;

import android.app.Activity;
import android.content.Intent;

import app.review.ReviewClient;
import app.review.ReviewToken;
import tasks.Task;
import tasks.TaskUtils;

public final class ReviewController {
    public final Object client;

    public ReviewController(ReviewClient client) {
        this.client = client;
    }

    public Task launch(Activity activity, ReviewToken info) {
        if (info.isNoOp || info.pendingIntent == null) {
            return TaskUtils.forResult(null);
        }
        try {
            activity.startIntentSender(info.pendingIntent.getIntentSender(), new Intent(), 0, 0, 0);
        } catch (Exception e) {
            return TaskUtils.forException(e);
        }
        // Succeeds as soon as the intent is sent, whereas Play Core completes the task after the
        // review flow ends.
        return TaskUtils.forResult(null);
    }
}
