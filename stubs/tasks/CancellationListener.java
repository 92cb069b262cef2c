// Stand-in for Play services Tasks' OnCanceledListener (also tasks.CompletionListener).
package tasks;

public interface CancellationListener {
    void onCanceled();
}
