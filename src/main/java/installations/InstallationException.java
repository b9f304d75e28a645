package installations;

/**
 * An installation id could not be registered or refreshed.
 */
public final class InstallationException extends Exception {
    public InstallationException() {
        super("Firebase Installations Service is unavailable. Please try again later.");
    }
}
