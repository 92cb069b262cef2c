/*
 * Handles a banner's paid event (kind 10) by taking the application context, loggers and ad unit
 * id from its DataSeries holder and passing them to record. PreferenceClickListener reuses record
 * for app-open and interstitial ads. record adds the event's value to the lifetime value and logs
 * ad revenue to each logger.
 */
package app.game;

import android.content.Context;
import android.view.View;

import java.util.List;

import analytics.EventLogger;
import app.ads.DataSeries;

/**
 * Paid-event listener by kind; 10 is the banner (target: its DataSeries holder): the value raises
 * the lifetime value and goes to the banner's analytics loggers.
 */
public final class PaidEventListener implements g1.u2cb {
    public final Object target;
    public final int kind;

    public PaidEventListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void ʿ(S0.u2bc adValue) {
        if (kind != 10) {
            return;
        }
        DataSeries holder = (DataSeries) target;
        // The context comes from the ad view, so a holder without a view still logs revenue but
        // adds nothing to the lifetime value; banners pass no response info.
        record(holder.adView != null ? ((View) holder.adView).getContext().getApplicationContext() : null, adValue,
                (List) holder.analyticsListeners, (String) holder.adUnitId, null);
    }

    /**
     * One paid event of any ad: its value raises the lifetime value (when a context is known) and
     * is logged as ad revenue by each of the loggers.
     */
    static void record(Context context, S0.u2bc adValue, List loggers, String adUnitId, String responseInfo) {
        // With a null context the lifetime value is left alone, but the loggers below still run.
        if (context != null) {
            LtvManager.INSTANCE.addLtv(context, adValue.ˏ);
        }
        // An empty list logs nothing; each element must be an EventLogger, or the cast throws.
        for (Object logger : loggers) {
            ((EventLogger) logger).logAdRevenue(adValue.ˏ, (String) adValue.ˑ, adValue.ː, adUnitId, responseInfo);
        }
    }
}
