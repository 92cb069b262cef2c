/*
 * Manages the process-wide app-open ad. setEnabled stores the unit id and callback and starts a
 * load. loadAd requests a new ad unless one is already loading or a held ad is under four hours
 * old. AppOpenLoadCallback fills appOpenAd, responseInfo and loadTime and clears loading.
 * AppOpenLifecycleCallbacks reads enabled, showing, appOpenAd and loadTime to decide when to show,
 * and AppOpenContentCallback clears the ad and reloads it once it ends. setViewHidden hides an
 * activity's banner while the ad is up and restores it afterward.
 */
package app.ads;

import K1.e_2;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.L5;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.W5;
import com.google.android.gms.internal.ads.k7;
import com.google.android.gms.internal.ads.p7;

import java.util.ArrayList;

import client.ClientFlags;

import ads.AdBaseActivity;
import app.adapter.TaggedAdapter;
import app.game.PreferenceClickListener;
import mediation.FullScreenAdHost;

import sp.app.bubblePop.BubblePopApplication;

/**
 * Single shared instance. setEnabled only configures it and needs instance to be set already.
 */
public final class AppOpenAdManager {
    public String adUnitId = null;
    public L5 appOpenAd = null;
    /**
     * True from the start of loadAd until the load callback reports success or failure; it blocks
     * overlapping requests.
     */
    public boolean loading = false;
    public boolean showing = false;
    /**
     * Records whether setViewHidden made the banner invisible, so only a banner this class hid is
     * made visible again.
     */
    public boolean viewHidden = false;
    public PreferenceClickListener showCallback = null;
    public String responseInfo = null;
    /**
     * Time of the last successful load in milliseconds, checked against four hours (4 * 3600 *
     * 1000 = 14,400,000 ms) here and in the lifecycle callbacks.
     */
    public long loadTime = 0L;
    public final ArrayList listeners = new ArrayList<>();
    public boolean enabled = false;

    public static AppOpenAdManager instance;

    /**
     * Without an instance it logs and returns, changing nothing. The fields, including enabled,
     * are assigned before the unit id is checked, so enabling with a null id throws
     * NullPointerException after they are set.
     */
    public static void setEnabled(BubblePopApplication application, boolean enabled, String adUnitId, PreferenceClickListener showCallback) {
        if (instance == null) {
            Log.e("J0.\u02bd", "register() should be called first");
            return;
        }
        instance.adUnitId = adUnitId;
        instance.showCallback = showCallback;
        instance.enabled = enabled;

        if (enabled) {
            if (adUnitId == null) {
                throw new NullPointerException("Null ad unit while enabling app open ads");
            }

            instance.loadAd(application);
        }
    }

    public final void loadAd(Context context) {
        // a loaded ad stays usable for four hours
        if (loading || (appOpenAd != null && (System.currentTimeMillis() - loadTime < (4 * 3600 * 1000)))) {
            return;
        }

        loading = true;
        g1.u2bf request = new g1.u2bf(new TaggedAdapter(19));
        String unitId = adUnitId;
        AppOpenLoadCallback callback = new AppOpenLoadCallback(this);

        e_2.ˆ(context, "Context cannot be null.");
        e_2.ˆ(unitId, "adUnitId cannot be null.");
        e_2.ʼ("#008 Must be called on the main UI thread.");
        p7.ʺ(context);
        // When both flags are true the request goes to an executor and the method returns;
        // otherwise a W5 is built and its ʺ is called here. Both paths receive the same
        // AppOpenLoadCallback.
        if ((Boolean) Q7.ʽ.ː()) {
            k7 flag = p7.ma;
            if ((Boolean) ClientFlags.INSTANCE.flags.get(flag)) {
                // load on the background executor
                q1.u2bc.ʻ.execute(new A1.u2ba(context, unitId, request, callback, 4));
                return;
            }
        }
        new W5(context, unitId, request.ʺ, 3, callback).ʺ();
    }

    /**
     * With unhide false, the banner is hidden only if it is visible, and that is recorded. With
     * unhide true, it is shown again only if this class hid it, so a banner that was already
     * invisible stays invisible. The host must be an AdBaseActivity or the cast throws.
     */
    public final void setViewHidden(FullScreenAdHost host, boolean unhide) {
        View view = ((AdBaseActivity) host).bannerView;
        if (view == null) {
            return;
        }

        if (!unhide) {
            if (view.getVisibility() == View.VISIBLE) {
                viewHidden = true;
                view.setVisibility(View.INVISIBLE);
            } else {
                viewHidden = false;
            }
        } else {
            if (viewHidden) {
                view.setVisibility(View.VISIBLE);
                viewHidden = false;
            }
        }
    }
}
