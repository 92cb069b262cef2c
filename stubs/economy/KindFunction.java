// Stand-in for a library transform function chosen by kind (passed to the session transport). Compile-level only.
package economy;

public final class KindFunction {
    public KindFunction(Object target, int kind) {
    }
}
