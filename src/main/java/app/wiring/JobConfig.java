package app.wiring;

import java.util.Map;

import app.event.Priority;
import timing.ProviderF;

/**
 * The event transport's upload schedule: a clock and the policy of each priority (SingleFactory
 * kind 0).
 */
public final class JobConfig {
    public final ProviderF clock;
    public final Map<Priority, SchedulerPolicy> values;

    public JobConfig(ProviderF clock, Map<Priority, SchedulerPolicy> values) {
        this.clock = clock;
        this.values = values;
    }
}
