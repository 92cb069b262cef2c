/*
 * Shows the extra-moves offer once its child views are set from outside. The setters write the
 * bonus symbol, the move count and the coin price into those views, and the two getters hand out
 * the buy and watch panels so click handlers can be attached.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorix.bubblePokeBase.R;

import java.text.NumberFormat;

/**
 * The extra-moves offer on the game-over view: how many moves, the coin price on the buy button
 * (left) and the watch-a-video button (right). LevelPlayActivity inflates bonus_moves_view into it
 * and assigns the child views.
 */
public class BonusMovesView extends LinearLayout {
    /**
     * All five view fields are null until they are assigned, and the setters throw
     * NullPointerException before that.
     */
    public View leftPanel;
    public View rightPanel;
    public TextView movesLabel;
    public TextView movesValue;
    public TextView bonusLabel;
    /**
     * Uses the default locale's grouping, so 1500 becomes 1,500 in English.
     */
    private final NumberFormat numberFormat = NumberFormat.getIntegerInstance();

    public BonusMovesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** The symbol shown in front of the move count. */
    public void setBonusMovesLevel(String label) {
        bonusLabel.setText(label);
    }

    public void setTextViewExtraMovesCount(int moves) {
        // 20 moves gives "+20"; the plus sign is added here, not by the layout.
        movesValue.setText("+" + numberFormat.format(moves));
    }

    /**
     * leftPanel must be a TextView, since the price is written into the buy button itself through
     * the extra_moves_buy format.
     */
    public void setTextViewExtraMovesCost(int coins) {
        ((TextView) leftPanel).setText(getContext().getString(R.string.extra_moves_buy, numberFormat.format(coins)));
    }

    public View getBuyButton() {
        return leftPanel;
    }

    public View getWatchButton() {
        return rightPanel;
    }
}
