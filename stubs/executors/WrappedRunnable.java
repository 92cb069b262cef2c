// Stand-in for a Firebase executors wrapped runnable (built with a kind); compile only.
package executors;

public final class WrappedRunnable implements Runnable {
    public WrappedRunnable(Runnable command, int kind) { }

    public void run() { }
}
