package listeners;

import status.StatusHolder;

/**
 * Told of a status.
 */
public interface StatusListener {
    void onStatus(StatusHolder status);
}
