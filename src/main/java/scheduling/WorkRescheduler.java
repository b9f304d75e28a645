package scheduling;

import delivery.DeliveryContext;

/**
 * Schedules delivery again for each context that still has stored events.
 */
public final class WorkRescheduler {
    public final Object eventStore;
    public final Scheduler scheduler;

    public WorkRescheduler(Object eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    /** Schedules a delivery attempt. */
    public interface Scheduler {
        void schedule(DeliveryContext context, int attempt, boolean force);
    }
}
