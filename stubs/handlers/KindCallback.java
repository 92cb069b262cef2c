// Stand-in for a library send-completion callback chosen by kind. Compile-level only.
package handlers;

public final class KindCallback {
    public final int kind;

    public KindCallback(int kind) {
        this.kind = kind;
    }
}
