package app.rpc;

/**
 * Makes channels of one transport; the registry picks the available one with the highest
 * priority.
 */
public abstract class ChannelProvider {
    public abstract boolean isAvailable();

    public abstract int priority();

    /** A builder of a channel to the target. */
    public abstract Builder forTarget(String target);

    /** Builds a channel. */
    public interface Builder {
        ManagedRpcChannel build();
    }
}
