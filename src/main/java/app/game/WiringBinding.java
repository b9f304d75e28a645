/*
 * Builds one of several injected objects, chosen by kind, from one upstream provider and an owning
 * module. Each get call reads source for its input, casts owner to the module type tied to that
 * kind, and then checks, wraps or builds from the input. A wrong owner type fails with
 * ClassCastException, and a null owner fails with NullPointerException from getClass. Only kind 6
 * keeps state between calls: a registry held in a static field of ChannelRegistry.
 */
package app.game;

import javax.inject.Provider;

import android.app.Application;
import util.BitMask;
import app.bindings.AppScopeModule;
import app.bindings.NetworkModule;
import app.common.ArgumentChecks;
import app.work.internal.ConfigHolder;
import app.error.ProtoRuntimeException;
import app.modules.ErrorReporter;
import platform.Platform;
import app.profile.ProfileStore;
import app.rpc.ChannelProvider;
import app.rpc.ChannelRegistry;
import app.rpc.ManagedRpcChannel;
import app.rpc.ProviderPriority;
import app.rpc.ServiceLoading;
import app.runtime.LifecycleModule;
import app.theme.ProfileHandler;
import app.rx.EventSubject;
import app.rx.core.Streams;
import app.rx.observable.BufferedObservable;
import app.rx.observable.ConnectableStream;
import app.rx.observable.SourceObservable;
import app.state.ActivityObserver;
import app.state.ExecutorWrapper;
import app.state.StateStore;
import app.state.StateTracker;
import com.rensalix.sittuyin.PlatformSupport;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class WiringBinding
implements Provider {
    /**
     * Selects the branch of get: 0 to 6 name the cases below, and any other value builds
     * PlatformSupport.
     */
    public final int kind;
    public final Provider source;
    /**
     * Only type-checked by get and otherwise unused, so its type must match the kind:
     * AppScopeModule for kinds 1, 6 and the default, ErrorReporter for 0, ProfileHandler for 2,
     * NetworkModule for 3, ConfigHolder for 4 and LifecycleModule for 5.
     */
    public final Object owner;

    public WiringBinding(Object owner, Provider source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object get() {
        // The default branch is listed first but, as in any Java switch, it runs only when no case
        // label matches, for example kind 7 or -1.
        switch (this.kind) {
            default: {
                Platform platform = (Platform)this.source.get();
                ((AppScopeModule)this.owner).getClass();
                return new PlatformSupport(platform);
            }
            case 0: {
                // The source's controller is returned as is once it has passed
                // BitMask.checkNotNull; kind 2 does the same for a ProfileStore.
                MainController mc = (MainController)source.get();
                ((ErrorReporter)this.owner).getClass();
                BitMask.checkNotNull(mc);
                return mc;
            }
            case 1: {
                Object mc = this.source.get();
                ((AppScopeModule)this.owner).getClass();
                // The source must yield an Application, or this cast throws; the context and a
                // fixed message are passed to a check before the result is built from that
                // context.
                Application appCtx = (Application)mc;
                com.google.gson.internal.sql.d_2.e(appCtx, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                com.bumptech.glide.g_2 requestManager = com.bumptech.glide.b_2.b(appCtx).t.b(appCtx);
                com.google.gson.internal.sql.d_2.f(requestManager);
                return requestManager;
            }
            case 2: {
                ProfileStore mc = (ProfileStore)this.source.get();
                ((ProfileHandler)this.owner).getClass();
                BitMask.checkNotNull(mc);
                return mc;
            }
            case 3: {
                Object mc = this.source.get();
                ((NetworkModule)this.owner).getClass();
                return new StateTracker((StateStore)mc);
            }
            case 4: {
                Object mc = this.source.get();
                ((ConfigHolder)this.owner).getClass();
                return new ExecutorWrapper((Executor)mc);
            }
            case 5: {
                Object mc = this.source.get();
                ((LifecycleModule)this.owner).getClass();
                Application application = (Application)mc;
                // The observer's events subject feeds a buffered, shared stream; bufferSize comes
                // from Streams and must pass verifyPositive, so a zero or negative size stops the
                // build here.
                ActivityObserver observer = new ActivityObserver();
                EventSubject events = observer.events;

                events.getClass();
                SourceObservable observable = new SourceObservable(events, 2);
                int bufferSize = Streams.bufferSize;
                
                ArgumentChecks.verifyPositive(bufferSize, "bufferSize");

                BufferedObservable buffered = new BufferedObservable(observable, bufferSize);
                ConnectableStream eventConnector = buffered.share();
                // Connecting before registerActivityLifecycleCallbacks means the shared stream is
                // already connected when the first callback can arrive; the caller gets the
                // connectable stream, not the observer.
                eventConnector.connect();
                application.registerActivityLifecycleCallbacks(observer);
                return eventConnector;
            }
            case 6: {
                AppScopeModule module = (AppScopeModule)this.owner;
                String target = (String)this.source.get();
                module.getClass();
                Logger registryLogger = ChannelRegistry.logger;
                ChannelRegistry registry;
                // The registry is created once, from the providers the service loader finds
                synchronized (ChannelRegistry.class) {
                    if (ChannelRegistry.instance == null) {
                        Class<ChannelProvider> providerClass = ChannelProvider.class;
                        List knownClasses = ChannelRegistry.defaultProviderClasses();
                        ClassLoader classLoader = ChannelProvider.class.getClassLoader();
                        ProviderPriority priority = new ProviderPriority(4);
                        List found = ServiceLoading.loadAll(providerClass, knownClasses, classLoader, priority);
                        ChannelRegistry.instance = new ChannelRegistry();
                        for (ChannelProvider provider : (List<ChannelProvider>) found) {
                            ChannelRegistry.logger.fine("Service loader found " + provider);
                            ChannelRegistry.instance.addProvider(provider);
                        }
                        ChannelRegistry.instance.refreshProviders();
                    }
                    registry = ChannelRegistry.instance;
                }
                // Each get builds a new channel for the source's target string; with no usable
                // provider it fails with ProtoRuntimeException carrying code 5.
                ChannelProvider cachedHolder = registry.bestProvider();
                if (cachedHolder == null) {
                    throw new ProtoRuntimeException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact", 5);
                }
                ManagedRpcChannel impl = cachedHolder.forTarget(target).build();
                com.google.android.gms.internal.play_billing.s0_2.c(impl);
                return impl;
            }
        }
    }
}
