// Stand-in for a Play services internal release callback (clears a loaded state).
package lifecycle;

public interface LifecycleListener {
    void release();
}
