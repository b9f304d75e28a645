package app.profile;

import services.BillingClient;

/**
 * The billing client the game services are given (SeedDefaults makes it; WiringBinding kind 2
 * binds it). No member is read.
 */
public final class ProfileStore implements BillingClient, sfen.SfenContext {
}
