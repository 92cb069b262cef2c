// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package messaging;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
