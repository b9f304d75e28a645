package app.search;

import app.budget.TimeBudget;
import app.timeout.TimeoutConfig;

/** The search settings of a level: the depth, the clock reserve and the time limits. */
public final class MapBuilder {
    public final int depth;
    public final TimeBudget budget;
    public final TimeoutConfig timeout;

    public MapBuilder(int depth, TimeBudget budget, TimeoutConfig timeout) {
        this.depth = depth;
        this.budget = budget;
        this.timeout = timeout;
    }
}
