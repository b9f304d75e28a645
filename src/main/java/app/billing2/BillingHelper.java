package app.billing2;

/**
 * The billing helper the purchase holder's factory resolves.
 */
public interface BillingHelper {
}
