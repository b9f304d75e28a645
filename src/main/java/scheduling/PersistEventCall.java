/*
 * A Callable that, when run, appends its event to the scheduler's shared stored list and returns
 * null.
 */
package scheduling;

import java.util.concurrent.Callable;

import transport.EventRecord;
import transport.TransportTarget;

/**
 * Stores an event for its target and schedules its upload.
 */
public final class PersistEventCall implements Callable {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final EventRecord event;
    public final int kind;

    public PersistEventCall(EventScheduler scheduler, TransportTarget target, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Appends in call order; duplicates are kept, so running the same call twice stores the
        // event twice.
        scheduler.stored.add(event);
        return null;
    }
}
