package transport;

/**
 * A transport to one target.
 */
public final class TransportHandle {
    public final TransportTarget target;

    public TransportHandle(TransportTarget target) {
        this.target = target;
    }
}
