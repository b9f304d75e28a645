package routing;

import io.grpc.ConnectivityStateInfo;

/**
 * A subchannel's last state and whether it was closed.
 */
public final class SubchannelEntry {
    public ConnectivityStateInfo lastState;
    public boolean closed;
}
