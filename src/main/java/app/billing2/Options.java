package app.billing2;

/**
 * The billing options the ads holder is given; billing.BillingManager is the one the game module
 * provides. No member is read.
 */
public class Options {
}
