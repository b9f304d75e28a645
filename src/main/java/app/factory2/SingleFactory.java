/*
 * Builds one of twenty-four objects from a single injection provider, with the choice fixed by
 * switchId. Each get() call reads the delegate once and, for most ids, wraps the cast value in a
 * new object of the selected type. Id 1 instead returns the delegate context's package name. Id 0
 * assembles a JobConfig with one scheduling policy per Priority and refuses to build it if any
 * priority is left out. The no-argument constructor selects id 0 with the shared primary clock.
 */
package app.factory2;

import javax.inject.Provider;

import app.game.SevenDependencyHolderC;
import app.game.ViewModelMap;

import app.game3.GameSession;
import app.game3.GameSessionRef;

import app.wiring.ConstraintFlag;
import app.wiring.JobConfig;
import app.wiring.SchedulerPolicy;

import app.billing2.BillingHolder;
import app.billing2.PurchaseHolder;

import boardgame.Game;
import boardgame.GameStore;

import app.ops.ClientHolder;

import config.RemoteConfig;

import app.event.Priority;

import events.EventBus;

import handles.Handle;
import handles.Wrapper;

import imaging.Adapter;
import imaging.ImageStore;

import app.ui.ActivityHolder;

import logging.LoggerFactory;

import app.promo.StoreLauncher;

import app.game4.ControllerHolder;
import app.game4.GameController;
import app.game4.MoveHandler;

import app.purchase.EntitlementId;
import app.purchase.PurchaseConfigurator;

import app.launcher.NotificationBuilder;
import app.promo.HuaweiRater;

import render.Renderer;

import app.loader.LoaderB;

import sources.Source;
import sources.SourceWrapper;
import sources.Binder;
import sources.ApplicationBinder;

import timing.Clocks;
import timing.ProviderF;

import widgets.Loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bumptech.glide.g_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import prefs.Prefs;


/**
 * Each instance serves one binding: switchId picks the branch, and delegate supplies the one input
 * that branch casts to.
 */
public final class SingleFactory implements Provider {
    public final int switchId;
    public final Provider delegate;

