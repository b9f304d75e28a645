package billing;

/**
 * The result of a billing request: its response code.
 */
public final class RequestParams {
    public final int responseCode;

    public RequestParams(int responseCode) {
        this.responseCode = responseCode;
    }
}
