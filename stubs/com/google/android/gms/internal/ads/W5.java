// Stand-in for Google Mobile Ads' app-open ad loader (minified W5): ʺ() loads at once, its result arriving on the main
// thread after the caller returns, as the SDK's does (an empty ad unit fails).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class W5 {
    public final String adUnitId;
    public final i1.u2ba callback;

    public W5(Context context, String adUnitId, Object request, int orientation, i1.u2ba callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void ʺ() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.ʻ(new g1.u2c8(1, "Invalid ad unit id"));
            return;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.ʽ(new L5(adUnitId)));
    }
}