    public SingleFactory(Provider delegate, int switchId) {
        this.switchId = switchId;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Ids 0 to 22 have their own case. Any other value, including any negative one, builds a
        // GameStore.
        switch (switchId) {
            case 0:
                // The clock is read first but checked for null only after the policy map is
                // filled.
                ProviderF clockProvider = (ProviderF) delegate.get();

                // One policy per priority: DEFAULT gets 30000L and 86_400_000L with no constraint
                // flags, HIGHEST gets 1000L and 86_400_000L with none, and VERY_LOW gets
                // 86_400_000L for both with DEVICE_IDLE alone.
                Map<Priority, SchedulerPolicy> settings = new HashMap<>();
                Set<ConstraintFlag> defaultFlags = Collections.emptySet();
                if (defaultFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                settings.put(
                        Priority.DEFAULT,
                        new SchedulerPolicy(30000L, 86_400_000L, defaultFlags));
                Set<ConstraintFlag> highestFlags = Collections.emptySet();
                if (highestFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                settings.put(
                        Priority.HIGHEST,
                        new SchedulerPolicy(1000L, 86_400_000L, highestFlags));
                if (Collections.emptySet() == null) {
                    throw new NullPointerException("Null flags");
                }
                // The DEVICE_IDLE set is copied into a fresh HashSet and wrapped unmodifiable, so
                // the flags held by the VERY_LOW policy cannot be changed through this set.
                Set<ConstraintFlag> idleFlags =
                        Collections.unmodifiableSet(
                                new HashSet<>(
                                        Arrays.asList(
                                                ConstraintFlag.DEVICE_IDLE)));
                if (idleFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                settings.put(
                        Priority.VERY_LOW,
                        new SchedulerPolicy(86_400_000L, 86_400_000L, idleFlags));
                // A null clock stops the build with NullPointerException before any JobConfig
                // exists.
                if (clockProvider == null) {
                    throw new NullPointerException("missing required property: clock");
                }
                // Compares the three configured keys with the number of Priority constants. With
                // exactly DEFAULT, HIGHEST and VERY_LOW, 3 is not less than 3 and the build goes
                // on; any further constant makes this throw IllegalStateException, so a new
                // priority needs its own put above.
                if (settings.keySet().size() < Priority.values().length) {
                    throw new IllegalStateException("Not all priorities have been configured");
                }
                new HashMap<>();
                return new JobConfig(clockProvider, settings);
            case 1:
                // Returns the Context's package name as a String. A null name throws
                // NullPointerException instead of being handed to whatever asked for it.
                Context context = (Context) delegate.get();
                String providerKey = context.getPackageName();
                if (providerKey == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable @Provides method");
                }
                return providerKey;
            // From here on, each case reads the delegate once and wraps its value in one new
            // object. A value that is not of the type shown fails with ClassCastException before
            // anything is built.
            case 2:
                SevenDependencyHolderC parentHelper = (SevenDependencyHolderC) delegate.get();
                return new ViewModelMap(parentHelper);
            case 3:
                Application application = (Application) delegate.get();
                return new Adapter(application);
            case 4:
                g_2 engine = (g_2) delegate.get();
                return new ImageStore(engine);
            case 5:
                LoggerFactory loggerFactory = (LoggerFactory) delegate.get();
                return new RemoteConfig(loggerFactory);
            case 6:
                Handle scope = (Handle) delegate.get();
                return new Wrapper(scope);
            case 7:
                Prefs backend = (Prefs) delegate.get();
                return new Binder(backend);
            case 8:
                Source buffer = (Source) delegate.get();
                return new SourceWrapper(buffer);
            case 9:
                Application appContext = (Application) delegate.get();
                return new ApplicationBinder(appContext);
            case 10:
                EventBus bus = (EventBus) delegate.get();
                return new ClientHolder(bus);
            case 11:
                Activity act = (Activity) delegate.get();
                return new ActivityHolder(act);
            case 12:
                Executor exec = (Executor) delegate.get();
                return new EventBus(exec);
            case 13:
                GameSession session = (GameSession) delegate.get();
                return new GameSessionRef(session);
            case 14:
                LoggerFactory log = (LoggerFactory) delegate.get();
                return new Renderer(log);
            case 15:
                LoaderB loader = (LoaderB) delegate.get();
                return new Loader(loader);
            case 16:
                Activity parent = (Activity) delegate.get();
                return new StoreLauncher(parent);
            case 17:
                Activity host = (Activity) delegate.get();
                return new HuaweiRater(host);
            case 18:
                // The value is kept as an Object and cast to PurchaseHolder only while
                // BillingHolder is being constructed.
                Object purchase = delegate.get();
                BillingHolder wrapperInstance = new BillingHolder((PurchaseHolder) purchase);
                return wrapperInstance;
            case 19:
                GameController moveHandler = (GameController) delegate.get();
                return new MoveHandler(moveHandler);
            case 20:
                GameController ctrl = (GameController) delegate.get();
                return new ControllerHolder(ctrl);
            case 21:
                EntitlementId entitlementId = (EntitlementId) delegate.get();
                PurchaseConfigurator configurator = new PurchaseConfigurator(entitlementId);
                return configurator;
            case 22:
                Activity singleton = (Activity) delegate.get();
                return new NotificationBuilder(singleton);
            // Reached by every id above 22 and any negative id.
            default:
                Game gameObj = (Game) delegate.get();
                return new GameStore(gameObj);
        }
    }

    /**
     * Selects id 0, so get() builds the JobConfig around the value of Clocks.primaryClock.
     */
    public SingleFactory() {
        switchId = 0;
        delegate = Clocks.primaryClock;
    }
}
