// Stand-in for Play services Tasks' OnSuccessListener (also tasks.SuccessListener).
package tasks;

public interface ResultAcceptor {
    void accept(Object result);
}
