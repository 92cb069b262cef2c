// Stand-in for Google Mobile Ads' client logger (minified q1.u2c7).
package q1;

import android.util.Log;

public final class u2c7 {
    public static void ˈ(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void ˇ(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
