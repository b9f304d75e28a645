package listeners;

/**
 * Receives a value or event handed to it.
 */
public interface EventConsumer {
    void handleEvent(Object event);
}
