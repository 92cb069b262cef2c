// Stand-in for a Firebase error callback (compile-level).
package logging;

public interface ErrorCallback {
    void onError(Exception error);
}
