// Stand-in for Play services Tasks' OnFailureListener (also tasks.FailureCallback).
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
