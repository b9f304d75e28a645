package initialization;

/**
 * The ad setup's listener of the ads SDK's initialization and of a failed consent update: both
 * need nothing done.
 */
public final class InitializationListener {
    public void onInitializationComplete(Object status) {
    }

    public void onConsentInfoUpdateFailure(Object error) {
    }
}
