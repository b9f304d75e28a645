package consent;

/**
 * A consent-form error: its code and message.
 */
public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentError(int code, boolean privacyOptions, String message) {
        this(code, message);
    }

    /** The error as it is reported to a form listener. */
    public ConsentError asFormError() {
        return this;
    }
}
