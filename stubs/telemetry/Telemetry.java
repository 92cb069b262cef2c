// Stand-in for Firebase Performance/telemetry start-up: records whether collection is enabled and logs it.
package telemetry;

import android.content.Context;
import android.util.Log;

public final class Telemetry {
    public static volatile boolean collectionEnabled;

    private Telemetry() {
    }

    public static void init(Context context, boolean enabled) {
        collectionEnabled = enabled;
        Log.i("FirebaseTelemetry", context.getPackageName() + ": collection " + (enabled ? "enabled" : "disabled"));
    }
}
