// Stand-in for Google Mobile Ads' IRewardedAd remote (minified ads.client.l_2): keeps the paid listener, the
// full-screen callback and the response info of one loaded rewarded ad.
package ads.client;

import android.os.RemoteException;

public final class l_2 {
    public q0_2 paidListener;
    public u2d0 callback;
    public final T_2 info;

    public l_2(T_2 info) {
        this.info = info;
    }

    /** setOnPaidEventListener */
    public void O1(q0_2 listener) throws RemoteException {
        // This stub only keeps the listener in a field, whereas the real remote passes it over a
        // binder to the ad service.
        this.paidListener = listener;
    }

    /** setFullScreenContentCallback */
    public void P0(u2d0 callback) throws RemoteException {
        this.callback = callback;
    }

    /** getResponseInfo */
    public T_2 ˈ() throws RemoteException {
        return info;
    }
}
