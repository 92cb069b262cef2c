// Stand-in for the UMP SDK's form-loader runnable (minified, built with a kind); kind 23 loads the
// next form after one was shown.
package runnables;

import messaging.ConsentFormLoader;

public final class DispatchRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            ((ConsentFormLoader) target).load();
        }
    }
}
