// Stand-in for a library transform function chosen by kind (passed to the session transport). Compile-level only.
package economy;

public final class KindFunction {
    public final Object target;
    public final int kind;

    public KindFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
