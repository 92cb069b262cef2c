// Stand-in for Google Mobile Ads' rewarded ad implementation (minified O9): showing reports a paid event and the
// full-screen events to what the app set on its remote ʼ.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import ads.client.T_2;
import ads.client.l_2;
import ads.client.q0_2;

public final class O9 extends r1.u2ba {
    public final String adUnitId;
    public final l_2 ʼ;
    public boolean shown;

    public O9(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ʼ = new l_2(new T_2("rewarded:" + adUnitId, "com.google.ads.mediation.admob.AdMobAdapter"));
    }

    @Override
    public void ʻ(Activity activity) {
        if (shown) {
            if (ʼ.callback != null && ʼ.callback.ˎ != null) {
                ʼ.callback.ˎ.ʼ(new g1.u2ba(1, "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        g1.u2d0.present(activity, "Rewarded ad", ʼ.callback != null ? ʼ.callback.ˎ : null, () -> {
            if (ʼ.paidListener != null) {
                ʼ.paidListener.ʻ(new S0.u2bc(1, "USD", q0_2.valueMicros(adUnitId, 20000)));
            }
        });
    }
}
