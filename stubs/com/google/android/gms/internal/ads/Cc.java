// Stand-in for Google Mobile Ads' rewarded interstitial remote (minified Cc): paid listener and response info.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.client.T_2;
import ads.client.q0_2;

public class Cc {
    public q0_2 paidListener;
    public final T_2 info;

    public Cc(T_2 info) {
        this.info = info;
    }

    /** setOnPaidEventListener */
    public void o3(q0_2 listener) throws RemoteException {
        this.paidListener = listener;
    }

    /** getResponseInfo */
    public T_2 ʿ() throws RemoteException {
        return info;
    }
}
