// Stand-in for Firebase components' Provider (a deferred value). Compile-level only.
package inject;

public interface DeferredValue {
    Object get();
}
