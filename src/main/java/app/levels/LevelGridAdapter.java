/*
 * Feeds a ListView whose rows each show several level buttons side by side, built from the
 * LevelEntry list that LevelSelectorBase.loadLevels prepares. getView maps a row position to a run
 * of entries and labels each with its 1-based number. It picks a medal, plain or locked icon from
 * the stars and hides the columns past the last level. Unlocked buttons share one ClickHandler and
 * carry their level in the view tag. If a row lacks an expected text view, row 0 reports the real
 * column count to the owner's messageHandler.
 */
package app.levels;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.bubblePokeBase.R;

import app.norlatix.ClickHandler;

import java.text.NumberFormat;

public final class LevelGridAdapter extends BaseAdapter
{
    public final LevelSelectorBase owner;
    public final int levelCount;
    public final int columnsPerScreen;
    public final java.util.ArrayList entries;
    public final int firstUncompletedLevel;
    public final NumberFormat numberFormat;
    public final ClickHandler handler;

    public LevelGridAdapter(LevelSelectorBase owner, int levelCount, int firstUncompletedLevel, int columnsPerScreen, java.util.ArrayList entries)
    {
        this.owner = owner;
        this.levelCount = levelCount;
        this.columnsPerScreen = columnsPerScreen;
        this.entries = entries;
        this.firstUncompletedLevel = firstUncompletedLevel;
        numberFormat = java.text.NumberFormat.getIntegerInstance();
        // One ClickHandler is shared by every unlocked button in every row.
        handler = new ClickHandler(this, 4);
    }

    @Override
    public final int getCount()
    {
        // This is ceiling division of levels by columns. For example, 201 levels at 4 columns give
        // 200 / 4 + 1 = 51 rows. A levelCount of 0 still gives 1 row, because -1 / 4 truncates to
        // 0.
        return (levelCount - 1) / columnsPerScreen + 1;
    }

    @Override
    public final Object getItem(int position)
    {
        // A row holds several levels, so there is no single item to return.
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        if (view == null)
            view = owner.getLayoutInflater().inflate(R.layout.level_selector_row, null);

        var levelOffset = position * columnsPerScreen;

        // The loop stops at the column count or at the last level, whichever comes first, so the
        // final row may be only partly filled.
        for (var i = 0; i < columnsPerScreen && levelOffset + i < levelCount; i++)
        {
            var current = (LevelEntry)entries.get(levelOffset + i);

            var text = (TextView)view.findViewById(LevelSelectorBase.levelTextIds[i]);

            if (text == null)
            {
                // Report the row's column count to the owner's handler, giving up after too many failures
                if (position == 0)
                {
                    // The owner resets errorCount before each load. More than 100 misses on row 0
                    // end in an exception that carries the layout state.
                    if (++owner.errorCount > 100)
                        throw new NullPointerException("levelText == null" + ", col == " + i + ", position == " + position + ", level == " + levelOffset + ", mLevelCount == " + levelCount + ", mLevelColumnsPerScreen == " + columnsPerScreen + ", mFirstUncompletedLevel == " + firstUncompletedLevel);

                    var msg = Message.obtain();
                    msg.what = 1;
                    // This sends the number of columns the inflated row really has, counted by the
                    // owner's countColumns, to the owner's handler as message 1.
                    msg.arg1 = LevelSelectorBase.countColumns(view);

                    owner.messageHandler.sendMessage(msg);
                }

                // The row goes back as is, and its remaining columns are left unfilled.
                return view;
            }

            // Stored levels are 0-based and labels are 1-based, so level 0 is shown as "1".
            var levelNumber = current.level + 1;

            String description = numberFormat.format(levelNumber);

            text.setText(description);

            // This checks the list entry just before this one, not level - 1 as such. The very
            // first entry has no predecessor and counts as not completed.
            var previousLevelCompleted = levelOffset + i > 0 && ((LevelEntry)entries.get(levelOffset + i - 1)).stars > 0;

            int iconResourceId;

            // Stars choose a medal. An unstarred level is locked only if it lies past
            // firstUncompletedLevel and the previous entry has no stars. For example, with
            // firstUncompletedLevel 5 and level 5 unstarred, level 5 is playable and level 6 is
            // locked.
            if (current.stars == 1)
                iconResourceId = R.drawable.bubblepop_bronze;
            else if (current.stars == 2)
                iconResourceId = R.drawable.bubblepop_silver;
            else if (current.stars == 3)
                iconResourceId = R.drawable.bubblepop_gold;
            else if (current.level > firstUncompletedLevel && !previousLevelCompleted)
            {
                iconResourceId = R.drawable.bubblepop_locked;

                // Locked buttons show no number.
                text.setText("");
            }
            else
            {
                iconResourceId = R.drawable.bubblepop_uncompletedlevel;
            }

            var button = (ImageView)view.findViewById(LevelSelectorBase.levelImageIds[i]);

            button.setVisibility(View.VISIBLE);
            button.setEnabled(true);
            button.setImageResource(iconResourceId);
            // The 0-based level is kept in the tag, since one handler serves every button.
            button.setTag(current.level);
            button.setContentDescription(description);

            button.setBackgroundResource(R.drawable.stateful_rounded);

            button.setFocusable(true);
            button.setFocusableInTouchMode(false);

            // A locked button gets its listener cleared and is made unclickable, which also
            // removes a listener left on a recycled row view.
            if (iconResourceId != R.drawable.bubblepop_locked)
            {
                button.setOnClickListener(handler);
                button.setClickable(true);
            }
            else
            {
                button.setOnClickListener(null);
                button.setClickable(false);
            }
        }

        // On every row but the last, remainingLevelCount is at least columnsPerScreen, so the
        // blanking loop does nothing. For example, with 10 levels, 4 columns and row 2, the offset
        // is 8 and 2 levels remain, so columns 2 and 3 are hidden.
        var remainingLevelCount = levelCount - levelOffset;

        for (var i = remainingLevelCount; i < columnsPerScreen; i++)
        {
            ((TextView)view.findViewById(LevelSelectorBase.levelTextIds[i])).setText("");

            var button = (ImageView)view.findViewById(LevelSelectorBase.levelImageIds[i]);

            // INVISIBLE rather than GONE keeps the remaining buttons in their column positions.
            button.setVisibility(View.INVISIBLE);
            button.setEnabled(false);
        }

        return view;
    }
}
