// Stand-in for Play services Tasks' OnCompleteListener (also tasks.CompletionCallback).
package tasks;

public interface OnTaskCompleteListener {
    void onComplete(Task task);
}
