package app.clock;

import app.timer.TickScheduler;

/**
 * The scheduler a game session runs its clock tick on.
 */
public class ClockSyncer extends TickScheduler {
    public ClockSyncer() {
    }

    public ClockSyncer(java.util.concurrent.ScheduledExecutorService executor) {
        super(executor);
    }
}
