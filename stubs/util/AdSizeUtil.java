// Stand-in for the Google Mobile Ads main-thread handler holder (also util.MainThread).
package util;

import android.os.Handler;
import android.os.Looper;

public final class AdSizeUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
