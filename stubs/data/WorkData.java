// Stand-in for AndroidX WorkManager's Data (its log tag). Compile-level only.
package data;

public final class WorkData {
    public static final String TAG = "Data";
}
