/*
 * Horizontal row for the double-coins offer; setText writes the amount text into coinsLabel once
 * that child has been assigned.
 */
package widgets;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "watch a video to double your coins" offer after three stars; coinsLabel shows the amount.
 */
public class CoinsRewardView extends LinearLayout {
    /**
     * Null until assigned, so setText throws NullPointerException before that.
     */
    public TextView coinsLabel;

    public CoinsRewardView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setText(String text) {
        coinsLabel.setText(text);
    }
}
