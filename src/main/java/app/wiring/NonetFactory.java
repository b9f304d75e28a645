/*
 * Builds one of four app objects, or a validated ProviderMap, from nine providers, chosen by
 * caseIndex. Each constructor fixes caseIndex and fills the nine slots, some from shared static
 * factories, and get() reads the slots in order and casts each value to the type that case needs.
 * Nothing is resolved at construction; every get() call asks the providers again and builds a new
 * object. A slot whose value has the wrong type fails with a ClassCastException only when get()
 * runs.
 */
package app.wiring;

import javax.inject.Provider;

import app.build.PlatformBinding;
import app.factory.ExecutorFactory;
import app.factory2.QuadFactory;
import app.game.StateSource;
import app.game.ThemeSetting;
import app.ops.SafeRunner;
import app.play.GamesManager;
import app.play.LeaderboardKeys;
import app.play.SavedGamesHelper;
import app.promo.DeviceDetector;
import app.promo.GameState;
import app.theme.Binding;
import app.theme.ThemeKey;

import cache.Adapter;
import cache.Cache;
import cache.CacheKeys;
import cache.Gateway;
import cache.Listener;
import cache.Store;

import backend.ConfigProvider;

import sync.ProviderE;

import controller.Controller2;

import data.ProviderC;
import scheduling.ProviderD;

import defaults.Constants2;
import timing.ProviderF;

import events.EventBus;


import app.loader.LoaderB;

import logging.LoggerFactory;

import mapping.ProviderMap;

import options.Options;

import rating.RatingRequest;

import app.leaderboard.LeaderboardRegistry;

import setup.Config;

