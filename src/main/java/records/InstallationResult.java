package records;

/**
 * An installation id's state (status code) and its auth token.
 */
public final class InstallationResult {
    public final int status;
    public final String token;

    public InstallationResult(int status, String token) {
        this.status = status;
        this.token = token;
    }
}
