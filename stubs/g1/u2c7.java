// Stand-in for Google Mobile Ads' BaseAdView (minified g1.u2c7): a FrameLayout holding a plain placeholder once loaded.
package g1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.client.q0_2;

public abstract class u2c7 extends FrameLayout {
    public String adUnitId;
    public u2c0 adSize;
    public u2cb paidListener;
    public boolean destroyed;
    public boolean loaded;

    public u2c7(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(u2c0 adSize) {
        this.adSize = adSize;
    }

    public void setOnPaidEventListener(u2cb listener) {
        this.paidListener = listener;
    }

    /** loadAd: the placeholder banner appears at once; its paid event follows (the value grows with the banner area). */
    public void ʻ(u2bf request) {
        if (destroyed) {
            return;
        }
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loaded = true;
        if (paidListener != null) {
            // A missing size counts as 320 x 50 here, while the library loadAd throws
            // IllegalStateException unless size and ad unit id are set.
            int area = adSize != null ? adSize.width * adSize.height : 320 * 50;
            new q0_2(paidListener).ʻ(new S0.u2bc(1, "USD", q0_2.valueMicros(adUnitId, area)));
        }
    }

    /** destroy */
    public void ʺ() {
        destroyed = true;
        loaded = false;
        removeAllViews();
    }

    /** pause */
    public void ʼ() {
    }

    /** resume */
    public void ʽ() {
    }
}
