// Stand-in for Google Mobile Ads' IOnPaidEventListener proxy; compile only.
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.n5;

public final class PaidEventListenerProxy extends n5 implements PaidEventListener {
    public PaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 0);
    }

    /**
     * This stub does nothing, whereas the real proxy sends the event over its binder.
     */
    public void onPaidEvent(PaidEventParcel event) { }

    public boolean hasNoListener() { return false; }
}
