/*
 * Registers a caller's TaskCompletionSource with a ServiceConnector and passes a binding task to
 * it, all under the connector's lock. The source is added to manager.sources and gets a
 * ConnectionListener for its completion. bindCount is incremented on every call, and a message is
 * logged when the count was already above zero: a previous count of 0 logs nothing and leaves 1.
 * Exceptions from execute reach the callback through SafeTask.run.
 */
package app.binder;

import tasks.TaskCompletionSource;

/** A task that connects to the service. */
public final class ConnectTask extends SafeTask {

    public final ServiceConnector manager;
    public final TaskCompletionSource listener;
    public final SafeTask binding;

    public ConnectTask(
        ServiceConnector manager, TaskCompletionSource callback, TaskCompletionSource listener, SafeTask binding) {
        super(callback);
        this.listener = listener;
        this.binding = binding;
        this.manager = manager;
    }

    @Override
    public final void execute() {
        synchronized (manager.lock) {
            ServiceConnector manager = this.manager;
            TaskCompletionSource listener = this.listener;
            manager.sources.add(listener);
            listener.task.addOnCompleteListener(new ConnectionListener(manager, 28, listener));
            if (manager.bindCount.getAndIncrement() > 0)
                manager.logger.info("Already connected to the service.");

            ServiceConnector.process(manager, binding);
        }
    }
}
