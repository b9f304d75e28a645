/*
 * Table that turns each OfferType ordinal into a small case number for switching on offer types: 1
 * for CONSUMABLE, 2 for ENTITLEMENT and 3 for SUBSCRIPTION.
 */
package app.billing;

import com.badlogic.gdx.pay.OfferType;

// Maps OfferType ordinals to switch case indices.
public abstract class OfferTypeSwitchMap {
    /**
     * Sized by the enum's length at run time; an ordinal that gets no assignment keeps 0.
     */
    public static final int[] $SwitchMap$com$badlogic$gdx$pay$OfferType = new int[OfferType.values().length];

    static {
        // Each assignment has its own catch, so a constant absent from the runtime enum leaves
        // only its own slot at 0 and the others are still filled.
        try {
            $SwitchMap$com$badlogic$gdx$pay$OfferType[OfferType.CONSUMABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$badlogic$gdx$pay$OfferType[OfferType.ENTITLEMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$badlogic$gdx$pay$OfferType[OfferType.SUBSCRIPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
