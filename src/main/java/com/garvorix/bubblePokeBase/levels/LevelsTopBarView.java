/*
 * Shows the player's coin total in a bar inflated from a layout, formatting the value with the
 * default locale's number format. Its fields are filled only outside the layout editor.
 */
package com.garvorix.bubblePokeBase.levels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorix.bubblePokeBase.R;

import java.text.NumberFormat;

public class LevelsTopBarView extends LinearLayout {

    /**
     * Left null in edit mode, so setCoins must not be called while isInEditMode() is true.
     */
    public TextView coinsText;
    public NumberFormat numberFormat;

    public LevelsTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        View view = View.inflate(context, R.layout.levels_top_bar, this);

        if (!isInEditMode()) {
            numberFormat = NumberFormat.getNumberInstance();

            coinsText = view.findViewById(R.id.coinsText);
        }
    }

    /**
     * For example, 1234.5 formats as "1,234.5" in a US English locale.
     */
    public void setCoins(double coins) {
        coinsText.setText(numberFormat.format(coins));
    }

}
