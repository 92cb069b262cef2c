// Stand-in for Google Mobile Ads' IOnPaidEventListener binder interface; compile only.
package ads.client;

import android.os.IInterface;

public interface PaidEventListener extends IInterface {
    void onPaidEvent(PaidEventParcel event);

    boolean hasNoListener();
}
