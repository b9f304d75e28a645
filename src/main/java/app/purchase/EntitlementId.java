package app.purchase;

public final class EntitlementId {
    public final String entitlementId;

    public EntitlementId() {
        entitlementId = "premium";
    }
}
