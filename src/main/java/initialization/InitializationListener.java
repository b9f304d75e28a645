package initialization;

/**
 * The ad setup's listener of the ads SDK's initialization (also handed to the consent update as
 * its failure listener): it needs nothing done.
 */
public final class InitializationListener {
    public void onInitializationComplete(Object status) {
    }
}
