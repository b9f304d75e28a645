package app.wiring;

/**
 * The event transport's work scheduler: schedules uploads for its context from the event store,
 * under its config.
 */
public final class Dispatcher {
    public final Object context;
    public final Object eventStore;
    public final Object config;

    public Dispatcher(Object context, Object eventStore, Object config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
