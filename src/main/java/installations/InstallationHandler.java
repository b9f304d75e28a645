package installations;

import java.util.ArrayList;
import java.util.List;

import records.InstallationResult;

import services.ServiceLocator;

/**
 * Registers and refreshes this app installation's id: the stored state, the retry policy, and
 * the results handed to the waiting listeners. No server is reached here: an unregistered id
 * stays unregistered.
 */
public final class InstallationHandler {
    public static final Object lock = new Object();
    public final ServiceLocator locator;
    public final Client client = new Client();
    public final RetryPolicy retryPolicy = new RetryPolicy();
    public final List<Object> outcomes = new ArrayList<>();
    public String storedToken;

    public InstallationHandler(ServiceLocator locator) {
        this.locator = locator;
    }

    public InstallationResult resolve(InstallationResult fetched) throws InstallationException {
        throw new InstallationException();
    }

    public InstallationResult convert(InstallationResult fetched) {
        return fetched;
    }

    public void fail(Exception error) {
        outcomes.add(error);
    }

    public void publish(InstallationResult result) {
        outcomes.add(result);
    }

    public void record(InstallationResult fetched, InstallationResult result) {
        client.current = result;
    }

    public void store(String token) {
        storedToken = token;
    }

    public void complete(InstallationResult result) {
        outcomes.add(result);
    }

    /** The stored installation state. */
    public static final class Client {
        public InstallationResult current = new InstallationResult(1, null);

        public InstallationResult fetch() {
            return current;
        }
    }

    /** Whether a refresh may be tried now. */
    public static final class RetryPolicy {
        public boolean allow(InstallationResult fetched) {
            return true;
        }
    }
}
