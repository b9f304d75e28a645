package logs;

import java.util.Map;

/**
 * How many events were dropped, by log source and reason.
 */
public final class DroppedEventsSummary {
    public final Map counts;

    public DroppedEventsSummary(Map counts) {
        this.counts = counts;
    }
}
