package app.wiring;

import java.util.Set;

/**
 * When an upload of one priority is due: the delay, the longest allowed delay and the conditions it
 * waits for.
 */
public final class SchedulerPolicy {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<ConstraintFlag> flags;

    public SchedulerPolicy(long delta, long maxAllowedDelay, Set<ConstraintFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
