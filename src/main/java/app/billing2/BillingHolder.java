package app.billing2;

/**
 * Wraps one PurchaseHolder; the reference is final and set once.
 */
public final class BillingHolder {

    public final PurchaseHolder holder;
    /** The same holder, under the name the shared module reads (its registry). */
    public final PurchaseHolder services;

    public BillingHolder(PurchaseHolder holder) {
        this.holder = holder;
        this.services = holder;
    }
}
