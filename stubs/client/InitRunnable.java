// Stand-in for Google Mobile Ads' initialization task (InitRunnable): runs MobileAdsManager.initializeNow.
package client;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;

    public InitRunnable(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.settingsLock) {
            manager.initializeNow(context);
        }
    }
}
