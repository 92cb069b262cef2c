/*
 * Finishes the activity given at construction when the licence dialog is cancelled, so the app
 * does not go on without a choice.
 */
package screens;

import android.app.Activity;
import android.content.DialogInterface;

/** Licence dialog cancelled (kind 0): the app closes. */
public final class LicenseCancelListener implements DialogInterface.OnCancelListener {
    private final Activity activity;

    public LicenseCancelListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
