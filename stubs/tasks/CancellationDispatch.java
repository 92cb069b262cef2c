// Stand-in for a Play services Tasks internal (the holder of a cancel listener and its lock); compile only.
package tasks;

public class CancellationDispatch {
    public final Object lock = new Object();
    public Object listener;
}
