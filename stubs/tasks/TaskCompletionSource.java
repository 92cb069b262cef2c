// Stand-in for Play services Tasks' TaskCompletionSource (also async./app.tasks.TaskCompletionSource,
// tasks.CompletionSource, tasks.TaskSource, q2.u2c1): the producer side of a Task.
package tasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T value) {
        task.setResult(value);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public boolean trySetResult(T value) {
        return task.trySet(value, null);
    }

    public boolean trySetException(Exception e) {
        return task.trySet(null, e);
    }
}
