/*
 * Holds one interstitial for a named placement, ordered against other slots by priority.
 * InterstitialLoadCallback sets interstitial. show() then wires a RewardListener for paid events
 * and an AdShowCallback on the ad, captures the response info that RewardListener passes along
 * with revenue events, and calls the ad's ʻ with the activity and a fresh RewardListener.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Cc;
import com.google.android.gms.internal.ads.Lc;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import g1.u2cd;

import ads.client.T_2;
import ads.client.q0_2;

import mediation.RewardedAd;

public final class AdSlot implements Comparable {
    public static final int DEFAULT_PRIORITY = 0;

    public final String placement;
    public final LevelPlayActivity activity;
    public int priority = DEFAULT_PRIORITY;

    public Lc interstitial = null;
    public String responseInfo = null;
    public RewardedAd adHolder = null;

    public AdSlot(final LevelPlayActivity activity, final String placement) {
        this.activity = activity;
        this.placement = placement;
        interstitial = null;
        responseInfo = null;
    }

    /**
     * Lower priority sorts first: priority 2 against 5 gives -1, equal priorities give 0, and a
     * null argument compares as greater with 1. A non-AdSlot argument throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        int ret = 1;

        if (other != null) {
            AdSlot o = (AdSlot) other;

            if (priority ==  o.priority)
                ret = 0;
            else if (priority < o.priority)
                ret = -1;
        }

        return ret;
    }

    /**
     * Returns false only when no interstitial is loaded; once one is, it returns true.
     */
    public final boolean show() {
        if (interstitial == null) {
            return false;
        }

        RewardListener paidListener = new RewardListener(this);
        try {
            Cc remote = interstitial.ʺ;
            if (remote != null) {
                remote.o3(new q0_2(paidListener));
            }
        } catch (RemoteException e) {
            q1.u2c7.ˈ("#007 Could not call remote method.", e);
        }

        Lc ad = interstitial;
        // The show callback is assigned straight onto a field of the ad, not through the remote
        // object.
        ad.ʼ.ˎ = new AdShowCallback(this, 1);
        T_2 info = null;
        try {
            Cc remote = ad.ʺ;
            if (remote != null) {
                info = remote.ʿ();
            }
        } catch (RemoteException e) {
            q1.u2c7.ˈ("#007 Could not call remote method.", e);
        }
        // Stored before the ad's ʻ is called, so RewardListener's paid-event handler can read
        // slot.responseInfo.
        responseInfo = new u2cd(info).ʺ();

        RewardListener cb = new RewardListener(this);
        interstitial.ʻ(activity, cb);
        return true;
    }
}
