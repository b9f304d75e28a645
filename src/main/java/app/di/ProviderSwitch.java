/*
 * Exposes single bindings of an AppComponent through one Provider type: get() switches on the
 * index fixed at construction and either reads one of the component's provider fields or builds a
 * fresh object. Read cases call the field's get() on every call, cast the result to the expected
 * service type, pass it to s0_2.b and return it; a binding of another type fails with
 * ClassCastException. Indices 3 and 7 construct a new RateLimit or SettingsDefaults on each call
 * and touch no component field. Any index outside 0 to 16, negative ones included, falls to the
 * default and returns the ApiClient.
 */
package app.di;

import javax.inject.Provider;

import android.app.Application;

import async.Dispatcher;

import clock.Clock;

import com.google.android.gms.internal.play_billing.s0_2;

import config.ConfigSource;


import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import limits.RateLimit;

import repository.PlayerRepository;

import services.Analytics;
import services.ApiClient;
import services.CacheStore;
import services.Engine;
import services.Pricing;
import services.Purchases;
import services.Store;
import services.SyncEngine;

import settings.SettingsDefaults;

// Returns the binding of the component that is selected by the index.
public final class ProviderSwitch implements Provider {
    /**
     * Final and set once, so a given instance always runs the same case of get().
     */
    public final int index;
    public final AppComponent component;

    public ProviderSwitch(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object get() {
        // For example, index 0 returns the Clock from clockProvider, index 10 the PlayerRepository
        // from repositoryProvider and index 17 the ApiClient from clientProvider.
        switch (index) {
            case 0:
                {
                    Clock clock = (Clock) component.clockProvider.get();
                    s0_2.b(clock);
                    return clock;
                }
            case 1:
                {
                    Purchases purchases = (Purchases) component.purchaseProvider.get();
                    s0_2.b(purchases);
                    return purchases;
                }
            case 2:
                {
                    // settingsProvider here and apiProvider at index 13 are both read as
                    // Dispatcher.
                    Dispatcher dispatcher = (Dispatcher) component.settingsProvider.get();
                    s0_2.b(dispatcher);
                    return dispatcher;
                }
            case 3:
                {
                    // One per day.
                    long toMillis = TimeUnit.DAYS.toMillis(1L);
                    // Built from 1 and TimeUnit.DAYS.toMillis(1) = 86,400,000 ms; a new object is
                    // made on each call, so no state carries over between calls.
                    return new RateLimit(1L, toMillis);
                }
            case 4:
                {
                    Application application = (Application) component.applicationProvider.get();
                    s0_2.b(application);
                    return application;
                }
            case 5:
                {
                    // workerExecutor here and schedulerProvider at index 12 are both returned as
                    // Executor.
                    Executor executor = (Executor) component.workerExecutor.get();
                    s0_2.b(executor);
                    return executor;
                }
            case 6:
                {
                    CacheStore cacheStore = (CacheStore) component.cacheProvider.get();
                    s0_2.b(cacheStore);
                    return cacheStore;
                }
            case 7:
                {
                    // Constructed fresh on every call; no component field is involved.
                    return new SettingsDefaults();
                }
            case 8:
                {
                    Analytics analytics = (Analytics) component.analyticsProvider.get();
                    s0_2.b(analytics);
                    return analytics;
                }
            case 9:
                {
                    ConfigSource configSource = (ConfigSource) component.configProvider.get();
                    s0_2.b(configSource);
                    return configSource;
                }
            case 10:
                {
                    PlayerRepository repository = (PlayerRepository) component.repositoryProvider.get();
                    s0_2.b(repository);
                    return repository;
                }
            case 11:
                {
                    Pricing pricing = (Pricing) component.pricingProvider.get();
                    s0_2.b(pricing);
                    return pricing;
                }
            case 12:
                {
                    Executor executor = (Executor) component.schedulerProvider.get();
                    s0_2.b(executor);
                    return executor;
                }
            case 13:
                {
                    Dispatcher dispatcher = (Dispatcher) component.apiProvider.get();
                    s0_2.b(dispatcher);
                    return dispatcher;
                }
            case 14:
                {
                    Engine engine = (Engine) component.sessionProvider.get();
                    s0_2.b(engine);
                    return engine;
                }
            case 15:
                {
                    Store store = (Store) component.storeProvider.get();
                    s0_2.b(store);
                    return store;
                }
            case 16:
                {
                    SyncEngine syncEngine = (SyncEngine) component.syncProvider.get();
                    s0_2.b(syncEngine);
                    return syncEngine;
                }
            default:
                {
                    // Reached for 17 and for every other index not listed above.
                    ApiClient apiClient = (ApiClient) component.clientProvider.get();
                    s0_2.b(apiClient);
                    return apiClient;
                }
        }
    }
}
