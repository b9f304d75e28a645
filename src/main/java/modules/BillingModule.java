package modules;

/**
 * In-app messaging's module of the app-wide values it reads.
 */
public final class BillingModule {
}
