// Stand-in for Play services Tasks' Tasks helper (also util.TaskUtils, taskutil.TaskUtils, async.TaskUtils,
// app.taskutil.TaskFactory): completed tasks, waiting for a task, joining tasks.
package tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskUtils {
    public static Task forResult(Object value) {
        Task task = new Task();
        task.setResult(value);
        return task;
    }

    public static Task forException(Exception e) {
        Task task = new Task();
        task.setException(e);
        return task;
    }

    public static Object await(Task task) throws ExecutionException, InterruptedException {
        // There is no main-thread check here, whereas Play services' await throws
        // IllegalStateException on the main thread.
        task.waitComplete();
        return resultOf(task);
    }

    private static Object resultOf(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    /** Succeeds when every task succeeds, fails with the first failure once all are done. */
    public static Task whenAll(Collection<? extends Task> tasks) {
        Task out = new Task();
        List<Task> all = new ArrayList<>(tasks);
        AtomicInteger left = new AtomicInteger(all.size());
        if (all.isEmpty()) {
            out.setResult(null);
        }
        for (Task t : all) {
            t.addOnCompleteListener(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) {
                    Exception first = null;
                    for (Task each : all) {
                        if (first == null && each.getException() != null) {
                            first = each.getException();
                        }
                    }
                    // Fails with the first failure in list order as is, whereas Play services
                    // wraps failures in an ExecutionException.
                    out.trySet(null, first);
                }
            });
        }
        return out;
    }

    /** Completes with the list of the given tasks once all of them are done, whatever their outcome. */
    public static Task whenAllComplete(Task... tasks) {
        List<Task> all = Arrays.asList(tasks);
        Task out = new Task();
        whenAll(all).addOnCompleteListener(Runnable::run, done -> out.trySet(all, null));
        return out;
    }
}
