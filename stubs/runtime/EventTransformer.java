// Stand-in for Firebase datatransport's Transformer (compile-level).
package runtime;

public interface EventTransformer {
    Object apply(Object input);
}
