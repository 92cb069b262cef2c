// Stand-in for the UMP SDK's thread helper: main-thread handler and main-thread check.
package messaging;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread.");
        }
    }
}