import java.util.Map;
import java.util.concurrent.Executor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class NonetFactory
implements Provider {
    // Selects which object get() builds from the nine providers.
    public final int caseIndex;
    /**
     * The meaning of each slot depends on caseIndex: slot 4, for example, gives a Dispatcher in
     * case 0, an EventBus in case 1, a Listener in case 2 and an Executor in case 3.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final Provider ninth;

    /**
     * The work initializer's form (QuadFactory kind 1, which nothing builds): the executor, event
     * store, scheduler and guard fill the first four slots; it is the provider map kind.
     */
    public NonetFactory(Executor executor, ProviderD store, Dispatcher scheduler, ProviderE guard) {
        // Each lambda returns the same captured object on every call. Slots five to nine are left
        // null, and index -1 sends get() past the switch to the ProviderMap branch.
        this(() -> executor, () -> store, () -> scheduler, () -> guard, null, null, null, null, null, -1);
    }

    /**
     * No check ties caseIndex to the slots; a mismatch shows up only as a cast failure in get().
     */
    public NonetFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, Provider ninth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    @Override
    public final Object get() {
        // Indexes 0 to 3 build a domain object; any other value falls through to the ProviderMap
        // branch below.
        switch (this.caseIndex) {
            case 0: {
                // The providers are called first to ninth, once each per get() call, so a provider
                // that creates objects yields fresh ones each time.
                Context context = (Context)this.first.get();
                ConfigProvider configProvider = (ConfigProvider)this.second.get();
                ProviderD providerD = (ProviderD)this.third.get();
                Dispatcher dispatcher = (Dispatcher)this.fourth.get();
                Executor executor = (Executor)this.fifth.get();
                ProviderE providerE = (ProviderE)this.sixth.get();
                ProviderF providerF = (ProviderF)this.seventh.get();
                ProviderF providerF2 = (ProviderF)this.eighth.get();
                ProviderC providerC = (ProviderC)this.ninth.get();
                return new Coordinator(context, configProvider, providerD, dispatcher, executor, providerE, providerF, providerF2, providerC);
            }
            case 1: {
                ThemeKey settingsKey = (ThemeKey)this.first.get();
                LoaderB loader = (LoaderB)this.second.get();
                Binding themeBinding = (Binding)this.third.get();
                // Slots four and six both give an EventBus; they are separate providers and may
                // supply different buses.
                EventBus eventBus = (EventBus)this.fourth.get();
                PlatformBinding platformBinding = (PlatformBinding)this.fifth.get();
                EventBus eventBus2 = (EventBus)this.sixth.get();
                StateSource stateSource = (StateSource)this.seventh.get();
                DeviceDetector deviceDetector = (DeviceDetector)this.eighth.get();
                GameState gameState = (GameState)this.ninth.get();
                return new ThemeSetting(settingsKey, loader, themeBinding, eventBus, platformBinding, eventBus2, stateSource, deviceDetector, gameState);
            }
            case 2: {
                RatingRequest ratingRequest = (RatingRequest)this.first.get();
                Map map = (Map)this.second.get();
                Store store = (Store)this.third.get();
                // Slots four and five are both read as Listener; the constructor with Options
                // parameters fills both from one factory, whose get() is still called twice.
                Listener dataListenerFactory = (Listener)this.fourth.get();
                Listener databaseFactory = (Listener)this.fifth.get();
                Gateway resetHandler = (Gateway)this.sixth.get();
                Application application = (Application)this.seventh.get();
                Adapter databaseMigratorFactory = (Adapter)this.eighth.get();
                Cache databaseReferenceFactory = (Cache)this.ninth.get();
                return new Controller2(ratingRequest, map, store, dataListenerFactory, databaseFactory, resetHandler, application, databaseMigratorFactory, databaseReferenceFactory);
            }
            case 3: {
                LoggerFactory loggerFactory = (LoggerFactory)this.first.get();
                Activity activity = (Activity)this.second.get();
                LeaderboardKeys leaderboardKeys = (LeaderboardKeys)this.third.get();
                Executor executor = (Executor)this.fourth.get();
                SavedGamesHelper savedGamesHelper = (SavedGamesHelper)this.fifth.get();
                // As in case 1, two EventBus values come from separate slots six and seven.
                EventBus eventBus = (EventBus)this.sixth.get();
                EventBus eventBus3 = (EventBus)this.seventh.get();
                SafeRunner safeRunner = (SafeRunner)this.eighth.get();
                LeaderboardRegistry leaderboardRegistry = (LeaderboardRegistry)this.ninth.get();
                return new GamesManager(loggerFactory, activity, leaderboardKeys, executor, savedGamesHelper, eventBus, eventBus3, safeRunner, leaderboardRegistry);
            }
        }
        // Reached for any caseIndex outside 0 to 3. Here the providers are not called; they are
        // only handed to validate together with their position.
        Provider eighth = this.eighth;
        Provider ninth = this.ninth;
        Provider first = this.first;
        Provider second = this.second;
        Provider third = this.third;
        Provider fourth = this.fourth;
        Provider fifth = this.fifth;
        Provider sixth = this.sixth;
        Provider seventh = this.seventh;
        ProviderMap builder = new ProviderMap();
        // Each provider is passed with its 1-based position.
        ProviderMap.validate(1, first);
        ProviderMap.validate(2, second);
        ProviderMap.validate(3, third);
        ProviderMap.validate(4, fourth);
        ProviderMap.validate(5, fifth);
        ProviderMap.validate(6, sixth);
        ProviderMap.validate(7, seventh);
        ProviderMap.validate(8, eighth);
        ProviderMap.validate(9, ninth);
        ProviderMap providerMap = builder;
        return providerMap;
    }

    public NonetFactory(Config first, Provider second, Provider third, QuadFactory fourth, Provider fifth, Provider sixth, Provider ninth) {
        this.caseIndex = 0;
        // Slots seven and eight come from Constants2's primary and secondary factories; case 0
        // reads their values as the two ProviderF arguments of Coordinator.
        ExecutorFactory primary = Constants2.primary;
        ExecutorFactory secondary = Constants2.secondary;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        // The constructor's own parameters cover slots one to six and nine only.
        this.seventh = primary;
        this.eighth = secondary;
        this.ninth = ninth;
    }

    public NonetFactory(Provider first, Options second, Provider third, Options sixth, Options seventh, Options eighth, Provider ninth) {
        // Index 2 makes get() build a Controller2, so slot seven must supply the Application and
        // slot eight the Adapter.
        this.caseIndex = 2;
        ExecutorFactory listenerFactory = CacheKeys.listenerFactory;
        this.first = first;
        this.second = second;
        this.third = third;
        // CacheKeys.listenerFactory supplies the Listener that case 2 passes as its fourth
        // argument.
        this.fourth = listenerFactory;
        // The fifth provider reuses the fourth.
        this.fifth = this.fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}
