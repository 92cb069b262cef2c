// Stand-in for AndroidX PreferenceFragmentCompat: builds its preference screen in onCreate (through
// onCreatePreferences) and shows it as a clickable list backed by the group adapter.
package androidx.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.u2cb;

import prefs.GroupAdapter;

public abstract class PreferenceFragmentCompat extends u2cb {
    public PreferenceManager preferenceManager;
    public GroupAdapter adapter;

    public PreferenceFragmentCompat(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(getContext());
        // The root key is always null here, whereas AndroidX passes the fragment argument naming
        // the root preference.
        onCreatePreferences(savedInstanceState, null);
    }

    public void addPreferencesFromResource(int preferencesResId) {
        PreferenceScreen screen = preferenceManager.inflateFromResource(getContext(), preferencesResId, preferenceManager.preferenceScreen);
        setPreferenceScreen(screen);
    }

    public void setPreferenceScreen(PreferenceScreen screen) {
        preferenceManager.preferenceScreen = screen;
        screen.onAttached(preferenceManager);
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceManager.preferenceScreen;
    }

    public Preference findPreference(CharSequence key) {
        return preferenceManager.preferenceScreen == null ? null : preferenceManager.preferenceScreen.b(key.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows are shown in a ListView here, while AndroidX uses a RecyclerView.
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        adapter = new GroupAdapter(getPreferenceScreen());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> adapter.getItem(position).performClick());
        return list;
    }
}
