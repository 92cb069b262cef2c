/*
 * Hosts the settings screen in a CompatActivity. onCreate sets the content view and chooses one
 * preferences XML from the intent extra; showPreferences either reuses a SettingsFragment already
 * in R.id.pref_content or adds a new one. initPreferences registers this activity for
 * shared-preference changes, binds URL actions to the info entries, syncs the font entry and may
 * remove the consent entry from its group. The fragment field is set only once: a second
 * showPreferences call throws, and so does reaching onResume without it.
 */
package com.garvorix.bubblePokeBase;

import app.game.PreferenceClickListener;

import listeners.PreferenceChangeListener;

import screens.SettingsFragment;

import prefs.GroupAdapter;
import prefs.PreferenceProvider;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.c_2;
import androidx.fragment.app.u2ba;
import androidx.fragment.app.u2cb;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import compat.CompatActivity;

import messaging.ConsentHost;
import messaging.LockedState;

import java.util.Locale;

public class BubblePopPreferencesActivity extends CompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_TYPE = 0;
    public SettingsFragment preferenceFragment;
    public Preference managedPreference;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The content view has to be in place before showPreferences looks for the fragment in
        // R.id.pref_content.
        setupContent(savedInstanceState);

        // what type of settings to show
        int type = getIntent().getIntExtra("EXTRA_PARAM_GAME_SETTING_TYPE", DEFAULT_TYPE);
        // Type 0 selects the standard screen and type 1 the packaged screen; any other value
        // throws, so an unknown extra stops the activity from being created.
        switch (type) {
            case 0:
                showPreferences(R.xml.preferences_screen);
                break;
            case 1:
                showPreferences(R.xml.preferences_packaged_screen);
                break;
            default:
                throw new RuntimeException(String.format(Locale.US, "Unhandled settings type: %d", type));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This enforces that showPreferences already ran during onCreate.
        if (preferenceFragment == null)
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' in the 'onCreate()' method.");
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only changes to the managed preference's key are handled. The value is read as a string,
        // and "5" is used when the key has no stored value.
        if (managedPreference != null && managedPreference.b.equals(key)) {
            String value = sharedPreferences.getString(managedPreference.b, "5");
            managedPreference.ˡ(value);
        }
    }

    public final void showPreferences(int preferencesResId) {
        // A second call is rejected, so the fragment set here stays the single one for this
        // activity.
        if (preferenceFragment != null)
            throw new IllegalStateException("Only a single call to addPreferencesFromResource() is allowed.");

        c_2 fm = this.getFragmentManagerCompat();
        u2cb fragment = fm.ˤ(R.id.pref_content);
        // An existing SettingsFragment in the container is reused and wired immediately through
        // initPreferences.
        if (fragment instanceof SettingsFragment) {
            preferenceFragment = (SettingsFragment) fragment;
            initPreferences();
        } else {
            // In this branch initPreferences is not called here, so managedPreference stays null
            // until it runs.
            SettingsFragment newFragment = new SettingsFragment(0);
            newFragment.preferencesResId = preferencesResId;
            preferenceFragment = newFragment;
            newFragment.createdListener = new PreferenceClickListener(BubblePopPreferencesActivity.this, 5);

            u2ba ft = new u2ba(fm);
            ft.ʾ(R.id.pref_content, preferenceFragment, null, 2);
            ft.ʽ(false);
        }
    }

    /**
     * Looks up the entry by key on the fragment's preference screen and attaches a
     * PreferenceChangeListener that carries the URL. It throws if the fragment is unset or the key
     * is missing, so every key passed in must exist in the loaded XML.
     */
    public final void bindClickAction(String prefKey, String url) {
        if (preferenceFragment == null)
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' before 'getPreferenceScreen()'");
        Preference about = preferenceFragment.preferenceManager.preferenceScreen.b(prefKey);
        if (about == null)
            throw new RuntimeException("Could not find preference with key: ".concat(prefKey));
        about.ˠ = new PreferenceChangeListener(BubblePopPreferencesActivity.this, 10, url);
    }

    /**
     * Creates the activity and sets its content view.
     */
    public final void setupContent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preferences);
    }

    public final void initPreferences() {
        // The preferences file is chosen by PreferenceProvider. Registering with it makes
        // onSharedPreferenceChanged fire for later edits.
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceProvider.getPreferenceName(this), MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        if (preferenceFragment == null)
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' before 'getPreferenceScreen()'");
        // This can be null when the loaded XML has no font entry; later steps check for that.
        managedPreference = preferenceFragment.preferenceManager.preferenceScreen.b(getString(R.string.pref_font_key));

        bindClickAction(getString(R.string.pref_privacy_policy_key),getString(R.string.pref_privacy_policy_url));
        bindClickAction(getString(R.string.pref_license_key),getString(R.string.pref_license_url));
        bindClickAction(getString(R.string.pref_open_source_acknowledgment_key),getString(R.string.pref_open_source_acknowledgment_url));
        bindClickAction(getString(R.string.pref_changelog_key),getString(R.string.pref_changelog_url));
        bindClickAction(getString(R.string.pref_contact_key),getString(R.string.pref_contact_url));
        // The change handler runs once by hand, so the font entry reflects the stored value before
        // any edit happens.
        if (managedPreference != null) onSharedPreferenceChanged(sharedPreferences, managedPreference.b);

        if (preferenceFragment == null)
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' before 'getPreferenceScreen()'");
        PreferenceScreen prefScreen = preferenceFragment.preferenceManager.preferenceScreen;

        // hide the consent entry unless the consent status is 3
        Preference consentPreference = prefScreen.b("PREF_MANAGE_PRIVACY_CONSENT_KEY");
        // The consent entry is removed only when it exists and the consent status differs from
        // LockedState.STATUS_REQUIRED.
        if (consentPreference != null
                && ((LockedState) ConsentHost.from(prefScreen.ˎ).consentInfo.get()).getStatus() != LockedState.STATUS_REQUIRED) {
            PreferenceGroup parent = consentPreference.z;
            if (parent != null) {
                // The removal runs under a lock on the parent group. The follow-up steps run only
                // when the remove call reports that the entry was present.
                synchronized (parent) {
                    consentPreference.a();
                    if (consentPreference.z == parent) {
                        consentPreference.z = null;
                    }
                    if (parent.G.remove(consentPreference)) {
                        String key = consentPreference.b;
                        // An entry without a key skips the step that stores it under its key and
                        // posts the group's runnable.
                        if (key != null) {
                            parent.E.put(key, consentPreference.ʼ());
                            parent.F_3.removeCallbacks(parent.L);
                            parent.F_3.post(parent.L);
                        }
                        if (parent.J) {
                            consentPreference.ˊ();
                        }
                    }
                }
                GroupAdapter adapter = parent.x;
                if (adapter != null) {
                    Handler handler = adapter.handler;
                    Runnable updateRunnable = adapter.updateRunnable;
                    // Any pending update runnable is removed before it is posted again, so
                    // repeated removals queue at most one refresh.
                    handler.removeCallbacks(updateRunnable);
                    handler.post(updateRunnable);
                }
            }
        }
    }

}
