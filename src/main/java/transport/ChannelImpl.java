package transport;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A channel: whether it is shut down or terminated, whether idle, and which transports are in use.
 */
public final class ChannelImpl {
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public final InUseTracker inUseTracker = new InUseTracker();
    public final Object transportHandle = new Object();
    public boolean terminated;
    public boolean idle;

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    /** Marks the channel terminated once it is shut down and nothing is in use. */
    public static void maybeTerminate(ChannelImpl channel) {
        if (channel.shutdown.get() && channel.inUseTracker.inUse.isEmpty()) {
            channel.terminated = true;
        }
    }

    /** The transports in use. */
    public static final class InUseTracker {
        public final Set<Object> inUse = new HashSet<>();

        public void update(Object handle, boolean inUse) {
            if (inUse) {
                this.inUse.add(handle);
            } else {
                this.inUse.remove(handle);
            }
        }
    }
}
