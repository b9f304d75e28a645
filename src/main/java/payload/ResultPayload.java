package payload;

/**
 * A result handed to a success continuation.
 */
public final class ResultPayload {
    public final Object value;

    public ResultPayload(Object value) {
        this.value = value;
    }
}
