/*
 * Shows the app-open ad when the app comes to the foreground. startedCount counts started
 * activities, and the checks run only when it goes from zero to one and the last stop was not a
 * configuration change. The checks run in order: ads enabled, not already showing, ad present and
 * under four hours old (otherwise a load starts), the activity is a FullScreenAdHost, and no other
 * full-screen ad is up. It then installs an AppOpenContentCallback, marks the ad as showing, hides
 * the banner and calls the ad's ʻ.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.L5;

import consent.ComponentDispatcher;

import mediation.FullScreenAdHost;

public final class AppOpenLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AppOpenAdManager manager;
    public boolean changingConfigurations = false;
    public int startedCount = 0;

    public AppOpenLifecycleCallbacks(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedCount++;
        // Moving between activities starts the next one before the last one stops, so the count
        // goes 1 to 2 to 1 and no ad shows; returning from the background goes 0 to 1.
        if (startedCount == 1 && !changingConfigurations) {
            ComponentDispatcher showCallback = new ComponentDispatcher(11);

            if (!manager.enabled) {
                Log.d("J0.\u02bd", "Ads are not enabled");
                return;
            }

            if (manager.showing) {
                Log.d("J0.\u02bd", "The app open ad is already showing.");
                return;
            }

            // app open ads count as expired after four hours
            if (manager.appOpenAd == null || System.currentTimeMillis() - manager.loadTime >= 4 * 3600 * 1000) {
                Log.d("J0.\u02bd", "The app open ad is not ready yet.");
                manager.loadAd(activity);
                return;
            }

            if (!(activity instanceof FullScreenAdHost)) {
                Log.d("J0.\u02bd", "Not the right type of activity.");
                return;
            }

            FullScreenAdHost host = (FullScreenAdHost) activity;

            if (host.isShowingFullScreenAd()) {
                Log.d("J0.\u02bd", "Show other full screen ad.");
                return;
            }

            Log.d("J0.\u02bd", "Will show ad.");

            L5 ad = manager.appOpenAd;
            ad.ʻ.ˎ = new AppOpenContentCallback(manager, host, showCallback, activity);
            // Set before the ad's ʻ is called, so another start during display is turned away by
            // the showing check.
            manager.showing = true;
            manager.setViewHidden(host, false);
            manager.appOpenAd.ʻ(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Recorded at every stop so that a rotation, which stops and restarts the activity, is not
        // taken as a return to the app.
        changingConfigurations = activity.isChangingConfigurations();
        startedCount--;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
