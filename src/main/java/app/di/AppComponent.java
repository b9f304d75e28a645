/*
 * Builds the application's object graph once, in the constructor, from eleven module objects, and
 * exposes the results as public final fields that ProviderSwitch reads. Every Provider field
 * except retryPolicy is wrapped by Memoizer.memoize. Many bindings take earlier ones as inputs, so
 * they are created in dependency order: applicationProvider feeds storeProvider, settingsProvider
 * and the three CacheStoreProvider bindings, and retryPolicy feeds both cacheProvider and
 * syncProvider. Six intermediate providers live only in locals and can be reached only through the
 * fields that wrap them.
 */
package app.di;

import javax.inject.Provider;

import app.provider.CacheStoreProvider;
import app.provider.ExecutorProvider;
import app.provider.ModuleProvider;
import app.provider.SchedulerProvider;
import app.provider.TaskProvider;

import callbacks.CallbackResult;

import combine.CombinedFactory;

import app.bindings.AppScopeModule;
import components.IndexedProvider;
import modules.IntFactory;

import config.ServiceConfig;

import factories.DependentFactory;


import limits.TimeSource;

import binding.Memoizer;

import modules.BillingModule;
import modules.NetworkModule;

import platform.PlatformModule;

import lookup.LookupTables;
import app.theme.ImageFactory;
import app.theme.ProfileHandler;
import app.work.internal.ConfigHolder;

public final class AppComponent {
    /**
     * Stored from the appModule parameter, not from appScopeModule; the same object also backs
     * retryPolicy.
     */
    public final AppScopeModule appModule;
    public final BillingModule billingModule;
    public final Provider applicationProvider;
    public final Provider storeProvider;
    public final Provider repositoryProvider;
    public final Provider connectionProvider;
    public final Provider executorProvider;
    public final Provider clientProvider;
    public final Provider settingsProvider;
    public final Provider apiProvider;
    public final Provider sessionProvider;
    public final Provider clockProvider;
    public final Provider purchaseProvider;
    public final Provider configProvider;
    /**
     * Left unwrapped and typed as IndexedProvider; the same instance is handed to both
     * cacheProvider and syncProvider.
     */
    public final IndexedProvider retryPolicy;
    public final Provider cacheProvider;
    public final Provider pricingProvider;
    public final Provider syncProvider;
    public final Provider analyticsProvider;
    public final Provider schedulerProvider;
    public final Provider workerExecutor;

    /**
     * Two AppScopeModule objects arrive: appScopeModule backs the player source and repository
     * chain, while appModule is stored and backs retryPolicy.
     */
    public AppComponent(
            AppScopeModule appScopeModule,
            ImageFactory networkModule,
            PlatformModule platformModule,
            NetworkModule settingsNetworkModule,
            ConfigHolder taskPlatformModule,
            ProfileHandler purchaseBillingModule,
            IntFactory resolverModule,
            AppScopeModule appModule,
            BillingModule billingModule,
            LookupTables configModule,
            ServiceConfig executorModule
    ) {
        this.appModule = appModule;
        this.billingModule = billingModule;
        applicationProvider = Memoizer.memoize(new IndexedProvider(platformModule, 2));
        storeProvider = Memoizer.memoize(new DependentFactory(applicationProvider, 9));
        // Local only; it is reachable solely through repositoryProvider, which receives it
        // together with appScopeModule.
        Provider playerSourceProvider = Memoizer.memoize(new IndexedProvider(appScopeModule, 3));
        repositoryProvider = Memoizer.memoize(
                new app.game.WiringBinding(appScopeModule, playerSourceProvider, 6));
        connectionProvider = Memoizer.memoize(new SchedulerProvider(networkModule, 1));
        executorProvider = Memoizer.memoize(new SchedulerProvider(networkModule, 0));
        // The third SchedulerProvider over networkModule; its only use is as the third input of
        // clientProvider.
        Provider syncScheduler = Memoizer.memoize(new SchedulerProvider(networkModule, 2));
        clientProvider = Memoizer.memoize(
                new CallbackResult(connectionProvider, executorProvider, syncScheduler, 10));
        settingsProvider = Memoizer.memoize(
                new app.game.WiringBinding(settingsNetworkModule, applicationProvider, 5));
        apiProvider = Memoizer.memoize(new TaskProvider(taskPlatformModule, 0));
        sessionProvider = Memoizer.memoize(new TaskProvider(taskPlatformModule, 1));
        clockProvider = Memoizer.memoize(new ModuleProvider(configModule, 0));
        // Takes clockProvider as an input, so clockProvider has to be assigned before this line.
        purchaseProvider = Memoizer.memoize(
                new app.provider.ServiceProvider(purchaseBillingModule, clockProvider, 1));
        Memoizer.memoize(new app.provider.ServiceProvider(purchaseBillingModule, purchaseProvider, 0));
        configProvider = Memoizer.memoize(new ModuleProvider(configModule, 1));
        // Three CacheStoreProvider bindings share resolverModule and applicationProvider and
        // differ only in the trailing 0, 1 or 2; each one feeds a single public field,
        // cacheProvider, pricingProvider or syncProvider.
        Provider cacheSourceProvider = Memoizer.memoize(
                new CacheStoreProvider(resolverModule, applicationProvider, 0));
        // Created before cacheProvider and syncProvider because both take it as an input.
        retryPolicy = new IndexedProvider(appModule, 5);
        cacheProvider = Memoizer.memoize(
                new CallbackResult(cacheSourceProvider, applicationProvider, retryPolicy, 9));
        Provider pricingSourceProvider = Memoizer.memoize(
                new CacheStoreProvider(resolverModule, applicationProvider, 1));
        pricingProvider = Memoizer.memoize(new DependentFactory(pricingSourceProvider, 8));
        Memoizer.memoize(TimeSource.INSTANCE);
        Provider syncSourceProvider = Memoizer.memoize(
                new CacheStoreProvider(resolverModule, applicationProvider, 2));
        syncProvider = Memoizer.memoize(new CombinedFactory(syncSourceProvider, retryPolicy, 9));
        // Local only; reachable through analyticsProvider, which pairs it with platformModule.
        Provider analyticsExecutorProvider = Memoizer.memoize(new ExecutorProvider(executorModule, 0));
        analyticsProvider = Memoizer.memoize(
                new app.game.WiringBinding(platformModule, analyticsExecutorProvider, 4));
        schedulerProvider = Memoizer.memoize(new ExecutorProvider(executorModule, 2));
        workerExecutor = Memoizer.memoize(new ExecutorProvider(executorModule, 1));
    }
}
