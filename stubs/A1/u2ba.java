// Stand-in for Google Mobile Ads' background ad-load task (minified A1.u2ba): runs the app-open load on the main thread.
package A1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.W5;

public final class u2ba implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final g1.u2bf request;
    public final i1.u2ba callback;

    public u2ba(Context context, String adUnitId, g1.u2bf request, i1.u2ba callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> new W5(context, adUnitId, request.ʺ, 3, callback).ʺ());
    }
}
