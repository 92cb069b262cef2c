// Stand-in for Play services Tasks' SuccessContinuation (also async.TaskListener): maps a result to the next task.
package tasks;

public interface TaskListener {
    Task then(Object result) throws Exception;
}
