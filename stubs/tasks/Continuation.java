// Stand-in for Play services Tasks' Continuation: maps a finished task to the next task.
package tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
