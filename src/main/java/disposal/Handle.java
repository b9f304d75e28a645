package disposal;

/**
 * A subscription that can be cancelled.
 */
public interface Handle {
    void cancel();
}
