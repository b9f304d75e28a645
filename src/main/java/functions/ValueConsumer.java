package functions;

/**
 * Accepts a value; may fail.
 */
public interface ValueConsumer {
    void accept(Object value) throws Exception;
}
