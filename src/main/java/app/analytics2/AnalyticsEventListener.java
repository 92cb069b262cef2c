/*
 * Sends analytics events on to a handler chosen by kind. For kind 0 the target is a k1_2 whose ˏ
 * field holds a set of event names. Only names in that set are passed on, with code 2, to the k1_2
 * held in its ː field. The name is translated first when a mapping exists. Any other kind wraps
 * the event with its name, timestamp and params, and passes it with code 3 to the k1_2 behind a
 * TaggedAdapter.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k1_2;

import java.util.HashSet;

import app.events.EventNames;
import app.events.OnEventListener;

import app.adapter.TaggedAdapter;

import app.collection.NameSet;

public final class AnalyticsEventListener implements OnEventListener {
    public final int kind;
    public final Object target;

    public AnalyticsEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String eventName) {
        Object obj = this.target;
        // The kind fixed at construction decides how target is cast, so a mismatched pair fails
        // here with a ClassCastException.
        switch (this.kind) {
            case 0:
                k1_2 handler = (k1_2) obj;
                if (((HashSet) handler.ˏ).contains(eventName)) {
                    Bundle params = new Bundle();
                    NameSet excluded = EventFilter.EXCLUDED_NAMES;
                    String mapped = EventNames.translate(eventName, EventNames.FROM_NAMES, EventNames.TO_NAMES);
                    // When translate yields null the incoming name is sent unchanged under the
                    // "events" key.
                    if (mapped != null) {
                        eventName = mapped;
                    }
                    params.putString("events", eventName);
                    ((k1_2) handler.ː).f(2, params);
                }
                return;
            default:
                // Events without an origin, or whose name is in the excluded set, are dropped
                // silently on this path.
                if (origin == null || EventFilter.EXCLUDED_NAMES.contains(eventName)) {
                    return;
                }
                Bundle event = new Bundle();
                event.putString("name", eventName);
                event.putLong("timestampInMillis", timestamp);
                // The caller's bundle is nested as-is under "params" rather than merged into the
                // wrapper.
                event.putBundle("params", bundle);
                TaggedAdapter taggedAdapter = (TaggedAdapter) obj;
                ((k1_2) taggedAdapter.target).f(3, event);
                return;
        }
    }
}
