/*
 * Finishes the activity given at construction when decline is pressed, leaving
 * pref_license_accepted unwritten, unlike the accept path.
 */
package screens;

import android.app.Activity;
import android.content.DialogInterface;

/** Licence declined (kind 0): the app closes. */
public final class LicenseDeclineListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public LicenseDeclineListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
