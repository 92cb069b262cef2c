// Stand-in for the Google Mobile Ads IAdManager stub base; compile only.
package ads.client;

import android.os.IBinder;

public abstract class LiteAdManagerBase implements LiteAdManager {
    /**
     * Null in this stub; a real AIDL stub returns itself as its binder.
     */
    public IBinder asBinder() { return null; }
}
