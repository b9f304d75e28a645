package callbacks;

import ads.AdManager;

/**
 * Callbacks of the ad setup, by kind. Kind 15 (AdManager): the consent information was updated.
 */
public final class Callback {
    public final Object owner;
    public final int kind;

    public Callback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onConsentInfoUpdateSuccess() {
        ((AdManager) owner).logger.debug("Consent information updated");
    }
}
