/*
 * A consent failure handler whose only action is a warning log under the MenuActivity tag, with
 * the error code and message. Nothing is thrown, so the caller carries on.
 */
package dispatch;

import android.util.Log;

import messaging.ConsentInfoUpdateFailureListener;
import messaging.FormError;

/** Consent information request failed (kind 4): logged; the menu carries on without a form. */
public final class StateRunnable implements ConsentInfoUpdateFailureListener {
    public StateRunnable(int kind) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("MenuActivity", "Consent information update failed: " + error.getErrorCode() + " " + error.getMessage());
    }
}
