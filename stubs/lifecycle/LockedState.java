// Stand-in for a Play services internal state guarded by its lock.
package lifecycle;

public class LockedState {
    public final Object lock = new Object();
    public boolean loaded;
}
