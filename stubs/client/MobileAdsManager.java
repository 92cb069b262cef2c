// Stand-in for Google Mobile Ads' MobileAds singleton (minified client.MobileAdsManager): holds the settings manager
// (the lite no-op one, as on a device whose Play services cannot create it) and the initialization state.
package client;

import android.content.Context;
import android.os.RemoteException;

import ads.client.NoOpAdManagerService;
import ads.client.SettingsManagerStub;

public final class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    public final Object stateLock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingsManagerStub client;

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new NoOpAdManagerService();
        }
    }

    public void initializeNow(Context context) {
        try {
            ensureClient(context);
            client.initialize();
        } catch (RemoteException e) {
            util.AdLog.warn("MobileAdsSettingManager initialization failed", e);
        }
    }
}
