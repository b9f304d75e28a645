/*
 * Groups the transport runtime's collaborators, fixed at construction: four clocks, the upload
 * scheduler, the uploader and an AppModule used as executor. Only the static instance can change.
 */
package runtime;

import modules.AppModule;

import time.Clock;

/**
 * The transport runtime: its clocks, scheduler, uploader and executor.
 */
public final class TransportEnvironment {
    /**
     * Typed Object, so readers cast it; volatile makes a write by one thread visible to others.
     */
    public static volatile Object instance;
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final Clock thirdClock;
    public final Clock fourthClock;
    public final ScheduleService scheduler;
    public final UploadService uploader;
    public final AppModule executor;

    public TransportEnvironment(Clock eventClock, Clock uptimeClock, Clock thirdClock, Clock fourthClock,
            ScheduleService scheduler, UploadService uploader, AppModule executor) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.thirdClock = thirdClock;
        this.fourthClock = fourthClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.executor = executor;
    }
}
