// Stand-in for Play Core's requestInAppReview service call: the connected service answers with a no-op ReviewInfo.
package app.review;

import app.binder.SafeTask;
import tasks.TaskCompletionSource;

public final class RequestFlowCall extends SafeTask {
    public final TaskCompletionSource source;

    public RequestFlowCall(ReviewClient client, TaskCompletionSource callback, TaskCompletionSource source) {
        super(callback);
        this.source = source;
    }

    @Override
    public void execute() {
        source.trySetResult(new ReviewToken(null, true));
    }
}
