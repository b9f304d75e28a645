/*
 * Builds one of four injected objects, chosen by kind, from two upstream providers and an owning
 * module. Each branch fetches both providers' values, casts owner to that kind's module type, and
 * combines the two values into the result. Any kind other than 0, 1 and 2 builds a Localizer.
 * Nothing is kept between calls, so each get returns a newly built object.
 */
package app.game;

import javax.inject.Provider;

import app.bindings.IntFactory;
import app.bindings.NetworkModule;
import app.bundle.ResourceBundleSet;
import com.google.common.collect.ImmutableList;
import app.dispatch.EventDispatcher;
import app.i18n.LanguageSource;
import app.i18n.Localizer;
import app.build.LicenseType;
import services.ServiceLocator;
import app.modules.ErrorReporter;
import app.util2.AppUtils;
import app.net.ServiceStub;
import platform.Platform;
import io.grpc.CallOptions;
import app.rpc.InterceptedChannel;
import app.rpc.RpcChannel;
import io.grpc.Metadata;
import app.rpc.stub.CallType;
import app.rpc.stub.MetadataInterceptor;
import app.rpc.stub.StubOptions;
import app.search.SearchStack;
import app.state.StateCallback;
import app.state.StateHolder;
import app.state.StateStore;
import app.stub.RpcStub;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WiringPairBinding
implements Provider {
    public final int kind;
    public final Object owner;
    /**
     * primary and secondary supply the two inputs; every branch calls primary.get before
     * secondary.get.
     */
    public final Provider primary;
    public final Provider secondary;

    public WiringPairBinding(Object owner, Provider primary, Provider secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Provider platform = this.primary;
                Provider player = this.secondary;
                Object platformObj = platform.get();
                Object playerObj = player.get();
                ((ErrorReporter)this.owner).getClass();
                // On STEAMWIN the flag is always false; elsewhere it is true only for a PAID
                // license. For example, PAID on another platform gives true, while PAID on
                // STEAMWIN gives false.
                return (Platform)platformObj == Platform.STEAMWIN ? new FlagHolder(false) : new FlagHolder((LicenseType)playerObj == LicenseType.PAID);
            }
            case 1: {
                Object provider = this.primary.get();
                Object dispatcherObj = this.secondary.get();
                NetworkModule module = (NetworkModule)this.owner;
                module.getClass();
                StateHolder stateHolder = new StateHolder();
                stateHolder.store = (StateStore)provider;

                // Copies the locator's state at build time into a fresh AtomicBoolean, so later
                // changes to the locator are not seen through this holder.
                boolean locatorEnabled = ((ServiceLocator)module.locator).isEnabled();
                AtomicBoolean enabled = new AtomicBoolean(locatorEnabled);
                stateHolder.enabled = enabled;

                StateCallback observer = new StateCallback(0);
                EventDispatcher dispatcher = (EventDispatcher)dispatcherObj;

                // The callback is registered under the dispatcher's default source on every build,
                // so each get adds another registration.
                dispatcher.register(dispatcher.defaultSource, observer);
                return stateHolder;
            }
            case 2: {
                Provider client = this.primary;
                Provider interceptors = this.secondary;
                Object servProvider = client.get();
                Object interList = interceptors.get();
                ((SearchStack)this.owner).getClass();
                List<MetadataInterceptor> servProviderList = Arrays.asList(new MetadataInterceptor[]{new MetadataInterceptor((Metadata)interList)});
                RpcChannel interProv = (RpcChannel)servProvider;
                
                // The channel is null-checked with the message "channel" before wrapping. The loop
                // then wraps it once per interceptor; with this single-element list the result is
                // one InterceptedChannel around the channel.
                AppUtils.requireNonNullWithMessage(interProv, "channel");
                
                // Each interceptor wraps the channel built so far
                for (MetadataInterceptor servHolder : servProviderList) {
                    interProv = new InterceptedChannel(interProv, servHolder);
                }
                // Calls made through the stub carry CALL_TYPE BLOCKING in CallOptions derived from
                // DEFAULT.
                CallOptions callOptions = CallOptions.DEFAULT.withOption(StubOptions.CALL_TYPE, CallType.BLOCKING);
                RpcStub clientBuilder = new ServiceStub();
                
                AppUtils.requireNonNullWithMessage(interProv, "channel");
                
                clientBuilder.channel = interProv;
                clientBuilder.callOptions = callOptions;
                
                return clientBuilder;
            }
            default: {
                Object provider = this.primary.get();
                Object resolver = this.secondary.get();
                ((IntFactory)this.owner).getClass();
                LanguageSource mc = (LanguageSource)provider;
                Locale loc = (Locale)resolver;

                // Strings come from the single bundle name board_common, combined with the
                // supplied language source and locale.
                ResourceBundleSet componentKit = new ResourceBundleSet(ImmutableList.of("board_common"), 12);
                return new Localizer(componentKit, mc, loc);
            }
        }
    }
}
