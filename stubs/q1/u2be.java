// Stand-in for Google Mobile Ads' display utility (minified q1.u2be): dp to pixels.
package q1;

import android.content.Context;

public final class u2be {
    public static int ˉ(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
