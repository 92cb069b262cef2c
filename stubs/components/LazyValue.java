// Stand-in for Firebase components' Lazy: creates its value on the first get().
package components;

import java.util.function.Supplier;

public final class LazyValue {
    private final Supplier<?> factory;
    private volatile Object value;

    public LazyValue(Supplier<?> factory) {
        this.factory = factory;
    }

    public Object get() {
        Object v = value;
        if (v == null) {
            synchronized (this) {
                if (value == null) {
                    value = factory.get();
                }
                v = value;
            }
        }
        return v;
    }
}
