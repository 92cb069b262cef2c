package app.binder;

import tasks.CompletionSource;

/**
 * Runnable that reports exceptions thrown by {@link #execute()} to its completion
 * source, if one is set.
 */
public abstract class SafeTask implements Runnable {

    public final CompletionSource callback;

    public SafeTask() {
        this.callback = null;
    }

    public SafeTask(CompletionSource callback) {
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
            CompletionSource callback = this.callback;
            if (callback != null)
                callback.setException(e);
        }
    }
}
