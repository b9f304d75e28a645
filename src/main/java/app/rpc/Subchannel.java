package app.rpc;

import java.util.List;

import io.grpc.Attributes;
import io.grpc.ChannelLogger;
import io.grpc.EquivalentAddressGroup;

import app.util2.AppUtils;

/**
 * A logical connection to a server or a group of equivalent servers.
 */
public abstract class Subchannel {

    /**
     * Returns the address groups this subchannel connects to.
     */
    public abstract List<EquivalentAddressGroup> getGroups();

    /**
     * Returns the single address group of this subchannel.
     *
     * @throws IllegalStateException if this subchannel does not have exactly one address group
     */
    public final EquivalentAddressGroup getSingleGroup() {
        List<EquivalentAddressGroup> routes = getGroups();
        // Throws IllegalStateException for an empty list or for two or more groups. The message
        // lists the groups.
        AppUtils.requireStateFormatted(routes.size() == 1, "%s does not have exactly one group", routes);
        return (EquivalentAddressGroup) routes.get(0);
    }

    /**
     * Returns the attributes of the subchannel.
     */
    public abstract Attributes getAttributes();

    /**
     * Asks the subchannel to create a connection if not already connected.
     */
    public abstract void requestConnection();

    /**
     * Replaces the address groups used for connections.
     */
    public abstract void updateAddresses(List<EquivalentAddressGroup> addresses);

    /**
     * Shuts down the subchannel.
     */
    public abstract void shutdown();

    public abstract ChannelLogger getChannelLogger();

    public abstract Object getInternalData();

    public abstract void setListener(SubchannelStateListener listener);

}
