// Stand-in for Google Analytics' OnEventListener (AppMeasurementSdk); compile only.
package app.events;

import android.os.Bundle;

public interface OnEventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
