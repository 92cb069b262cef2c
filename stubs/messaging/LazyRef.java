// Stand-in for the UMP SDK's lazily provided component reference.
package messaging;

public final class LazyRef {
    private final Object value;

    public LazyRef(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
