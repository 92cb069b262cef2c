// Stand-in for a Play Games Services v2 internal: an API call held until sign-in settles (compile only; the
// stand-in never defers calls).
package games;

import tasks.TaskCompletionSource;

public final class ApiCallTask {
    public final Object call;
    public final TaskCompletionSource source;

    public ApiCallTask(Object call, TaskCompletionSource source) {
        this.call = call;
        this.source = source;
    }
}
