package app.timeout;

/**
 * Time limits of a computer move in milliseconds: no new search depth is started after the soft
 * limit, and the search stops at the hard limit.
 */
public final class TimeoutConfig {
    public int limit;
    public int softLimit;
}
