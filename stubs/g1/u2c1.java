// Stand-in for Google Mobile Ads' AdView (minified g1.u2c1): the banner view; loads at once and shows a plain placeholder.
package g1;

import android.content.Context;

public final class u2c1 extends u2c7 {
    public u2c1(Context context) {
        super(context);
    }
}
