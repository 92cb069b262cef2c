/*
 * Logs a warning with the code and message of the error passed when a consent or privacy-options
 * form closes; a null error logs nothing.
 */
package forms;

import android.util.Log;

import messaging.ConsentFormDismissedListener;
import messaging.FormError;

/** Consent / privacy-options form closed; an error is logged. */
public final class ConsentFormListener implements ConsentFormDismissedListener {

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("ConsentForm", error.getErrorCode() + ": " + error.getMessage());
        }
    }
}
