// Stand-in for Google Analytics' AppMeasurementSdk handle (its client and listener registration); compile only.
package app.measurement;

import app.events.OnEventListener;

public class PreferenceStore {
    public Object service;

    public void registerListener(OnEventListener listener) { }
}
