package services;

/**
 * The seed options the game services are given.
 */
public interface BillingClient {
}
