package errors;

/**
 * A failure of a Play Core client call, with its error code.
 */
public final class ClientException extends RuntimeException {
    public final int errorCode;

    public ClientException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
