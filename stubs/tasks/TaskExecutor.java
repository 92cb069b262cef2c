// Stand-in for Play services Tasks' TaskExecutors (minified q2.u2c6, also async.TaskExecutor): DEFAULT posts to
// the main thread, background runs on a worker thread.
package tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final Executor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "tasks-background");
        thread.setDaemon(true);
        return thread;
    });
}
