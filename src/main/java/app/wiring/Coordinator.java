/*
 * Holds the nine collaborators of the event upload path as final fields set once by the
 * constructor. NonetFactory case 0 builds it by reading its nine providers in order, first to
 * ninth, so each provider's position decides which field it fills.
 */
package app.wiring;

import android.content.Context;

import java.util.concurrent.Executor;

import backend.ConfigProvider;
import data.ProviderC;
import scheduling.ProviderD;
import sync.ProviderE;
import timing.ProviderF;

/**
 * The event transport's uploader (NonetFactory kind 0, which nothing builds): it keeps what it is
 * given.
 */
public final class Coordinator {
    public final Context context;
    public final ConfigProvider backends;
    public final ProviderD eventStore;
    public final Dispatcher scheduler;
    public final Executor executor;
    public final ProviderE guard;
    public final ProviderF clock;
    /**
     * clock and uptimeClock share the type ProviderF, so only argument order tells them apart, and
     * a swap at a call site still compiles.
     */
    public final ProviderF uptimeClock;
    public final ProviderC client;

    public Coordinator(Context context, ConfigProvider backends, ProviderD eventStore, Dispatcher scheduler,
            Executor executor, ProviderE guard, ProviderF clock, ProviderF uptimeClock, ProviderC client) {
        this.context = context;
        this.backends = backends;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.client = client;
    }
}
