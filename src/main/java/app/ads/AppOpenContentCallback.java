/*
 * Handles the end of an app-open ad. Both ʺ (dismissed) and ʼ (failed to show) clear the manager's
 * ad and showing flag, restore the banner hidden when the ad began, and request a new ad with the
 * stored activity.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import consent.ComponentDispatcher;

import mediation.FullScreenAdHost;

public final class AppOpenContentCallback extends g1.u2d0 {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final ComponentDispatcher showCallback;
    public final FullScreenAdHost host;

    public AppOpenContentCallback(AppOpenAdManager manager, FullScreenAdHost host, ComponentDispatcher showCallback, Activity activity) {
        this.manager = manager;
        this.host = host;
        this.showCallback = showCallback;
        this.activity = activity;
    }

    @Override
    public final void ʺ() {
        // appOpenAd must be cleared before loadAd, because loadAd returns early while a
        // non-expired ad is still held.
        manager.appOpenAd = null;
        manager.showing = false;
        manager.setViewHidden(host, true);
        Log.d("J0.\u02bd", "onAdDismissedFullScreenContent.");
        manager.loadAd(activity);
    }

    @Override
    public final void ʼ(g1.u2ba err) {
        manager.appOpenAd = null;
        manager.showing = false;
        manager.setViewHidden(host, true);
        Log.d("J0.\u02bd", "onAdFailedToShowFullScreenContent: " + err.ʻ);
        manager.loadAd(activity);
    }

    @Override
    public final void ʾ() {
        // Nothing changes here; showing and the hidden banner were already set when the ad was
        // started.
        Log.d("J0.\u02bd", "onAdShowedFullScreenContent.");
    }
}
