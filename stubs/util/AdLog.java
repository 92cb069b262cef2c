// Stand-in for the Google Mobile Ads SDK logger (also util.AdLogger, adslog.AdLog, adsupport.AdLog): writes to logcat under "Ads".
package util;

import android.util.Log;

public final class AdLog {
    public static void debug(String message) { Log.d("Ads", message); }
    public static void info(String message) { Log.i("Ads", message); }
    public static void warn(String message) { Log.w("Ads", message); }
    public static void warn(String message, Throwable e) { Log.w("Ads", message, e); }
    public static void error(String message) { Log.e("Ads", message); }
    public static void error(String message, Throwable e) { Log.e("Ads", message, e); }
    public static void failure(String message, Throwable e) { Log.e("Ads", message, e); }
}
