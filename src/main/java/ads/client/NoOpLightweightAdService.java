/*
 * Ad service whose two load methods fail asynchronously and whose other calls are ignored. v2 and
 * l3 each log an error and post a type-1 DispatchTask to the main handler, which calls a(1) on the
 * given callback. The getters return false, null, an empty string or a new Bundle.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Bc;
import com.google.android.gms.internal.ads.Fc;
import com.google.android.gms.internal.ads.Jc;
import com.google.android.gms.internal.ads.Kc;
import com.google.android.gms.internal.ads.Oc;
import com.google.android.gms.internal.ads.zc;

import dynamic.ObjectHandleStub;
import util.AdLog;
import util.AdSizeUtil;

public final class NoOpLightweightAdService extends Bc {
    @Override
    public final void F1(ObjectHandleStub context, boolean immersive) {
    }

    @Override
    public final void m2(Kc callback) {
    }

    @Override
    public final void O(ObjectHandleStub context) {
    }

    @Override
    public final void U2(Fc callback) {
    }

    @Override
    public final boolean ˌ() {
        return false;
    }

    @Override
    public final void v2(AdRequestParcel adRequest, Jc callback) {
        AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Because the notice is posted rather than called directly, v2 returns before the callback
        // fires; the task skips a null callback.
        AdSizeUtil.mainHandler.post(new DispatchTask(callback, 1));
    }

    @Override
    public final void j0(boolean muted) {
    }

    @Override
    public final T_2 ʿ() {
        return null;
    }

    @Override
    public final void j1(ServiceListener listener) {
    }

    @Override
    public final void l3(AdRequestParcel adRequest, Jc callback) {
        AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Behaves the same as v2: the caller returns first, and the callback receives a(1) later
        // on the main handler.
        AdSizeUtil.mainHandler.post(new DispatchTask(callback, 1));
    }

    @Override
    public final void o3(PaidEventListener listener) {
    }

    @Override
    public final String ʼ() {
        return "";
    }

    @Override
    public final zc ˆ() {
        return null;
    }

    @Override
    public final Bundle ʽ() {
        // A new Bundle is returned on each call, so no two callers share one instance.
        return new Bundle();
    }

    @Override
    public final void R2(Oc callback) {
    }
}
