/*
 * Checks analytics events and interceptor registrations by origin before passing them to the
 * measurement store. logEvent runs three EventValidator checks in order and silently drops the
 * event at the first failure. registerInterceptor accepts only the "fiam" and "clx" origins. It
 * wraps the listener, registers the wrapper with the PreferenceStore and keeps it per origin in a
 * concurrent map, so a second registration for an origin already held returns null.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.k1_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import app.adapter.TaggedAdapter;
import app.analytics2.AnalyticsEventListener;
import app.analyticsutil.EventValidator;
import common.Checks;
import app.interceptor.InterceptorToken;
import app.measurement.PreferenceStore;

public final class AnalyticsImpl implements AnalyticsComponent {
    public static volatile AnalyticsImpl instance;
    public final PreferenceStore measurementSdk;
    public final ConcurrentHashMap interceptors;

    public AnalyticsImpl(PreferenceStore measurementSdk) {
        // The store is null-checked before it is kept, since every event and registration goes
        // through it.
        Checks.checkNotNull(measurementSdk);
        this.measurementSdk = measurementSdk;
        this.interceptors = new ConcurrentHashMap();
    }

    public final void logEvent(String origin, String str, Bundle bundle) {
        // Reserved origins are dropped with no signal to the caller.
        if (EventValidator.reservedOrigins.contains(origin)) {
            return;
        }
        if (!EventValidator.isValidName(str, bundle)) {
            return;
        }
        if (!EventValidator.isValidEvent(origin, str, bundle)) {
            return;
        }
        // Only the pair of origin "clx" and event "_ae" gets "_r" set to 1, and this happens
        // before forwarding, so it writes into the caller's bundle.
        if ("clx".equals(origin) && "_ae".equals(str)) {
            bundle.putLong("_r", 1L);
        }
        G_2 g = (G_2) this.measurementSdk.service;
        g.ʿ(new J_2(g, origin, str, bundle, true, 2));
    }

    public final InterceptorToken registerInterceptor(String origin, k1_2 listener) {
        Object obj;
        if (EventValidator.reservedOrigins.contains(origin)) {
            return null;
        }
        // An empty origin skips this duplicate check but still ends with null, since it matches
        // neither accepted origin.
        if (!origin.isEmpty() && this.interceptors.containsKey(origin) && this.interceptors.get(origin) != null) {
            return null;
        }
        // Each accepted origin gets its own wrapper type and mode number for
        // AnalyticsEventListener.
        if ("fiam".equals(origin)) {
            k1_2 handler = new k1_2(1, false);
            handler.ː = listener;
            this.measurementSdk.registerListener(new AnalyticsEventListener(handler, 0));
            handler.ˏ = new HashSet();
            obj = handler;
        } else if ("clx".equals(origin)) {
            TaggedAdapter taggedAdapter = new TaggedAdapter(1, false);
            taggedAdapter.target = listener;
            this.measurementSdk.registerListener(new AnalyticsEventListener(taggedAdapter, 1));
            obj = taggedAdapter;
        } else {
            obj = null;
        }
        // The map entry is only recorded after a wrapper was built and registered.
        if (obj != null) {
            this.interceptors.put(origin, obj);
            return new InterceptorToken(1);
        }
        return null;
    }
}
