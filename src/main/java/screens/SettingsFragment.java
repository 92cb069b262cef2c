/*
 * Preference fragment whose content resource and after-inflate callback are set by its owner
 * through public fields before onCreatePreferences runs.
 */
package screens;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The settings list: inflates preferencesResId into its preference screen, then runs createdListener.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    public int preferencesResId;
    public Runnable createdListener;

    public SettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(preferencesResId);
        // Runs after the preferences are inflated, so the callback can find them; a null
        // createdListener throws NullPointerException here.
        createdListener.run();
    }
}
