package scheduling;

import javax.inject.Provider;

/**
 * The event transport's scheduling module: provides the event store's limits.
 */
public final class SchedulingModule {
    public static final Provider resolver = Resolver::new;

    private SchedulingModule() {
    }
}
