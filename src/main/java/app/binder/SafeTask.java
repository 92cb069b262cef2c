package app.binder;

import tasks.TaskCompletionSource;

/**
 * Runnable that reports exceptions thrown by {@link #execute()} to its completion
 * source, if one is set.
 */
public abstract class SafeTask implements Runnable {

    public final TaskCompletionSource callback;

    public SafeTask() {
        this.callback = null;
    }

    public SafeTask(TaskCompletionSource callback) {
        this.callback = callback;
    }

    public abstract void execute();

    @Override
    public final void run() {
        // Only Exception is caught, so Errors still propagate. With no callback set, failures are
        // dropped silently.
        try {
            execute();

        } catch (Exception e) {
            TaskCompletionSource callback = this.callback;
            if (callback != null)
                callback.setException(e);
        }
    }
}
