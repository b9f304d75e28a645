package scheduling;

import javax.inject.Provider;

import timing.ProviderF;

/**
 * The event store's settings: its clocks, limits, policy and the provider of its database.
 */
public final class SettingsHolder {
    public final ProviderF eventClock;
    public final ProviderF uptimeClock;
    public final Resolver limits;
    public final LayoutHolder policy;
    public final Provider database;

    public SettingsHolder(ProviderF eventClock, ProviderF uptimeClock, Resolver limits, LayoutHolder policy, Provider database) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.limits = limits;
        this.policy = policy;
        this.database = database;
    }
}
