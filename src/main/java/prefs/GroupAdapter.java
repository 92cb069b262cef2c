/*
 * Flattens a preference tree into list rows for a ListView. update clears the rows, marks the root
 * and every descendant with this adapter through their x field, collects them depth first and
 * notifies the list. Rows come from the preferences themselves, and categories are shown but never
 * enabled.
 */
package prefs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings list: every preference below the root group, in order. Each preference reports its
 * changes here; updateRunnable rebuilds the list after preferences were added or removed.
 */
public final class GroupAdapter extends BaseAdapter {
    /**
     * Bound to the main looper, so a posted updateRunnable runs update on the UI thread, where
     * list notifications belong.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once, so the same Runnable object can be posted and removed from the handler's
     * queue.
     */
    public final Runnable updateRunnable = this::update;
    private final PreferenceGroup root;
    private final List<Preference> items = new ArrayList<>();

    public GroupAdapter(PreferenceGroup root) {
        this.root = root;
        // Filling the rows in the constructor makes the adapter usable at once, before any change
        // is reported.
        update();
    }

    public void update() {
        // Clearing first keeps a rebuild from duplicating rows that are still in the tree.
        items.clear();
        root.x = this;
        collect(root);
        notifyDataSetChanged();
    }

    private void collect(PreferenceGroup group) {
        // Depth-first over group.G with the group before its children: category A holding P1 and
        // P2, followed by P3, gives rows A, P1, P2, P3.
        for (Preference p : group.G) {
            p.x = this;
            items.add(p);
            if (p instanceof PreferenceGroup) {
                collect((PreferenceGroup) p);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Preference getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each preference's ʼ() result.
        return items.get(position).ʼ();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returns false because some rows, such as categories, are never enabled; isEnabled
        // decides row by row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Preference p = items.get(position);
        // A category header is never clickable, even when it is enabled.
        return p.isEnabled() && !(p instanceof PreferenceCategory);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position).getView(parent);
    }
}
