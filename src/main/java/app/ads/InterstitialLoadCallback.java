/*
 * Stores the loaded interstitial in its AdSlot on success and clears it on failure, so
 * AdSlot.show() returns false after a failed load.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.Lc;

public final class InterstitialLoadCallback extends i1.u2ba {
    public final AdSlot slot;

    public InterstitialLoadCallback(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void ʽ(Object obj) {
        Lc ad = (Lc) obj;
        slot.interstitial = ad;
    }

    @Override
    public final void ʻ(g1.u2c8 err) {
        Log.d("\u02c8", err.ʻ);
        slot.interstitial = null;
    }
}
