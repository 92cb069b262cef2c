/*
 * Receives the result of a review-flow request. For kind 0 it stores a successful result on the
 * RatingPrompter for a later prompt, and it only logs a failure together with its exception.
 */
package app.game;

import android.util.Log;

import tasks.OnTaskCompleteListener;
import tasks.Task;

/**
 * Completion of a review-flow request, by kind; 0 (target RatingPrompter): a granted flow is kept
 * as its pendingInfo for the next prompt, a refused one is only logged.
 */
public final class ReviewRequestListener implements OnTaskCompleteListener {
    public final Object target;
    public final int kind;

    public ReviewRequestListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (kind != 0) {
            return;
        }
        RatingPrompter prompter = (RatingPrompter) target;
        if (task.isSuccessful()) {
            // A failure leaves any earlier pendingInfo in place.
            prompter.pendingInfo = task.getResult();
        } else {
            Log.d("\u02c0", "Review flow unavailable: " + task.getException());
        }
    }
}
