// Stand-in for AndroidX ArchTaskExecutor (executors answers for itself); compile only.
package app.runtime;

import java.util.concurrent.Executor;

public final class AppRuntime {
    public final AppRuntime executors = this;
    public Executor diskIo;

    /**
     * Each call builds a new instance with diskIo null, unlike ArchTaskExecutor, which returns one
     * shared instance.
     */
    public static AppRuntime getInstance() { return new AppRuntime(); }
}
