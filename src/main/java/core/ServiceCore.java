/*
 * Holds the event transport runtime's two clocks, its scheduler, its uploader and its initializer
 * as public final fields that callers read directly.
 */
package core;

import app.factory2.Scheduler;

import app.wiring.JobScheduler;
import app.wiring.NonetFactory;

import timing.ProviderF;

/**
 * The event transport runtime: its clocks, scheduler, uploader and work initializer.
 */
public final class ServiceCore {
    public final ProviderF eventClock;
    public final ProviderF uptimeClock;
    public final Scheduler scheduler;
    public final JobScheduler uploader;
    public final NonetFactory initializer;

    /**
     * No argument is checked, so a null is stored as given and only fails where that field is
     * later used.
     */
    public ServiceCore(ProviderF eventClock, ProviderF uptimeClock, Scheduler scheduler, JobScheduler uploader, NonetFactory initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
