/*
 * Receives the outcome of AppOpenAdManager.loadAd. On success (ʽ) it stores the ad and its
 * response info and attaches a paid-event listener, then clears loading and stamps loadTime. On
 * failure (ʻ) it only clears loading and logs, leaving any earlier ad in place.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.L5;

import g1.u2cd;

import ads.client.T_2;
import ads.client.q0_2;

import app.game.PreferenceClickListener;

public final class AppOpenLoadCallback extends i1.u2ba {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void ʽ(Object obj) {
        L5 ad = (L5) obj;
        manager.appOpenAd = ad;
        T_2 info;
        try {
            info = ad.ʺ.ʻ();
        } catch (RemoteException e) {
            q1.u2c7.ˈ("#007 Could not call remote method.", e);
            // A failed call leaves info null; the response info is still built from it.
            info = null;
        }
        manager.responseInfo = new u2cd(info).ʺ();
        L5 loadedAd = manager.appOpenAd;
        PreferenceClickListener paidListener = new PreferenceClickListener(this, 9);
        try {
            loadedAd.ʺ.r1(new q0_2(paidListener));
        } catch (RemoteException e) {
            q1.u2c7.ˈ("#007 Could not call remote method.", e);
        }
        // loading is cleared and loadTime stamped only after setup, so the four-hour window starts
        // when loading completes.
        manager.loading = false;
        manager.loadTime = System.currentTimeMillis();
        Log.d("J0.\u02bd", "onAdLoaded.");
    }

    @Override
    public final void ʻ(g1.u2c8 err) {
        manager.loading = false;
        Log.d("J0.\u02bd", "onAdFailedToLoad: " + err.ʻ);
    }
}
