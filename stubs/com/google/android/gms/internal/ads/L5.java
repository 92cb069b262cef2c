// Stand-in for Google Mobile Ads' AppOpenAd (minified L5): ʻ(activity) shows the plain full-screen placeholder with
// a paid event; ʺ is its remote, ʻ the holder of the app's FullScreenContentCallback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.RemoteException;

import ads.client.T_2;
import ads.client.q0_2;
import ads.client.u2d0;

public final class L5 {
    public final String adUnitId;
    public final Remote ʺ;
    public final u2d0 ʻ = new u2d0();

    public L5(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ʺ = new Remote(new T_2("app_open:" + adUnitId, "com.google.ads.mediation.admob.AdMobAdapter"));
    }

    /**
     * Unlike Lc and the SDK, nothing here stops a second show. The paid value is also fixed here,
     * where the ad response would set it.
     */
    public void ʻ(Activity activity) {
        g1.u2d0.present(activity, "App open ad", ʻ.ˎ, () -> {
            if (ʺ.paidListener != null) {
                ʺ.paidListener.ʻ(new S0.u2bc(1, "USD", q0_2.valueMicros(adUnitId, 15000)));
            }
        });
    }

    /** IAppOpenAd remote */
    public static final class Remote {
        public q0_2 paidListener;
        public final T_2 info;

        Remote(T_2 info) {
            this.info = info;
        }

        /** getResponseInfo */
        public T_2 ʻ() throws RemoteException {
            return info;
        }

        /** setOnPaidEventListener */
        public void r1(q0_2 listener) throws RemoteException {
            this.paidListener = listener;
        }
    }
}
