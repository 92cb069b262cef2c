/*
 * Executor fixed by a mode number. Mode 1 posts each runnable to the app runtime's disk I/O
 * executor, and mode 0 or any other value runs it at once on the caller's thread.
 */
package app.analytics;

import java.util.concurrent.Executor;

import app.runtime.AppRuntime;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                AppRuntime.getInstance().executors.diskIo.execute(runnable);
                return;
            default:
                runnable.run();
        }
    }
}
