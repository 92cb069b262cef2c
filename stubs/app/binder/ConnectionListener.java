// Stand-in for Play Core's completion listener that a connect registers (kind 28); compile only.
package app.binder;

import tasks.OnTaskCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class ConnectionListener implements OnTaskCompleteListener {
    public ConnectionListener(ServiceConnector connector, int kind, TaskCompletionSource source) { }

    public void onComplete(Task task) { }
}
