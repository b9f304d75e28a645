package sink;

/**
 * Receives events as text.
 */
public interface EventSink {
    void accept(String events);
}
