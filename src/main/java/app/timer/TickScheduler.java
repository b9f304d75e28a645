package app.timer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs the game clock's once-a-second tick on its own thread.
 */
public class TickScheduler extends scheduling.Scheduler {
    public final ScheduledExecutorService executor;

    public TickScheduler() {
        this(Executors.newSingleThreadScheduledExecutor());
    }

    public TickScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
