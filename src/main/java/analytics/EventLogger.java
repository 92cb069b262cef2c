/*
 * Wraps a FirebaseAnalytics instance so callers can log without checking it. logAdRevenue builds
 * the revenue bundle and sends it through logEvent.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The game's analytics listener: ad mediation, banner, rewarded and app-open events go to Firebase
 * Analytics through it.
 */
public final class EventLogger {
    public final FirebaseAnalytics analytics;

    public EventLogger(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public final void logEvent(String name, Bundle params) {
        // With a null instance every log call does nothing instead of throwing a
        // NullPointerException.
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }

    /**
     * Logs one paid ad event as "ad_revenue" (value in currency units, micros kept as well).
     */
    public final void logAdRevenue(long valueMicros, String currency, int precision, String placement, String responseInfo) {
        Bundle bundle = new Bundle();
        // Micros are divided by one million to give the currency value, e.g. 1,250,000 micros
        // become 1.25.
        bundle.putDouble("value", valueMicros / 1000000.0);
        bundle.putLong("value_micros", valueMicros);
        bundle.putString("currency", currency);
        bundle.putInt("precision", precision);
        bundle.putString("ad_unit_id", placement);
        bundle.putString("response_info", responseInfo);
        logEvent("ad_revenue", bundle);
    }
}
