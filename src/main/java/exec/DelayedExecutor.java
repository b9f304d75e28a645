package exec;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.clock.ClockSyncer;

/**
 * The scheduler the game session ticks on (PairFactory kind 10): delays run on the scheduled
 * executor, and the work itself on the executor it is given.
 */
public final class DelayedExecutor extends ClockSyncer {
    public final Executor executor2;

    public DelayedExecutor(Executor executor, ScheduledExecutorService scheduledExecutor) {
        super(scheduledExecutor);
        this.executor2 = executor;
    }
}
