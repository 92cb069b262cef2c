// Stand-in for Google Mobile Ads' initialization listener (minified Ml): kind 1 marks the MobileAdsManager initialized.
package com.google.android.gms.internal.ads;

import java.util.List;

import client.MobileAdsManager;

public final class Ml implements G9 {
    public final MobileAdsManager manager;

    public Ml(MobileAdsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void x1(List statuses) {
        synchronized (manager.stateLock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
