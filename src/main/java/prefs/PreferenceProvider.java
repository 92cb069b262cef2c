/*
 * Names and opens the SharedPreferences file that the settings screen writes.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences: the file the settings screen writes. */
public final class PreferenceProvider {

    private PreferenceProvider() {
    }

    public static String getPreferenceName(Context context) {
        // Package a.b gives a.b_preferences, the same name the androidx preference library uses
        // for its default file.
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(getPreferenceName(context), Context.MODE_PRIVATE);
    }
}
