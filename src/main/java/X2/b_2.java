package X2;

import java.util.List;

import focus.AnalyticsTracker;

/**
 * Focus links of a row of buttons (focus.AnalyticsTracker.chain does it).
 */
public final class b_2 {
    private b_2() {
    }

    public static void j(List<?> items, boolean horizontal) {
        AnalyticsTracker.chain(items, horizontal);
    }
}
