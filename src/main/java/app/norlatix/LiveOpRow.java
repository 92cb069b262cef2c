/*
 * Lays live op banners side by side in one horizontal LinearLayout, each weighted to an equal
 * share of the width.
 */
package app.norlatix;

import android.view.View;
import android.widget.LinearLayout;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

public final class LiveOpRow {
    public final LiveOpBanner[] banners;
    public LinearLayout layout;

    public LiveOpRow(LevelPlayActivity levelPlayActivity, LiveOpBanner[] liveOpBanners) {
        // Cloned, so later changes to the caller's array leave the row alone; the banners
        // themselves are shared.
        this.banners = liveOpBanners.clone();
        // With no banners, layout stays null.
        if (this.banners.length > 0) {
            // Weight is 1 divided by the banner count, so three banners get about 0.333 each; null
            // entries count here but are skipped below.
            float length = 1.0F / liveOpBanners.length;
            LinearLayout linearLayout = new LinearLayout(levelPlayActivity);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // One LayoutParams object is shared by every banner view.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = length;
            LiveOpBanner[] liveOpBannerArr2 = this.banners;
            int length2 = liveOpBannerArr2.length;
            for (int i = 0; i < length2; i++) {
                LiveOpBanner liveOpBanner = liveOpBannerArr2[i];
                if (liveOpBanner != null) {
                    View view = liveOpBanner.view;
                    view.setLayoutParams(layoutParams);
                    linearLayout.addView(view);
                }
            }
            this.layout = linearLayout;
        }
    }
}
