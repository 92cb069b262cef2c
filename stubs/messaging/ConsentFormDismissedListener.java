// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener (null error = dismissed normally).
package messaging;

public interface ConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
}
