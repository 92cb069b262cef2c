// Stand-in for a library send-completion callback chosen by kind. Compile-level only.
package handlers;

public final class KindCallback {
    public KindCallback(int kind) {
    }
}
