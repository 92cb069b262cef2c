// Stand-in for Google Mobile Ads' RewardedInterstitialAd (minified Lc): ʺ loads at once (an empty ad unit fails);
// ʻ shows the plain full-screen placeholder and grants the reward when shown, with a paid event.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.client.T_2;
import ads.client.q0_2;
import ads.client.u2d0;

public final class Lc {
    public final String adUnitId;
    public final Cc ʺ;
    public final u2d0 ʼ = new u2d0();
    public boolean shown;

    public Lc(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ʺ = new Cc(new T_2("rewarded_interstitial:" + adUnitId, "com.google.ads.mediation.admob.AdMobAdapter"));
    }

    /**
     * The callback runs at once on the calling thread, unlike the SDK, whose load answers later
     * after a network request.
     */
    public static void ʺ(Context context, String adUnitId, g1.u2bf request, i1.u2ba callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.ʻ(new g1.u2c8(1, "Invalid ad unit id"));
            return;
        }
        callback.ʽ(new Lc(adUnitId));
    }

    /** show(activity, onUserEarnedReward) */
    public void ʻ(Activity activity, final g1.u2ca rewardListener) {
        if (shown) {
            if (ʼ.ˎ != null) {
                ʼ.ˎ.ʼ(new g1.u2ba(1, "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        g1.u2d0.present(activity, "Rewarded ad", ʼ.ˎ, () -> {
            if (rewardListener != null) {
                rewardListener.ʻ();
            }
            if (ʺ.paidListener != null) {
                ʺ.paidListener.ʻ(new S0.u2bc(1, "USD", q0_2.valueMicros(adUnitId, 20000)));
            }
        });
    }
}
