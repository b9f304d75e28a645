package app.purchase;

public final class EntitlementId {
    public final String entitlementId;
    /** The same id, as the ad prompt (product) and the purchase (identifier) read it. */
    public final String product;
    public final String identifier;

    public EntitlementId() {
        entitlementId = "premium";
        product = entitlementId;
        identifier = entitlementId;
    }
}
