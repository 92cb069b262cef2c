/*
 * Opens a fixed web address with an ACTION_VIEW intent when the settings entry it is attached to
 * is clicked.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

/** Click on a settings link entry (kind 10): opens its URL. */
public final class PreferenceChangeListener implements Preference.OnPreferenceClickListener {
    private final Activity activity;
    private final String url;

    public PreferenceChangeListener(Activity activity, int kind, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Returning true reports the click as handled to the preference framework, so the
        // preference's own click handling does not run.
        return true;
    }
}
