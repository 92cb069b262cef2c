// Stand-in for Google Mobile Ads' AdSize (minified g1.u2c0): width and height in dp, converted to pixels for a context.
package g1;

import android.content.Context;

public final class u2c0 {
    /** BANNER, 320 x 50 */
    public static final u2c0 ˈ = new u2c0(320, 50);
    /** MEDIUM_RECTANGLE, 300 x 250 */
    public static final u2c0 ˆ = new u2c0(300, 250);

    public final int width;
    public final int height;
    /** anchored adaptive */
    public boolean ʽ;

    public u2c0(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** width in pixels */
    public int ʻ(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    /** height in pixels */
    public int ʺ(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
