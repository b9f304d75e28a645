package app.billing2;

/**
 * Wraps one PurchaseHolder; the reference is final and set once.
 */
public final class BillingHolder {

    public final PurchaseHolder holder;

    public BillingHolder(PurchaseHolder holder) {
        this.holder = holder;
    }
}
