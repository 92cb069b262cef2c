// Stand-in for the UMP SDK's background executor: runs each task on one (daemon) worker thread.
package messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor implements Executor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "UserMessagingPlatform");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
