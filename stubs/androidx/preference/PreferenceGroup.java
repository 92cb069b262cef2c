// Stand-in for AndroidX PreferenceGroup (minified copy: G = mPreferences, E = mIdRecycleCache,
// F_3 = mHandler, L = mClearRecycleCacheRunnable, J = mAttachedToHierarchy, b(String) = findPreference).
package androidx.preference;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> G = new ArrayList<>();
    public final HashMap<String, Long> E = new HashMap<>();
    public final Handler F_3 = new Handler(Looper.getMainLooper());
    public final Runnable L = () -> {
        synchronized (this) {
            E.clear();
        }
    };
    public boolean J;

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addPreference(Preference preference) {
        // This appends even a preference already in the group and keeps no order, whereas AndroidX
        // returns early on a duplicate and inserts by order.
        preference.z = this;
        G.add(preference);
        if (J) {
            preference.onAttached(manager);
        }
        return true;
    }

    /** findPreference: this group or any preference below it with the key. */
    public Preference b(String key) {
        if (key == null) {
            throw new IllegalArgumentException("Key cannot be null");
        }
        if (key.equals(b)) {
            return this;
        }
        for (Preference p : G) {
            if (key.equals(p.b)) {
                return p;
            }
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).b(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttached(PreferenceManager manager) {
        super.onAttached(manager);
        J = true;
        for (Preference p : G) {
            p.onAttached(manager);
        }
    }

    @Override
    public void ˊ() {
        super.ˊ();
        J = false;
        for (Preference p : G) {
            p.ˊ();
        }
    }
}
