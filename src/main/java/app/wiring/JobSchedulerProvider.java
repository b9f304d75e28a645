/*
 * Each get() call builds a new JobScheduler; nothing is kept between calls.
 */
package app.wiring;

import javax.inject.Provider;

/**
 * Provides the uploader.
 */
public final class JobSchedulerProvider implements Provider {
    @Override
    public Object get() {
        return new JobScheduler();
    }
}
