/*
 * Wraps one rewarded ad for an ad unit as a BaseAd. load() clears the current ad and starts a
 * request; its RewardedLoadCallback later stores the loaded ad in rewardedAd, or nulls it on
 * failure, so isLoaded() turns true only after that callback runs. show() needs a loaded ad: it
 * attaches a paid-event listener and a show callback through the ad's remote object, records the
 * response info, then calls the ad's ʻ with the stored activity. RemoteExceptions from the remote
 * calls are logged and do not stop the show.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.O9;

import g1.u2cd;

import ads.client.T_2;
import ads.client.l_2;
import ads.client.q0_2;
import ads.client.u2d0;

import ads.AdBaseActivity;
import app.adapter.TaggedAdapter;
import app.game.PreferenceClickListener;
import mediation.BaseAd;

public final class AdMobAdapter2 extends BaseAd {
    public final AdBaseActivity activity;
    public final String adUnitId;
    public r1.u2ba rewardedAd;
    public String responseInfo;

    public AdMobAdapter2(AdBaseActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        rewardedAd = null;
        responseInfo = null;
    }

    @Override
    public final String getNetworkName() {
        return "AdMob";
    }

    @Override
    public final void load() {
        // Clearing first keeps isLoaded() false until the new request's callback stores an ad, so
        // show() returns false rather than reusing the old ad while a reload is pending.
        rewardedAd = null;

        g1.u2bf request = new g1.u2bf(new TaggedAdapter(19));

        // SecurityException and VerifyError from the load call are swallowed, which leaves
        // rewardedAd null and the adapter reporting not loaded.
        try {
            r1.u2ba.ʺ(activity, adUnitId, request, new RewardedLoadCallback(this));
        } catch (SecurityException e) {
        } catch (VerifyError e) {
        }
    }

    @Override
    public final boolean supportsPreload() {
        return true;
    }

    @Override
    public final boolean isLoaded() {
        return (rewardedAd != null);
    }

    @Override
    public final boolean show() {
        if (rewardedAd == null) {
            return false;
        }

        PreferenceClickListener paidListener = new PreferenceClickListener(this, 11);
        // Each remote call below rereads the ʼ field through this cast and skips its step when
        // that field is null.
        O9 ad = (O9) rewardedAd;
        try {
            l_2 remote = ad.ʼ;
            if (remote != null) {
                remote.O1(new q0_2(paidListener));
            }
        } catch (RemoteException e) {
            q1.u2c7.ˈ("#007 Could not call remote method.", e);
        }

        AdShowCallback showCallback = new AdShowCallback(this, 0);
        try {
            l_2 remote = ((O9) rewardedAd).ʼ;
            if (remote != null) {
                remote.P0(new u2d0(showCallback));
            }
        } catch (RemoteException e) {
            q1.u2c7.ˈ("#007 Could not call remote method.", e);
        }

        T_2 info = null;
        try {
            l_2 remote = ((O9) rewardedAd).ʼ;
            if (remote != null) {
                info = remote.ˈ();
            }
        } catch (RemoteException e) {
            q1.u2c7.ˈ("#007 Could not call remote method.", e);
        }
        // info stays null when the remote is absent or the call failed, and the u2cd wrapper is
        // built from it in every case.
        responseInfo = new u2cd(info).ʺ();

        // Any Throwable here is logged and turned into false, so callers get a plain result
        // without their own guard.
        try {
            rewardedAd.ʻ(activity);
        } catch (Throwable t) {
            Log.e("\u02c1", "Failed to show AdMob ad", t);
            return false;
        }

        return true;
    }
}
