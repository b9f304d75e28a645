package encoders;

/**
 * Thrown when a value can't be encoded, e.g. a field without a protobuf tag.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
