// Stand-in for UMP's ConsentForm: shows a plain placeholder dialog; dismissing it reports no error.
package messaging;

import android.app.Activity;
import android.app.AlertDialog;

public final class ConsentState {
    private final ConsentFormLoader loader;

    public ConsentState(ConsentFormLoader loader) {
        this.loader = loader;
    }

    public void show(Activity activity, ConsentFormDismissedListener listener) {
        // A form is shown once; the loader loads the next one.
        loader.formRef.compareAndSet(this, null);
        // Shows a plain dialog where UMP shows its web consent form, and any dismissal marks
        // consent as given.
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("Consent form placeholder (no consent service on this device).")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    ((LockedState) ConsentHost.from(activity).consentInfo.get()).consentGiven = true;
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }
}
