// Stand-in for the User Messaging Platform's consent information update: no consent service is
// asked; the status becomes "not required" and the success listener is told.
package consent;

import android.app.Activity;

import consentrequest.ConsentRequestParams;

import initialization.InitializationListener;

public final class ConsentInfoRequestTask implements Runnable {
    public final AdsSdkInstance sdk;
    public final Activity activity;
    public final ConsentRequestParams params;
    public final ConsentInfoUpdateListener onSuccess;
    public final InitializationListener onFailure;

    public ConsentInfoRequestTask(AdsSdkInstance sdk, Activity activity, ConsentRequestParams params,
            ConsentInfoUpdateListener onSuccess, InitializationListener onFailure) {
        this.sdk = sdk;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        ConsentManager manager = (ConsentManager) ((ConsentInfoSource) sdk.consentInfoSource).get();
        synchronized (manager.lock) {
            manager.consentStatus = ConsentManager.NOT_REQUIRED;
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
