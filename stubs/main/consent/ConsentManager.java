// Stand-in for the User Messaging Platform's consent information: whether an update was requested
// and the consent status (here no consent form is ever required).
package consent;

public final class ConsentManager {
    public static final int NOT_REQUIRED = 1;

    public final Object lock = new Object();
    public final AdsSdkInstance sdk;
    public boolean requested;
    public int consentStatus;

    public ConsentManager(AdsSdkInstance sdk) {
        this.sdk = sdk;
    }
}
