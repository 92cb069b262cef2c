// Stand-in for Firebase components' Deferred.DeferredHandler: told when a deferred value is ready.
package deferred;

public interface DeferredHandler {
    void onReady(DeferredValue value);
}
