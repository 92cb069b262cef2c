// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener.
package messaging;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
