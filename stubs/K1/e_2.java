// Stand-in for Play services' Preconditions (minified K1.e_2): checkState, checkNotNull, checkMainThread.
package K1;

import android.os.Looper;

public final class e_2 {
    public static void ˇ(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static Object ˆ(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void ʼ(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
