// Stand-in for Firebase datatransport's SQLiteEventStore.Function (compile-level).
package runtime;

public interface EventFunction {
    Object apply(Object input);
}
