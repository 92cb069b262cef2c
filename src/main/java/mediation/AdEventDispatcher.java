/*
 * Forwards interstitial show and close events from the sources to the analytics loggers and the
 * screen's callbacks, keeping adShown in step. Sources call onShown and onClosed; each call
 * updates the flag first, then logs, then calls eventListener when one is set.
 */
package mediation;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Locale;

import analytics.EventLogger;
import callbacks.InterstitialCallbacks;

/**
 * The interstitial mediation of one screen: its sources (adapters), the analytics loggers, and the
 * screen's callbacks. Shows and closes are logged as "ads_interstital_<source>_show/close".
 */
public final class AdEventDispatcher {
    public final ArrayList adapters = new ArrayList();
    /**
     * Every element must be an EventLogger, since log casts each one.
     */
    public final ArrayList analyticsListeners = new ArrayList();
    /**
     * May stay null; both event methods check it before calling.
     */
    public InterstitialCallbacks eventListener;
    public boolean loadRequested;
    /**
     * True from onShown until onClosed; the constructor supplies its first value.
     */
    public boolean adShown;

    public AdEventDispatcher(int kind, boolean adShown) {
        this.adShown = adShown;
    }

    public final void onShown(BaseAd ad) {
        adShown = true;
        log(ad, "show");
        if (eventListener != null) {
            eventListener.onShown(ad);
        }
    }

    public final void onClosed(BaseAd ad) {
        adShown = false;
        log(ad, "close");
        if (eventListener != null) {
            eventListener.onClosed(ad);
        }
    }

    private void log(BaseAd ad, String action) {
        // A source named "House Ad" with action show gives ads_interstital_house_ad_show;
        // Locale.US keeps the lower-casing the same on every device language.
        String name = "ads_interstital_" + ad.getName().toLowerCase(Locale.US).replace(' ', '_') + "_" + action;
        // Each logger gets its own empty Bundle, so no logger sees parameters another one added.
        for (int i = 0; i < analyticsListeners.size(); i++) {
            ((EventLogger) analyticsListeners.get(i)).logEvent(name, new Bundle());
        }
    }
}
