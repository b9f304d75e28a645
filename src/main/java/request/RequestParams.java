package request;

/**
 * Paging of a games request: the account, the page size and the offset.
 */
public final class RequestParams {
    public int limit;
    public int offset;
    public String accountName;
}
