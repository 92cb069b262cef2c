// Stand-in for Play services' TelemetryLoggingClient; compile only.
package logging;

import android.content.Context;

import api.ApiSettings;
import common.ClientOptions;
import parcel.ParcelableData;
import tasks.Task;

public final class UsageLoggingClient {
    public static final Object API = new Object();

    public UsageLoggingClient(Context context, Object activity, Object api, ClientOptions options, ApiSettings settings) { }

    /**
     * Sends nothing and returns a new Task.
     */
    public Task logUsage(ParcelableData data) { return new Task(); }
}
