package limits;

/**
 * At most limit events in each period of the given milliseconds.
 */
public final class RateLimit {
    public final long limit;
    public final long periodMillis;

    public RateLimit(long limit, long periodMillis) {
        this.limit = limit;
        this.periodMillis = periodMillis;
    }
}
