// Stand-in for Firebase Performance/telemetry start-up: logs whether collection is enabled.
package telemetry;

import android.content.Context;
import android.util.Log;

public final class Telemetry {
    public static void init(Context context, boolean enabled) {
        Log.i("FirebaseTelemetry", context.getPackageName() + ": collection " + (enabled ? "enabled" : "disabled"));
    }
}
