package transport;

import io.grpc.Status;

/**
 * Told of a transport's state: shut down with a status, terminated, in use or not, ready.
 */
public interface Listener {
    void onStatus(Status status);

    void shutdown();

    void setActive(boolean inUse);

    void reset();
}
