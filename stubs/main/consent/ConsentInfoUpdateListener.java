// Stand-in for the User Messaging Platform's OnConsentInfoUpdateSuccessListener.
package consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
