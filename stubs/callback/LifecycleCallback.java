// Stand-in for a Firebase component callback that creates the lifecycle observer.
package callback;

public interface LifecycleCallback {
    Object createLifecycleObserver();
}
