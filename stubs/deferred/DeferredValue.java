// Stand-in for Firebase components' Deferred/Provider: a value that may become available.
package deferred;

public interface DeferredValue {
    Object get();
}
