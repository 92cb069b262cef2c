// Stand-in for AndroidX core's HandlerCompat.createAsync(Looper): an asynchronous Handler on API 28+.
package compat;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        // This stub calls the API 28 method directly, unlike HandlerCompat, which also works on
        // older versions.
        return Handler.createAsync(looper);
    }
}
