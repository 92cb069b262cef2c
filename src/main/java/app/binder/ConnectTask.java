package app.binder;

import layout.LayoutCallbacks;
import service.Binding;
import tasks.CompletionSource;

/** A task that connects to the service. */
public final class ConnectTask extends SafeTask {

    public final ConnectionManager manager;
    public final CompletionSource listener;
    public final Binding binding;

    public ConnectTask(
        ConnectionManager manager, CompletionSource callback, CompletionSource listener, Binding binding) {
        super(callback);
        this.listener = listener;
        this.binding = binding;
        this.manager = manager;
    }

    @Override
    public final void execute() {
        // Registration, the bind count update and processing all run under the manager's lock, so
        // concurrent connects see a consistent state.
        synchronized (manager.lock) {
            ConnectionManager manager = this.manager;
            CompletionSource listener = this.listener;
            manager.sources.add(listener);
            listener.task.addListener(new LayoutCallbacks(manager, 28, listener));
            // getAndIncrement returns the previous count, so only the first connect sees 0. Later
            // ones log, still increment the count and still call process.
            if (manager.bindCount.getAndIncrement() > 0)
                manager.logger.info("Already connected to the service.");

            ConnectionManager.process(manager, binding);
        }
    }
}
