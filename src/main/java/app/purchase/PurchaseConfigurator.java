/*
 * Builds the purchase manager configuration with a single entitlement offer carrying the given id;
 * with a null id the config is left without that offer.
 */
package app.purchase;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;

public final class PurchaseConfigurator {
    public final PurchaseManagerConfig config = new PurchaseManagerConfig();

    public PurchaseConfigurator(EntitlementId entitlementId) {
        if (entitlementId.entitlementId != null) {
            config.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(
                entitlementId.entitlementId));
        }
    }
}
