// Stand-in for Google Mobile Ads' RewardedAd (minified r1.u2ba): ʺ loads at once (an empty ad unit fails), ʻ shows
// the plain full-screen placeholder.
package r1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.O9;

public abstract class u2ba {
    public static void ʺ(Context context, String adUnitId, g1.u2bf request, i1.u2ba callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.ʻ(new g1.u2c8(1, "Invalid ad unit id"));
            return;
        }
        // Succeeds at once, while RewardedAd fetches the ad over the network.
        callback.ʽ(new O9(adUnitId));
    }

    /** show */
    public abstract void ʻ(Activity activity);
}
