/*
 * Holds in five final fields the values that QuintFactory's case 0 resolves from its five slots in
 * order. It also serves as the Scheduler that QuintFactory's default branch requires of its third
 * slot.
 */
package app.factory2;

import java.util.concurrent.Executor;

import app.wiring.Dispatcher;

import backend.ConfigProvider;

import scheduling.ProviderD;

import sync.ProviderE;

/**
 * The event transport's scheduler: its executor, backends, work scheduler, event store and guard.
 */
public final class ExecutorConfig implements Scheduler {
    public final Executor executor;
    public final ConfigProvider backends;
    public final Dispatcher workScheduler;
    public final ProviderD eventStore;
    public final ProviderE guard;

    /**
     * Each argument is stored as given, with no null check.
     */
    public ExecutorConfig(Executor executor, ConfigProvider backends, Dispatcher workScheduler, ProviderD eventStore, ProviderE guard) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
