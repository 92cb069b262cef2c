/*
 * Records the licence acceptance in the given preferences, then swaps the current screen for the
 * main menu.
 */
package screens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garvorix.bubblePokeBase.MenuActivity;

/** Licence accepted: remembered, so later starts skip the licence, then the main menu opens. */
public final class LicenseAcceptListener implements DialogInterface.OnClickListener {
    private final SharedPreferences prefs;
    private final Activity activity;

    public LicenseAcceptListener(SharedPreferences prefs, Activity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply writes to disk in the background, but the value is in memory at once, so a check
        // made right after already sees true.
        prefs.edit().putBoolean("pref_license_accepted", true).apply();
        activity.startActivity(new Intent(activity, MenuActivity.class));
        // Finishing after startActivity removes the licence screen, so Back from the menu does not
        // return to it.
        activity.finish();
    }
}
