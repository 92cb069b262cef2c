// Stand-in for Play services Tasks' Task (minified q2.u2cd, also async.Task, app.tasks.Task, tasks.PendingTask):
// a result or an exception set once; listeners run on their executor when it completes.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            // There is no cancelled state here, whereas Play services also requires that the task
            // was not cancelled.
            return complete && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // Wraps the failure in a plain RuntimeException, whereas Play services throws
                // RuntimeExecutionException here.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    boolean trySet(T value, Exception e) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            lock.notifyAll();
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
        return true;
    }

    private void finish(T value, Exception e) {
        if (!trySet(value, e)) {
            // Throws a plain IllegalStateException, whereas Play services throws its subclass
            // DuplicateTaskCompletionException.
            throw new IllegalStateException("Task is already complete");
        }
    }

    void waitComplete() throws InterruptedException {
        synchronized (lock) {
            while (!complete) {
                lock.wait();
            }
        }
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public Task<T> addOnCompleteListener(OnTaskCompleteListener listener) {
        return addOnCompleteListener(TaskExecutor.DEFAULT, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnTaskCompleteListener listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(Executor executor, ResultAcceptor listener) {
        whenDone(executor, () -> {
            if (isSuccessful()) {
                listener.accept(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, FailureListener listener) {
        whenDone(executor, () -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        });
        return this;
    }

    /** The continuation's own task decides the outcome of the returned task. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task out = new Task();
        whenDone(executor, () -> {
            try {
                Task next = (Task) continuation.then(this);
                if (next == null) {
                    out.trySet(null, new NullPointerException("Continuation returned null"));
                } else {
                    next.whenDone(Runnable::run, () -> out.trySet(next.result, next.exception));
                }
            } catch (Exception e) {
                out.trySet(null, e);
            }
        });
        return out;
    }
}
