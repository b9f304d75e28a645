/*
 * Builds, in one constructor pass, the application's graph of javax.inject providers from fifteen
 * constructor arguments. Each factory takes other providers as its inputs and is usually wrapped
 * with Memoizer.memoize before it is stored or passed on. Cycles in the graph are closed with six
 * DelegateSlot placeholders: each slot is handed to its consumers while empty and is filled by
 * DelegateSlot.setDelegate once the provider it stands for can be built. Midway, the constructor
 * calls initialize, which reads fields already set and assigns the non-final fields that the
 * remaining steps read. The last block republishes selected providers under the names the launcher
 * reads.
 */
package app.factory;

import javax.inject.Provider;

import assembly.AssemblyDefaults;
import app.game.screen.GameFactory;
import base.BaseDefaults;
import binding.DelegateSlot;
import binding.Memoizer;
import binding.ProviderList;
import catalog.CatalogDefaults;
import app.wiring.NonetFactory;
import combine.ProviderCombiner;
import com.rensalix.modules.ModuleBinding;
import com.rensalix.modules.ModulePairBinding;
import com.rensalix.modules.ComponentProvider;
import com.rensalix.modules.SharedBinding;
import com.rensalix.modules.SharedProvider;
import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator_Factory;
import com.rensalix.sittuyin.SittuyinBinding;
import com.rensalix.sittuyin.SittuyinDefaults;
import com.rensalix.sittuyin.SittuyinOptionBinding;
import com.rensalix.sittuyin.SittuyinOptionProvider;
import com.rensalix.sittuyin.SittuyinProvider;
import com.rensalix.sittuyin.SittuyinQuadBinding;
import com.rensalix.sittuyin.SittuyinSingleFactory;
import common.CommonDefaults;
import composite.CompositeFactory;
import app.threads.ThreadPool;
import context.ContextBinding;
import context.ContextProvider;
import defaults.DefaultValues;
import events.EventDefaults;
import format.FormatDefaults;
import app.theme.ImageFactory;
import app.theme.ProfileHandler;
import history.HistoryDefaults;
import layout.LayoutDefaults;
import media.MediaBinding;
import media.MediaDefaults;
import app.modules.ErrorReporter;
import panel.PanelDefaults;
import app.ui2.GameContextProvider;
import app.service.ModuleSelectorImpl;
import pool.PoolDefaults;
import registry.RegistryDefaults;
import logging.LogSink;
import root.RootDefaults;
import app.game2.GameAppProvider;
import time.ClockProvider;
import app.bindings.AppScopeModule;
import components.IndexedProvider;
import app.bindings.IntFactory;
import seed.SeedDefaults;
import startup.StartupDefaults;
import app.billing2.FlagSupplier;
import state.StateDefaults;
import storage.StorageProvider;
import store.StoreDefaults;
import triple.TriProvider;
import app.factory2.QuadFactory;
import app.factory2.QuintFactory;
import app.factory2.SingleFactory;
import app.game.DozenFactory;
import app.game.FifteenFactory;
import app.game.FourteenFactory;
import app.game.OctetFactory;
import wiring.WideFactory;
import app.game.WiringBinding;
import wiring.WiringDefaults;
import app.game.WiringFactory;
import app.game.WiringPairBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The only members are public fields, the constructor and initialize, so other code reaches the
 * graph through the fields alone. None of them should be read before the constructor returns,
 * because many are assigned in its last steps and the six DelegateSlot placeholders are filled
 * only late in it.
 */
public final class AppComponent {
    /**
     * Every field from here down to sittuyinProvider8 is assigned inside initialize, not in the
     * constructor body. Java lets a final instance field be assigned only in a constructor or
     * initializer block, so these must stay non-final as long as initialize sets them.
     */
    public Provider appProvider2;
    public Provider octet2;
    /**
     * Fields declared with a concrete factory type, such as this PairFactory or the DozenFactory,
     * ProviderCombiner and ProviderList fields, hold objects assigned straight from their
     * constructors without passing through Memoizer.memoize.
     */
    public PairFactory pair19;
    public Provider sharedProvider0;
    public Provider sittuyinBinding16;
    public Provider combiner4;
    public Provider fourteen0;
    public Provider pair3;
    public Provider wiringBinding0;
    public Provider sittuyinProvider28;
    public Provider sittuyinProvider24;
    public DozenFactory dozen0;
    public Provider startupProvider0;
    public ProviderCombiner combiner6;
    public Provider pair23;
    public ProviderCombiner combiner3;
    public Provider single21;
    public ProviderCombiner combiner5;
    public Provider moduleBinding17;
    public ProviderCombiner combiner7;
    public Provider appTripleBinding0;
    public FifteenFactory fifteen0;
    public Provider configBinding3;
    public QuintFactory quint6;
    public Provider wiringBinding7;
    public ElevenFactory eleven2;
    public Provider composite0;
    public Provider appBinding3;
    public Provider triple13;
    public Provider modulePairBinding0;
    public WideFactory wide;
    public PairFactory pair2;
    public Provider moduleBinding24;
    public QuintFactory quint3;
    public ProviderCombiner combiner1;
    public Provider sharedBinding11;
    public ProviderCombiner combiner2;
    public Provider quad3;
    public Provider configProvider1;
    public Provider wiringBinding2;
    public OctetFactory octet1;
    public Provider appBinding20;
    public Provider sittuyinProvider17;
    public Provider appSextet;
    public Provider pair0;
    public Provider sharedBinding7;
    public Provider appBinding1;
    public Provider sittuyinProvider6;
    public Provider moduleProvider3;
    public Provider sittuyinBinding8;
    public Provider moduleBinding18;
    public Provider sittuyinProvider29;
    public Provider moduleBinding19;
    public Provider sittuyinBinding19;
    public Provider appBinding7;
    public Provider appBinding12;
    public Provider eleven1;
    public Provider storageProvider1;
    public Provider sharedBinding5;
    public QuintFactory quint4;
    public Provider single6;
    public Provider storageProvider0;
    public ConfigBinding configBinding1;
    public WiringFactory wiring0;
    public SharedBinding sharedBinding0;
    public Provider sharedBinding2;
    public ProviderList configBindingSet;
    public Provider sittuyinProvider18;
    public IndexedProvider indexed6;
    public Provider sittuyinProvider26;
    public QuintFactory quint5;
    public Provider wiringPair0;
    public Provider modulePairBinding2;
    public Provider sittuyinProvider13;
    public QuintFactory quint2;
    public Provider sextet0;
    public Provider sittuyinProvider12;
    public Provider appBinding19;
    public Provider nonet1;
    public Provider sittuyinProvider11;
    public Provider sittuyinProvider7;
    public Provider octet4;
    public Provider moduleBinding3;
    public Provider moduleBinding23;
    public Provider octet0;
    public Provider sharedBinding10;
    public Provider sittuyinProvider8;
    /**
     * Fields from here down to appBinding5 are final and assigned in the constructor body itself.
     * Several must be set before initialize runs because initialize reads them, for example
     * indexed8, contextBinding0, quint12 and dozen1Delegate.
     */
    public final Provider indexed8;
    public final Provider contextBinding0;
    public final Provider appProvider0;
    public final Provider appBinding22;
    public final Provider appBinding0;
    public final Provider configProvider0;
    public final Provider baseDefaults;
    public final Provider moduleBinding12;
    public final Provider modulePairBinding1;
    public final Provider sittuyinFourth;
    public final Provider sittuyinQuad1;
    public final Provider sittuyinProvider23;
    public final Provider sittuyinFirst;
    public final Provider quad9;
    public final Provider sittuyinBinding0;
    public final Provider pair18;
    public final SittuyinBinding sittuyinBinding18;
    public final Provider configProvider2;
    public final Provider sharedBinding3;
    public final Provider eventDefaults;
    public final Provider sittuyinQuad0;
    public final Provider appBinding15;
    public final Provider sharedProvider6;
    public final Provider sittuyinOption0;
    public final Provider sittuyinProvider16;
    public final Provider sittuyinBinding9;
    public final Provider sextet4;
    public final Provider moduleBinding11;
    /**
     * The six DelegateSlot fields (this one, eleven3Delegate, triple2Delegate,
     * moduleBinding0Delegate, dozen1Delegate and eleven4Delegate) start empty. Each receives
     * exactly one DelegateSlot.setDelegate call later in the constructor, and any provider built
     * before that call holds the slot rather than the provider it will stand for.
     */
    public final DelegateSlot combiner12Delegate;
    public final Provider pair14;
    public final Provider moduleBinding13;
    public final Provider sharedProvider2;
    public final Provider moduleBinding21;
    public final Provider moduleProvider2;
    public final Provider combiner11;
    public final Provider sittuyinOption1;
    public final Provider appBinding8;
    public final Provider quad6;
    public final Provider configBinding2;
    public final Provider sharedBinding6;
    public final Provider pair11;
    public final Provider sittuyinProvider0;
    public final Provider pair5;
    public final Provider pair16;
    public final Provider appBinding14;
    public final Provider appBinding6;
    public final Provider moduleBinding4;
    public final Provider quad7;
    public final Provider nonet3;
    public final Provider sharedProvider4;
    public final Provider sharedProvider1;
    public final Provider quad5;
    public final Provider sittuyinQuad2;
    public final Provider moduleBinding22;
    public final TriProvider triple8;
    public final Provider configBinding4;
    public final Provider sittuyinProvider22;
    public final Provider combiner13;
    public final Provider sextet3;
    public final Provider contextProvider1;
    public final Provider pair10;
    public final ContextBinding contextBinding1;
    public final Provider sittuyinBinding1;
    public final Provider combiner10;
    public final DelegateSlot eleven3Delegate;
    public final Provider configBinding0;
    public final Provider triple15;
    public final Provider pair13;
    public final Provider composite1;
    public final Provider moduleBinding6;
    public final Provider moduleProvider1;
    public final Provider moduleBinding14;
    public final DelegateSlot triple2Delegate;
    public final Provider moduleBinding29;
    public final Provider sittuyinBinding12;
    public final DelegateSlot moduleBinding0Delegate;
    public final Provider sittuyinBinding11;
    public final Provider quad4;
    public final Provider appBinding21;
    public final Provider mediaBinding0;
    public final Provider mediaBinding1;
    public final Provider quint12;
    public final Provider sharedBinding9;
    public final Provider sittuyinProvider27;
    public final Provider pair8;
    public final DelegateSlot dozen1Delegate;
    public final QuintFactory quint8;
    public final Provider appBinding13;
    public final Provider contextProvider2;
    public final Provider sharedProvider3;
    public final SittuyinBinding sittuyinBinding10;
    public final Provider sittuyinBinding14;
    public final Provider combiner15;
    public final Provider sittuyinBinding7;
    public final Provider quint11;
    public final ModuleBinding moduleBinding28;
    public final Provider moduleBinding10;
    public final Provider quad10;
    public final ModuleBinding moduleBinding27;
    public final DelegateSlot eleven4Delegate;
    public final Provider moduleBinding16;
    public final Provider sittuyinProvider2;
    public final Provider quint13;
    public final Provider moduleBinding25;
    public final Provider sittuyinBinding3;
    public final Provider moduleBinding15;
    public final Provider single20;
    public final Provider dozen2;
    public final Provider moduleBinding9;
    public final QuintFactory quint15;
    public final Provider contextProvider0;
    public final Provider quint16;
    public final SittuyinOptionBinding sittuyinOptionBinding0;
    public final Provider appBinding9;
    public final Provider sittuyinThird;
    public final SittuyinBinding sittuyinBinding5;
    public final Provider sharedProvider7;
    public final Provider quint7;
    public final Provider sittuyinBinding15;
    public final Provider triple11;
    public final Provider sittuyinProvider19;
    public final Provider moduleBinding8;
    public final Provider sittuyinProvider5;
    public final Provider sittuyinProvider20;
    public final Provider sittuyinProvider21;
    public final Provider moduleBinding26;
    public final Provider quint9;
    public final Provider sittuyinProvider25;
    public final Provider sittuyinProvider9;
    public final Provider quint10;
    public final Provider sittuyinProvider4;
    public final Provider sittuyinBinding4;
    public final Provider sextet5;
    public final PairFactory pair17;
    public final Provider sittuyinBinding20;
    public final Provider panel;
    public final ModuleBinding moduleBinding2;
    public final Provider moduleProvider0;
    public final Provider single13;
    public final Provider combiner14;
    public final Provider moduleBinding5;
    public final Provider moduleBinding7;
    public final Provider sittuyinBinding6;
    public final Provider sittuyinProvider14;
    public final Provider sittuyinBinding17;
    public final Provider sharedProvider5;
    public final ProviderCombiner combiner8;
    public final Provider single2;
    public final Provider sharedBinding13;
    public final FourteenFactory fourteen1;
    public final Provider sharedBinding12;
    public final Provider triple16;
    public final QuadFactory quad2;
    public final PairFactory pair4;
    public final Provider indexed7;
    public final Provider appProvider1;
    public final Provider quint14;
    public final Provider single16;
    public final Provider single17;
    public final Provider commonSecond;
    public final NonetFactory nonet4;
    public final Provider startupProvider1;
    public final Provider appBinding17;
    public final Provider wiring1;
    public final Provider assembly;
    public final SharedBinding sharedBinding8;
    public final Provider appBinding11;
    public final SharedBinding sharedBinding1;
    public final ProviderList sharedBindingSet;
    public final Provider sittuyinProvider15;
    public final Provider appPairBinding1;
    public final Provider appBinding10;
    public final Provider sittuyinBinding2;
    public final Provider triple14;
    public final Provider appBinding18;
    public final Provider appBinding16;
    public final Provider appBinding2;
    public final Provider sittuyinProvider10;
    public final Provider root;
    public final Provider moduleBinding1;
    public final Provider sittuyinProvider3;
    public final Provider sittuyinOptionBinding1;
    public final Provider dozen4;
    public final Provider single18;
    public final Provider appBinding5;

    /**
     * The providers the launcher, its setup and its UI tasks read, under the names they read them
     * by. Each is one of the providers above (assigned at the end of the constructor), except
     * activityProviderHolder, which only the ad setup uses.
     */
    public final Provider gameProvider;
    public final Provider purchaseManagerProvider;
    public final Provider analyticsProvider;
    public final Provider deviceDetectorProvider;
    public final Provider remoteConfigProvider;
    public final Provider adHostProvider;
    public final Provider platformProvider;
    public final Provider gamesManagerProvider;
    public final Provider demoScriptProvider;
    public final Provider assetListProvider;
    public final Provider gamesByPlatformProvider;
    public final Provider eventBusProvider;
    public final Provider busProvider;
    public final Provider executorProvider;
    public final Provider adManagerProvider;
    public final Provider licenseTypeProvider;
    public final Provider gameSelectorProvider;
    public final Provider adFreeCheckerProvider;
    public final Provider storeActionsProvider;
    public final Provider activityProviderHolder;

    /**
     * Three parameters are ImageFactory, two are ProfileHandler and two are AppScopeModule, so
     * exchanging two of the same type still compiles; they are told apart only by position.
     * gameModule feeds every ModuleBinding, SittuyinBinding and SittuyinProvider, contextModule
     * only the ContextBinding and ContextProvider objects, and mediaModule only the two
     * MediaBinding objects.
     */
    public AppComponent(DispatchHolder appModule, FlagSupplier startupModule, AppScopeModule appScopeModule,
            ImageFactory gameModule, ThreadPool configModule, IntFactory sharedModule,
            AppScopeModule indexedScopeModule, ProfileHandler seedOptionsModule, LogSink resourceModule,
            ProfileHandler sittuyinOptionsModule, ClockProvider runtimeModule, ImageFactory mediaModule,
            ModuleSelectorImpl platformModule, ImageFactory contextModule, ErrorReporter optionsModule) {
        // indexed8 heads the chain that yields contextBinding0, which a large share of the later
        // factories take as an input. indexed8 and the SECOND constant feed pair22, and pair22
        // feeds contextBinding0, so these steps must stay first.
        indexed8 = Memoizer.memoize(new IndexedProvider(platformModule, 8));
        Provider secondConstant = Memoizer.memoize(ConstantFactories.SECOND);
        Provider pair22 = Memoizer.memoize(new PairFactory(indexed8, secondConstant, 22));
        contextBinding0 = Memoizer.memoize(new ContextBinding(contextModule, pair22, 0));
        appProvider0 = Memoizer.memoize(new AppModuleProvider(appModule, 0));
        // appBinding0 sits three levels above contextBinding0. pair20 joins appProvider0 and
        // contextBinding0 for appBinding22, then triple19 joins contextBinding0, appProvider0 and
        // appBinding22 for appBinding0, so each of these lines depends on the ones before it.
        Provider pair20 = Memoizer.memoize(new PairFactory(appProvider0, contextBinding0, 20));
        appBinding22 = Memoizer.memoize(new AppModuleBinding(appModule, pair20, 22));
        Provider triple19 = Memoizer.memoize(new TriProvider(contextBinding0, appProvider0, appBinding22, 19));
        appBinding0 = Memoizer.memoize(new AppModuleBinding(appModule, triple19, 0));
        configProvider0 = Memoizer.memoize(new ConfigProvider(configModule, 0));
        baseDefaults = Memoizer.memoize(BaseDefaults.INSTANCE);
        moduleBinding12 = Memoizer.memoize(new ModuleBinding(gameModule, baseDefaults, 12));
        // modulePairBinding1 joins the gameModule binding moduleBinding12 with appBinding22 from
        // the appModule chain. sittuyinQuad1 below needs it, and quint9 later carries
        // sittuyinQuad1 into the GameContextProvider.
        modulePairBinding1 = Memoizer.memoize(new ModulePairBinding(gameModule, moduleBinding12, appBinding22, 1));
        sittuyinFourth = Memoizer.memoize(SittuyinDefaults.FOURTH);
        sittuyinQuad1 = Memoizer.memoize(new SittuyinQuadBinding(gameModule, configProvider0, contextBinding0,
                modulePairBinding1, sittuyinFourth, 1));
        sittuyinProvider23 = Memoizer.memoize(new SittuyinProvider(gameModule, 23));
        sittuyinFirst = Memoizer.memoize(SittuyinDefaults.FIRST);
        Provider sittuyinSecond = Memoizer.memoize(SittuyinDefaults.SECOND);
        Provider moduleBinding20 = Memoizer.memoize(new ModuleBinding(gameModule, sittuyinSecond, 20));
        // quad9 is shared by three SittuyinBinding objects with different trailing integers:
        // sittuyinBinding0 here, and sittuyinBinding1 and sittuyinBinding14 further down. A change
        // to its inputs therefore reaches all three.
        quad9 = Memoizer.memoize(new QuadFactory(sittuyinProvider23, sittuyinFirst, moduleBinding20, contextBinding0, 9));
        sittuyinBinding0 = Memoizer.memoize(new SittuyinBinding(gameModule, quad9, 0));
        pair18 = Memoizer.memoize(new PairFactory(contextBinding0, sittuyinBinding0, 18));
        // Left unwrapped and stored under its concrete type. Its input pair18 joins
        // contextBinding0 and sittuyinBinding0. This same object goes into sextet4, pair14,
        // sextet3, composite1, combiner14, pair19 and the eleven3 factory.
        sittuyinBinding18 = new SittuyinBinding(gameModule, pair18, 18);
        configProvider2 = Memoizer.memoize(new ConfigProvider(configModule, 2));
        // This SingleFactory and singleForConfig12 further down are built from identical
        // arguments, yet they are two separate objects, each passed through Memoizer.memoize on
        // its own. This one feeds sharedBinding3; the other feeds configBinding2.
        Provider singleForShared12 = Memoizer.memoize(new SingleFactory(configProvider2, 12));
        // sharedBinding3 is passed to a large number of later factories and is republished at the
        // end as eventBusProvider. A change to how it is built reaches the combiners, the Quint,
        // Dozen and Eleven factories, and GameAppProvider.
        sharedBinding3 = Memoizer.memoize(new SharedBinding(sharedModule, singleForShared12, 3));
        eventDefaults = Memoizer.memoize(EventDefaults.INSTANCE);
        Provider sittuyinProvider1 = Memoizer.memoize(new SittuyinProvider(gameModule, 1));
        // sittuyinQuad0 is read only by the combiner that fills combiner12Delegate near the end of
        // the constructor.
        sittuyinQuad0 = Memoizer.memoize(new SittuyinQuadBinding(gameModule, contextBinding0, sharedBinding3,
                eventDefaults, sittuyinProvider1, 0));
        Provider stateDefaults = Memoizer.memoize(StateDefaults.INSTANCE);
        appBinding15 = Memoizer.memoize(new AppModuleBinding(appModule, stateDefaults, 15));
        sharedProvider6 = Memoizer.memoize(new SharedProvider(sharedModule, 6));
        sittuyinOption0 = Memoizer.memoize(new SittuyinOptionProvider(sittuyinOptionsModule, 0));
        sittuyinProvider16 = Memoizer.memoize(new SittuyinProvider(gameModule, 16));
        Provider sittuyinSingle1 = Memoizer.memoize(new SittuyinSingleFactory(sittuyinProvider16, 1));
        sittuyinBinding9 = Memoizer.memoize(new SittuyinBinding(gameModule, sittuyinSingle1, 9));
        // sextet4 is used four more times: moduleBinding11 wraps it directly, and it also goes
        // into composite1, triple11 and dozen2.
        sextet4 = Memoizer.memoize(new SextetFactory(contextBinding0, baseDefaults, sittuyinBinding18, sharedProvider6,
                sittuyinOption0, sittuyinBinding9, 4));
        moduleBinding11 = Memoizer.memoize(new ModuleBinding(gameModule, sextet4, 11));
        // This slot is passed to combiner11 and composite1 before it is filled. It closes the
        // cycle combiner12 → quint15 → moduleBinding9 → dozen2 → combiner11 → combiner12Delegate,
        // so it cannot be replaced by the provider itself.
        combiner12Delegate = new DelegateSlot();
        pair14 = Memoizer.memoize(new PairFactory(baseDefaults, sittuyinBinding18, 14));
        moduleBinding13 = Memoizer.memoize(new ModuleBinding(gameModule, pair14, 13));
        sharedProvider2 = Memoizer.memoize(new SharedProvider(sharedModule, 2));
        Provider difficultyConfigurator = Memoizer.memoize(DefaultAIDifficultyRenderingConfigurator_Factory.create());
        moduleBinding21 = Memoizer.memoize(new ModuleBinding(gameModule, difficultyConfigurator, 21));
        moduleProvider2 = Memoizer.memoize(new ComponentProvider(gameModule, 2));
        // combiner11 takes the still-empty combiner12Delegate as its first input. It then feeds
        // sextet3, combiner10, pair13, dozen2 and the eleven3 factory, so all of those reach
        // combiner12 through the slot.
        combiner11 = Memoizer.memoize(new ProviderCombiner(combiner12Delegate, baseDefaults, moduleBinding13,
                sharedProvider6, sharedProvider2, moduleBinding21, moduleProvider2, 11));
        // sittuyinOption1 is built from appScopeModule, while sittuyinOption0 uses
        // sittuyinOptionsModule, so the two share a class but not a source argument.
        sittuyinOption1 = Memoizer.memoize(new SittuyinOptionProvider(appScopeModule, 1));
        Provider pair1 = Memoizer.memoize(new PairFactory(appProvider0, configProvider2, 1));
        appBinding8 = Memoizer.memoize(new AppModuleBinding(appModule, pair1, 8));
        quad6 = Memoizer.memoize(new QuadFactory(configProvider2, contextBinding0, appProvider0, appBinding8, 6));
        Provider singleForConfig12 = Memoizer.memoize(new SingleFactory(configProvider2, 12));
        configBinding2 = Memoizer.memoize(new ConfigBinding(configModule, singleForConfig12, 2));
        Provider single10 = Memoizer.memoize(new SingleFactory(sharedBinding3, 10));
        sharedBinding6 = Memoizer.memoize(new SharedBinding(sharedModule, single10, 6));
        pair11 = Memoizer.memoize(new PairFactory(contextBinding0, sharedBinding6, 11));
        sittuyinProvider0 = Memoizer.memoize(new SittuyinProvider(gameModule, 0));
        pair5 = Memoizer.memoize(new PairFactory(indexed8, sittuyinProvider0, 5));
        pair16 = Memoizer.memoize(new PairFactory(configBinding2, pair5, 16));
        appBinding14 = Memoizer.memoize(new AppModuleBinding(appModule, pair16, 14));
        Provider triple12 = Memoizer.memoize(new TriProvider(contextBinding0, appProvider0, pair11, 12));
        appBinding6 = Memoizer.memoize(new AppModuleBinding(appModule, triple12, 6));
        Provider pair15 = Memoizer.memoize(new PairFactory(contextBinding0, moduleProvider2, 15));
        moduleBinding4 = Memoizer.memoize(new ModuleBinding(gameModule, pair15, 4));
        quad7 = Memoizer.memoize(new QuadFactory(appBinding14, appBinding6, sittuyinOption1, moduleBinding4, 7));
        // nonet3 gathers nine provider inputs, among them quad6 and quad7, which reach
        // appBinding8, appBinding14 and appBinding6. sittuyinQuad2 uses it, and it is republished
        // as gamesManagerProvider.
        nonet3 = Memoizer.memoize(new NonetFactory(contextBinding0, appProvider0, sittuyinOption1, configProvider2,
                quad6, configBinding2, sharedBinding3, pair11, quad7, 3));
        sharedProvider4 = Memoizer.memoize(new SharedProvider(sharedModule, 4));
        sharedProvider1 = Memoizer.memoize(new SharedProvider(sharedModule, 1));
        quad5 = Memoizer.memoize(new QuadFactory(contextBinding0, sharedProvider4, sittuyinOption1, sharedProvider1, 5));
        // Unlike the other SittuyinQuadBinding objects, this one is built from appModule rather
        // than gameModule. It is read by combiner13, the combiner12 slot's factory, quad2,
        // composite0, fifteen0 and the assembly provider.
        sittuyinQuad2 = Memoizer.memoize(new SittuyinQuadBinding(appModule, indexed8, nonet3, quad5, appBinding22, 2));
        Provider historyDefaults = Memoizer.memoize(HistoryDefaults.INSTANCE);
        moduleBinding22 = Memoizer.memoize(new ModuleBinding(gameModule, historyDefaults, 22));
        // triple8 is left unwrapped, and configBinding4 is its only consumer. configBinding4 in
        // turn feeds combiner13, pair23, pair3, fourteen0 and the assembly provider.
        triple8 = new TriProvider(configBinding2, pair5, contextBinding0, 8);
        configBinding4 = Memoizer.memoize(new ConfigBinding(configModule, triple8, 4));
        sittuyinProvider22 = Memoizer.memoize(new SittuyinProvider(gameModule, 22));
        combiner13 = Memoizer.memoize(new ProviderCombiner(contextBinding0, sittuyinQuad2, moduleBinding22,
                configBinding4, baseDefaults, sittuyinProvider22, sharedBinding3, 13));
        sextet3 = Memoizer.memoize(new SextetFactory(sittuyinBinding18, combiner11, combiner13, sharedProvider6,
                sharedBinding3, baseDefaults, 3));
        contextProvider1 = Memoizer.memoize(new ContextProvider(contextModule, 1));
        pair10 = Memoizer.memoize(new PairFactory(configProvider2, contextProvider1, 10));
        // contextBinding1 is a second ContextBinding, built from pair10 (configProvider2 and
        // contextProvider1) rather than pair22, and left unwrapped. combiner10 and the assembly
        // provider take it.
        contextBinding1 = new ContextBinding(contextModule, pair10, 1);
        sittuyinBinding1 = Memoizer.memoize(new SittuyinBinding(gameModule, quad9, 1));
        // combiner10 takes combiner11 and sextet3, so it already reaches combiner12Delegate.
        // moduleBinding6, single13, composite1, dozen2 and the assembly provider build on it.
        combiner10 = Memoizer.memoize(new ProviderCombiner(contextBinding0, contextBinding1, combiner11, sextet3,
                moduleBinding13, sharedProvider6, sittuyinBinding1, 10));
        // eleven3Delegate is consumed by composite1, dozen3, moduleBinding15 and dozen2 before the
        // eleven3 factory fills it. moduleBinding8 and combiner14 take it only after that fill.
        eleven3Delegate = new DelegateSlot();
        Provider triple7 = Memoizer.memoize(new TriProvider(contextBinding0, configBinding2, pair5, 7));
        configBinding0 = Memoizer.memoize(new ConfigBinding(configModule, triple7, 0));
        triple15 = Memoizer.memoize(new TriProvider(contextBinding0, sittuyinOption0, configBinding0, 15));
        pair13 = Memoizer.memoize(new PairFactory(combiner11, sharedBinding3, 13));
        // composite1 receives two slots while both are still empty, combiner12Delegate and
        // eleven3Delegate, alongside eleven other provider inputs. It goes into dozen2 and the
        // assembly provider.
        composite1 = Memoizer.memoize(new CompositeFactory(contextBinding0, sittuyinBinding18, triple15,
                combiner12Delegate, sharedProvider6, sextet4, eleven3Delegate, combiner10, baseDefaults, sextet3, pair13,
                sittuyinBinding9, sharedBinding3, 1));
        moduleBinding6 = Memoizer.memoize(new ModuleBinding(gameModule, combiner10, 6));
        moduleProvider1 = Memoizer.memoize(new ComponentProvider(gameModule, 1));
        moduleBinding14 = Memoizer.memoize(new ModuleBinding(gameModule, moduleProvider1, 14));
        // triple2Delegate is the last of the six slots to be filled. dozen3, combiner15, quad10
        // and the eleven4 factory take it while it is empty; quint9, the GameContextProvider and
        // moduleBinding7 take it after the fill.
        triple2Delegate = new DelegateSlot();
        moduleBinding29 = Memoizer.memoize(new ModuleBinding(gameModule, sittuyinBinding0, 29));
        sittuyinBinding12 = Memoizer.memoize(new SittuyinBinding(gameModule, sittuyinFourth, 12));
        // This slot closes the cycle moduleBinding0 → single20 → eleven4Delegate →
        // sittuyinBinding10 → dozen3 → quad4 → moduleBinding0Delegate. quad4 just below takes it
        // while it is empty.
        moduleBinding0Delegate = new DelegateSlot();
        Provider formatDefaults = Memoizer.memoize(FormatDefaults.INSTANCE);
        sittuyinBinding11 = Memoizer.memoize(new SittuyinBinding(gameModule, formatDefaults, 11));
        quad4 = Memoizer.memoize(new QuadFactory(moduleBinding0Delegate, pair14, sharedBinding3, sittuyinBinding11, 4));
        Provider mediaDefaults = Memoizer.memoize(MediaDefaults.INSTANCE);
        appBinding21 = Memoizer.memoize(new AppModuleBinding(appModule, mediaDefaults, 21));
        Provider storeDefaults = Memoizer.memoize(StoreDefaults.INSTANCE);
        // mediaBinding0 wraps storeDefaults, and mediaBinding1 wraps appBinding21, the appModule
        // binding over mediaDefaults. wiringPair3 pairs the two under sharedModule and exists only
        // as an input to quint12.
        mediaBinding0 = Memoizer.memoize(new MediaBinding(mediaModule, storeDefaults, 0));
        mediaBinding1 = Memoizer.memoize(new MediaBinding(mediaModule, appBinding21, 1));
        Provider wiringPair3 = Memoizer.memoize(new WiringPairBinding(sharedModule, mediaBinding0, mediaBinding1, 3));
        // quint12 is read by the dozen1 slot's factory, fourteen1, quad2, nonet4, eleven0 and the
        // assembly provider. Eight objects built in initialize also read it, so it must be
        // assigned before that call.
        quint12 = Memoizer.memoize(new QuintFactory(appBinding21, contextBinding0, configProvider0, wiringPair3,
                configBinding2, 12));
        sharedBinding9 = Memoizer.memoize(new SharedBinding(sharedModule, mediaBinding1, 9));
        sittuyinProvider27 = Memoizer.memoize(new SittuyinProvider(gameModule, 27));
        pair8 = Memoizer.memoize(new PairFactory(configBinding2, sittuyinProvider27, 8));
        dozen1Delegate = new DelegateSlot();
        // quint8 is built unwrapped with the empty dozen1Delegate as an input, and the dozen1
        // factory below takes quint8 back. Without the slot, neither of these two could be
        // constructed first.
        quint8 = new QuintFactory(contextBinding0, configBinding2, configProvider0, dozen1Delegate, sharedBinding3, 8);
        Provider pair21 = Memoizer.memoize(new PairFactory(appProvider0, appBinding22, 21));
        appBinding13 = Memoizer.memoize(new AppModuleBinding(appModule, pair21, 13));
        contextProvider2 = Memoizer.memoize(new ContextProvider(contextModule, 2));
        sharedProvider3 = Memoizer.memoize(new SharedProvider(sharedModule, 3));
        // Cyclic bindings: the slot is created first and filled once its dependencies exist.
        DelegateSlot.setDelegate(dozen1Delegate, Memoizer.memoize(new DozenFactory(contextBinding0, quint12,
                configProvider0, sharedBinding3, appBinding22, configBinding2, sharedBinding9, pair8, quint8,
                appBinding13, contextProvider2, sharedProvider3, 1)));
        // dozen3 is built after the dozen1 slot is filled but while triple2Delegate and
        // eleven3Delegate are still empty, so it holds two empty slots and one filled one.
        // sittuyinBinding10 wraps it without Memoizer.memoize.
        Provider dozen3 = Memoizer.memoize(new DozenFactory(contextBinding0, moduleProvider1, moduleBinding14,
                sharedBinding3, configProvider0, triple2Delegate, moduleBinding29, eleven3Delegate, sharedProvider1,
                sittuyinBinding12, quad4, dozen1Delegate, 3));
        sittuyinBinding10 = new SittuyinBinding(gameModule, dozen3, 10);
        sittuyinBinding14 = Memoizer.memoize(new SittuyinBinding(gameModule, quad9, 14));
        combiner15 = Memoizer.memoize(new ProviderCombiner(contextBinding0, moduleBinding13, sittuyinBinding14,
                triple2Delegate, configProvider0, sharedBinding3, moduleBinding14, 15));
        sittuyinBinding7 = Memoizer.memoize(new SittuyinBinding(gameModule, combiner15, 7));
        quint11 = Memoizer.memoize(new QuintFactory(moduleBinding14, contextBinding0, sharedBinding3, sittuyinBinding7,
                configProvider0, 11));
        // moduleBinding28 and moduleBinding27 just below are unwrapped ModuleBinding objects over
        // quint11 and quad10. Both feed quint13, and moduleBinding28 also feeds the eleven4
        // factory.
        moduleBinding28 = new ModuleBinding(gameModule, quint11, 28);
        moduleBinding10 = Memoizer.memoize(new ModuleBinding(gameModule, sextet3, 10));
        quad10 = Memoizer.memoize(new QuadFactory(moduleBinding13, sittuyinBinding1, triple2Delegate, moduleBinding10,
                10));
        moduleBinding27 = new ModuleBinding(gameModule, quad10, 27);
        // This slot closes eleven4 → moduleBinding25 → quint13 → moduleBinding16 → single19 →
        // eleven4Delegate. single19 takes the empty slot at once, and moduleBinding25, built on
        // top of it, goes into the eleven4 factory itself.
        eleven4Delegate = new DelegateSlot();
        Provider single19 = Memoizer.memoize(new SingleFactory(eleven4Delegate, 19));
        moduleBinding16 = Memoizer.memoize(new ModuleBinding(gameModule, single19, 16));
        sittuyinProvider2 = Memoizer.memoize(new SittuyinProvider(gameModule, 2));
        quint13 = Memoizer.memoize(new QuintFactory(moduleBinding27, moduleBinding28, moduleBinding16, sittuyinBinding11,
                sittuyinProvider2, 13));
        moduleBinding25 = Memoizer.memoize(new ModuleBinding(gameModule, quint13, 25));
        Provider sittuyinSingle0 = Memoizer.memoize(new SittuyinSingleFactory(sittuyinBinding0, 0));
        sittuyinBinding3 = Memoizer.memoize(new SittuyinBinding(gameModule, sittuyinSingle0, 3));
        moduleBinding15 = Memoizer.memoize(new ModuleBinding(gameModule, eleven3Delegate, 15));
        // The eleven4 factory takes eleven provider inputs. They include triple2Delegate while it
        // is still empty, and moduleBinding15, which wraps the still-empty eleven3Delegate.
        DelegateSlot.setDelegate(eleven4Delegate, Memoizer.memoize(new ElevenFactory(contextBinding0, moduleBinding6,
                sittuyinBinding10, moduleBinding28, sharedBinding3, triple2Delegate, moduleBinding13, sittuyinBinding7,
                moduleBinding25, sittuyinBinding3, moduleBinding15, 4)));
        // single20 reads the eleven4 slot, now filled, and is the only input to the moduleBinding0
        // slot's ModuleBinding, so the next step must follow it.
        single20 = Memoizer.memoize(new SingleFactory(eleven4Delegate, 20));
        DelegateSlot.setDelegate(moduleBinding0Delegate, Memoizer.memoize(new ModuleBinding(gameModule, single20, 0)));
        // dozen2 joins the sextets, combiners and composite1, and takes both eleven3Delegate and
        // the now-filled moduleBinding0Delegate. moduleBinding9 wraps it and feeds quint15, which
        // is an input of the combiner12 slot's factory.
        dozen2 = Memoizer.memoize(new DozenFactory(contextBinding0, sextet4, sextet3, baseDefaults, combiner10,
                sharedBinding3, combiner11, eleven3Delegate, composite1, moduleBinding0Delegate, moduleBinding13,
                sittuyinBinding9, 2));
        moduleBinding9 = Memoizer.memoize(new ModuleBinding(gameModule, dozen2, 9));
        quint15 = new QuintFactory(contextBinding0, appBinding15, moduleBinding11, baseDefaults, moduleBinding9, 15);
        contextProvider0 = Memoizer.memoize(new ContextProvider(contextModule, 0));
        quint16 = Memoizer.memoize(new QuintFactory(contextBinding0, contextProvider0, configProvider2,
                moduleBinding0Delegate, sharedBinding3, 16));
        // Left unwrapped over quint16. The combiner12 slot's factory is its only reader.
        sittuyinOptionBinding0 = new SittuyinOptionBinding(sittuyinOptionsModule, quint16, 0);
        Provider registryDefaults = Memoizer.memoize(RegistryDefaults.INSTANCE);
        appBinding9 = Memoizer.memoize(new AppModuleBinding(appModule, registryDefaults, 9));
        // The combiner12 slot can be filled only after quint15, sittuyinOptionBinding0 and
        // appBinding9 exist. sittuyinQuad0 and sittuyinQuad2 from the first steps also go in.
        DelegateSlot.setDelegate(combiner12Delegate, Memoizer.memoize(new ProviderCombiner(baseDefaults, sittuyinQuad0,
                quint15, sittuyinOptionBinding0, moduleBinding13, sittuyinQuad2, appBinding9, 12)));
        sittuyinThird = Memoizer.memoize(SittuyinDefaults.THIRD);
        // sittuyinBinding5 is left unwrapped over the THIRD constant. It feeds quint7, fourteen1,
        // combiner1 and combiner2.
        sittuyinBinding5 = new SittuyinBinding(gameModule, sittuyinThird, 5);
        sharedProvider7 = Memoizer.memoize(new SharedProvider(sharedModule, 7));
        quint7 = Memoizer.memoize(new QuintFactory(sittuyinBinding5, baseDefaults, sittuyinBinding1, sharedProvider7,
                moduleBinding21, 7));
        sittuyinBinding15 = Memoizer.memoize(new SittuyinBinding(gameModule, quint7, 15));
        // triple11 joins sextet4, triple15 and sittuyinBinding15, which sits over quint7. It is an
        // input of the eleven3 factory and of the assembly provider.
        triple11 = Memoizer.memoize(new TriProvider(sextet4, triple15, sittuyinBinding15, 11));
        sittuyinProvider19 = Memoizer.memoize(new SittuyinProvider(gameModule, 19));
        // The eleven3 factory's inputs include two slots filled just above, combiner12Delegate and
        // moduleBinding0Delegate. Afterwards moduleBinding8 wraps eleven3Delegate for the triple2
        // slot.
        DelegateSlot.setDelegate(eleven3Delegate, Memoizer.memoize(new ElevenFactory(sittuyinBinding18,
                combiner12Delegate, sharedProvider6, combiner11, baseDefaults, triple11, sextet3, pair14,
                sittuyinProvider19, moduleBinding0Delegate, sharedBinding3, 3)));
        moduleBinding8 = Memoizer.memoize(new ModuleBinding(gameModule, eleven3Delegate, 8));
        sittuyinProvider5 = Memoizer.memoize(new SittuyinProvider(gameModule, 5));
        // After this call all six slots are filled. The remaining steps pass triple2Delegate to
        // quint9, the GameContextProvider and moduleBinding7 as a filled slot.
        DelegateSlot.setDelegate(triple2Delegate, Memoizer.memoize(new TriProvider(moduleBinding12, moduleBinding8,
                sittuyinProvider5, 2)));
        sittuyinProvider20 = Memoizer.memoize(new SittuyinProvider(gameModule, 20));
        sittuyinProvider21 = Memoizer.memoize(new SittuyinProvider(gameModule, 21));
        // moduleBinding26, built on single14, is shared by quint9, quint10, sextet5 and the
        // GameContextProvider.
        Provider single14 = Memoizer.memoize(new SingleFactory(contextBinding0, 14));
        moduleBinding26 = Memoizer.memoize(new ModuleBinding(gameModule, single14, 26));
        quint9 = Memoizer.memoize(new QuintFactory(sittuyinQuad1, triple2Delegate, sittuyinProvider20,
                sittuyinProvider21, moduleBinding26, 9));
        sittuyinProvider25 = Memoizer.memoize(new SittuyinProvider(gameModule, 25));
        sittuyinProvider9 = Memoizer.memoize(new SittuyinProvider(gameModule, 9));
        quint10 = Memoizer.memoize(new QuintFactory(contextBinding0, configProvider0, sittuyinProvider20,
                moduleBinding26, sharedBinding3, 10));
        sittuyinProvider4 = Memoizer.memoize(new SittuyinProvider(gameModule, 4));
        Provider layoutDefaults = Memoizer.memoize(LayoutDefaults.INSTANCE);
        sittuyinBinding4 = Memoizer.memoize(new SittuyinBinding(gameModule, layoutDefaults, 4));
        sextet5 = Memoizer.memoize(new SextetFactory(contextBinding0, configProvider0, sittuyinProvider20,
                moduleBinding26, sharedBinding3, sittuyinBinding4, 5));
        // pair17 is left unwrapped, and the GameContextProvider is its only reader.
        pair17 = new PairFactory(configProvider0, contextBinding0, 17);
        Provider assemblyDefaults = Memoizer.memoize(AssemblyDefaults.INSTANCE);
        sittuyinBinding20 = Memoizer.memoize(new SittuyinBinding(gameModule, assemblyDefaults, 20));
        // The GameContextProvider takes sixteen provider inputs. It reaches the assembly provider
        // only through moduleBinding2, an unwrapped ModuleBinding built over it.
        panel = Memoizer.memoize(new GameContextProvider(contextBinding0, quint9, triple2Delegate, sittuyinProvider25,
                configProvider0, sittuyinProvider9, sittuyinProvider20, quint10, sittuyinProvider21, sittuyinProvider4,
                sextet5, sharedBinding3, pair17, sittuyinBinding20, moduleBinding26, sittuyinProvider2));
        moduleBinding2 = new ModuleBinding(gameModule, panel, 2);
        moduleProvider0 = Memoizer.memoize(new ComponentProvider(gameModule, 0));
        single13 = Memoizer.memoize(new SingleFactory(combiner10, 13));
        combiner14 = Memoizer.memoize(new ProviderCombiner(baseDefaults, pair14, sharedProvider6, sittuyinBinding18,
                pair13, eleven3Delegate, sittuyinProvider19, 14));
        Provider single23 = Memoizer.memoize(new SingleFactory(sittuyinBinding14, 23));
        moduleBinding5 = Memoizer.memoize(new ModuleBinding(gameModule, single23, 5));
        moduleBinding7 = Memoizer.memoize(new ModuleBinding(gameModule, triple2Delegate, 7));
        Provider panelDefaults = Memoizer.memoize(PanelDefaults.INSTANCE);
        sittuyinBinding6 = Memoizer.memoize(new SittuyinBinding(gameModule, panelDefaults, 6));
        sittuyinProvider14 = Memoizer.memoize(new SittuyinProvider(gameModule, 14));
        Provider commonThird = Memoizer.memoize(CommonDefaults.THIRD);
        sittuyinBinding17 = Memoizer.memoize(new SittuyinBinding(gameModule, commonThird, 17));
        sharedProvider5 = Memoizer.memoize(new SharedProvider(sharedModule, 5));
        // combiner8 is left unwrapped and is read only by single2. It shares its first six inputs
        // with combiner4, octet0 and octet2 in initialize. single2 then feeds fourteen1, combiner7
        // and fifteen0.
        combiner8 = new ProviderCombiner(sharedProvider1, configBinding2, pair5, sharedBinding3, appBinding22,
                sittuyinBinding17, sharedProvider5, 8);
        single2 = Memoizer.memoize(new SingleFactory(combiner8, 2));
        Provider poolDefaults = Memoizer.memoize(PoolDefaults.INSTANCE);
        sharedBinding13 = Memoizer.memoize(new SharedBinding(sharedModule, poolDefaults, 13));
        // fourteen1 is left unwrapped and is consumed only by sharedBinding12, which goes into the
        // assembly provider. It takes dozen1Delegate after that slot has been filled.
        fourteen1 = new FourteenFactory(contextBinding0, sittuyinBinding5, configProvider0, quint12, dozen1Delegate,
                sittuyinProvider27, moduleBinding7, sittuyinBinding6, sittuyinProvider14, sharedProvider1, sharedBinding3,
                moduleBinding12, single2, sharedBinding13, 1);
        sharedBinding12 = Memoizer.memoize(new SharedBinding(sharedModule, fourteen1, 12));
        triple16 = Memoizer.memoize(new TriProvider(contextBinding0, configBinding2, pair5, 16));
        // quad2 and pair4 are unwrapped and are read only by the assembly provider.
        quad2 = new QuadFactory(dozen1Delegate, quint12, indexed8, sittuyinQuad2, 2);
        pair4 = new PairFactory(contextBinding0, configProvider0, 4);
        // indexed7 is the second IndexedProvider, built from runtimeModule instead of
        // platformModule, and is republished as licenseTypeProvider. initialize reads it for
        // wiring0, wiringPair0, fourteen0, composite0, wide and several combiners, so it must be
        // assigned before the call.
        indexed7 = Memoizer.memoize(new IndexedProvider(runtimeModule, 7));
        appProvider1 = Memoizer.memoize(new AppModuleProvider(appModule, 1));
        // quint14, single16, single17 and commonSecond are assigned here because the first step of
        // initialize reads all four to build appSextet. Moving them below the call would hand that
        // factory unassigned, null fields.
        quint14 = Memoizer.memoize(new QuintFactory(contextBinding0, mediaBinding1, appBinding0, appProvider0,
                appProvider1, 14));
        single16 = Memoizer.memoize(new SingleFactory(appProvider0, 16));
        single17 = Memoizer.memoize(new SingleFactory(appProvider0, 17));
        commonSecond = Memoizer.memoize(CommonDefaults.SECOND);
        // The call sits at the boundary between the two halves. Everything above that initialize
        // reads is already assigned, and the non-final fields read below, such as pair23,
        // triple13, appSextet, the two storage providers, startupProvider0 and appTripleBinding0,
        // are assigned by it.
        initialize(appModule, startupModule, appScopeModule, gameModule, configModule, sharedModule,
                indexedScopeModule, seedOptionsModule, resourceModule, optionsModule);
        // nonet4 is left unwrapped and mixes constructor fields with storageProvider1 and
        // storageProvider0 from initialize. The assembly provider takes it.
        nonet4 = new NonetFactory(indexed8, contextBinding0, quint12, dozen1Delegate, triple16, appBinding22,
                storageProvider1, mediaBinding1, storageProvider0, 4);
        startupProvider1 = Memoizer.memoize(new StartupProvider(startupModule, 1));
        Provider single5 = Memoizer.memoize(new SingleFactory(contextBinding0, 5));
        appBinding17 = Memoizer.memoize(new AppModuleBinding(appModule, single5, 17));
        // wiring1 reads seven non-final fields set in initialize, so it cannot move above the
        // initialize call. It then goes into appPairBinding0 together with appProvider2, which
        // also comes from initialize.
        wiring1 = Memoizer.memoize(new WiringFactory(appProvider0, startupProvider1, appBinding17, contextBinding0,
                pair23, sharedBinding3, appProvider0, mediaBinding1, triple13, modulePairBinding0, appSextet,
                appBinding22, appBinding0, sittuyinBinding16, startupProvider0, sharedProvider1, appTripleBinding0, 1));
        // appPairBinding0 is republished as adManagerProvider and also feeds the eleven0 factory.
        Provider appPairBinding0 = Memoizer.memoize(new AppModulePairBinding(appModule, wiring1, appProvider2, 0));
        // eleven0 is kept in a local and is read only by the assembly provider.
        Provider eleven0 = Memoizer.memoize(new ElevenFactory(quint12, indexed8, configProvider2, appPairBinding0,
                appBinding22, moduleBinding23, pair23, appTripleBinding0, startupProvider0, sharedBinding3,
                sharedProvider1, 0));
        // The assembly provider is a GameFactory over seventy inputs, many of them unwrapped
        // objects built in initialize, such as wiring0, wide, pair2, octet1, dozen0 and fifteen0.
        // It must come after initialize and is itself the second input of GameAppProvider.
        assembly = Memoizer.memoize(new GameFactory(appBinding0, moduleBinding2, moduleBinding25, moduleBinding14,
                moduleProvider0, sharedProvider2, single13, combiner10, composite1, baseDefaults, triple11, combiner14,
                dozen2, sextet3, moduleBinding5, sharedBinding12, sharedBinding3, configBinding2, triple16, quad2, pair4,
                wiring0, wide, pair2, moduleBinding12, quint3, sharedBinding11, sittuyinBinding20, combiner2, octet1,
                sittuyinQuad2, contextBinding1, appBinding20, contextBinding0, configProvider0, sittuyinBinding16,
                sittuyinProvider17, appBinding1, moduleProvider3, sittuyinProvider26, configBinding4, moduleBinding8,
                configBindingSet, indexed6, modulePairBinding2, quint2, dozen0, combiner6, combiner3, combiner5,
                sharedProvider7, combiner7, fifteen0, moduleBinding24, eleven2, storageProvider1, nonet4, appBinding8,
                indexed8, quint12, appBinding12, appBinding13, pair11, eleven0, configProvider2, pair23, appBinding22,
                indexed7, wiringBinding2, configProvider1));
        Provider pair6 = Memoizer.memoize(new PairFactory(contextBinding0, configProvider0, 6));
        Provider appBinding4 = Memoizer.memoize(new AppModuleBinding(appModule, pair6, 4));
        // sextet1 reads combiner4 and sharedProvider0 from initialize. sharedBinding8, left
        // unwrapped over it, becomes the first element of sharedBindingSet.
        Provider sextet1 = Memoizer.memoize(new SextetFactory(contextBinding0, triple16, configBinding2, appBinding4,
                combiner4, sharedProvider0, 1));
        sharedBinding8 = new SharedBinding(sharedModule, sextet1, 8);
        Provider rootDefaults = Memoizer.memoize(RootDefaults.INSTANCE);
        appBinding11 = Memoizer.memoize(new AppModuleBinding(appModule, rootDefaults, 11));
        Provider triple18 = Memoizer.memoize(new TriProvider(appBinding0, sharedBinding13, appBinding11, 18));
        sharedBinding1 = new SharedBinding(sharedModule, triple18, 1);
        // sharedBindingSet holds exactly two providers, sharedBinding8 then sharedBinding1 in that
        // order, with an empty extra list; the capacity of 2 matches those two adds.
        // GameAppProvider receives the set as its fifth input.
        List elements = new ArrayList<>(2);
        List extraElements = Collections.emptyList();
        elements.add(sharedBinding8);
        elements.add(sharedBinding1);
        sharedBindingSet = new ProviderList(elements, extraElements);
        sittuyinProvider15 = Memoizer.memoize(new SittuyinProvider(gameModule, 15));
        appPairBinding1 = Memoizer.memoize(new AppModulePairBinding(appModule, appBinding22, contextBinding0, 1));
        Provider firstConstant = Memoizer.memoize(ConstantFactories.FIRST);
        appBinding10 = Memoizer.memoize(new AppModuleBinding(appModule, firstConstant, 10));
        Provider startupFirst = Memoizer.memoize(StartupDefaults.FIRST);
        sittuyinBinding2 = Memoizer.memoize(new SittuyinBinding(gameModule, startupFirst, 2));
        triple14 = Memoizer.memoize(new TriProvider(appBinding10, sittuyinBinding2, sharedProvider1, 14));
        Provider catalogDefaults = Memoizer.memoize(CatalogDefaults.INSTANCE);
        appBinding18 = Memoizer.memoize(new AppModuleBinding(appModule, catalogDefaults, 18));
        Provider single22 = Memoizer.memoize(new SingleFactory(appProvider0, 22));
        appBinding16 = Memoizer.memoize(new AppModuleBinding(appModule, single22, 16));
        Provider commonFirst = Memoizer.memoize(CommonDefaults.FIRST);
        appBinding2 = Memoizer.memoize(new AppModuleBinding(appModule, commonFirst, 2));
        sittuyinProvider10 = Memoizer.memoize(new SittuyinProvider(gameModule, 10));
        // GameAppProvider takes twenty-five inputs, with the assembly provider second. Among them
        // are configProvider1 and appBinding1, which come from initialize.
        root = Memoizer.memoize(new GameAppProvider(contextBinding0, assembly, sharedBinding3, configBinding2,
                sharedBindingSet, mediaBinding1, configProvider0, sittuyinProvider16, sharedProvider1, sharedProvider3,
                configProvider1, moduleProvider0, sharedProvider4, sittuyinProvider15, appPairBinding1, indexed8,
                triple14, appBinding18, appBinding22, appBinding16, appBinding2, appBinding1, sittuyinProvider10,
                appBinding11, sittuyinProvider2));
        // moduleBinding1 wraps GameAppProvider and is republished as gameProvider, so gameProvider
        // stands one ModuleBinding above it.
        moduleBinding1 = Memoizer.memoize(new ModuleBinding(gameModule, root, 1));
        sittuyinProvider3 = Memoizer.memoize(new SittuyinProvider(gameModule, 3));
        Provider startupSecond = Memoizer.memoize(StartupDefaults.SECOND);
        sittuyinOptionBinding1 = Memoizer.memoize(new SittuyinOptionBinding(sittuyinOptionsModule, startupSecond, 1));
        // dozen4 feeds only the chain single18 → appBinding5 → the unstored SharedBinding below.
        dozen4 = Memoizer.memoize(new DozenFactory(contextBinding0, sharedProvider1, configBinding2, sharedBinding3,
                configProvider2, sittuyinBinding2, appTripleBinding0, startupProvider0, moduleBinding23,
                sittuyinOptionBinding1, moduleBinding12, appSextet, 4));
        single18 = Memoizer.memoize(new SingleFactory(dozen4, 18));
        appBinding5 = Memoizer.memoize(new AppModuleBinding(appModule, single18, 5));
        // The memoized result is not stored.
        Memoizer.memoize(new SharedBinding(sharedModule, appBinding5, 4));
        // The launcher's names for the providers above.
        gameProvider = moduleBinding1;
        // Each alias copies the reference its source field holds at this moment. appTripleBinding0
        // is non-final, so a later reassignment of it, for example by another initialize call,
        // would not change purchaseManagerProvider.
        purchaseManagerProvider = appTripleBinding0;
        analyticsProvider = appBinding0;
        deviceDetectorProvider = appBinding22;
        remoteConfigProvider = appBinding17;
        adHostProvider = startupProvider1;
        platformProvider = indexed8;
        gamesManagerProvider = nonet3;
        demoScriptProvider = sittuyinBinding16;
        assetListProvider = sittuyinProvider3;
        gamesByPlatformProvider = modulePairBinding0;
        eventBusProvider = sharedBinding3;
        // The start-up listener (RestoreTask 0) waits for the UI-ready event, which GameApp posts
        // on its task bus (root argument 4).
        busProvider = configBinding2;
        executorProvider = configProvider2;
        adManagerProvider = appPairBinding0;
        licenseTypeProvider = indexed7;
        gameSelectorProvider = triple13;
        adFreeCheckerProvider = pair23;
        storeActionsProvider = appSextet;
        // ActivityProvider::new is a no-argument constructor reference that satisfies Provider's
        // single get method, so it builds a new ActivityProvider when invoked. Here it is wrapped
        // with Memoizer.memoize like the other providers.
        activityProviderHolder = Memoizer.memoize(ActivityProvider::new);
    }

    /**
     * Precondition: the constructor must already have assigned every final field read here, such
     * as indexed8, contextBinding0, quint12, quint14, dozen1Delegate, configBinding0 and indexed7;
     * otherwise they are passed as null. Calling it again reassigns the non-final fields to new
     * objects, while providers already built keep the references they were given.
     */
    public final void initialize(DispatchHolder appModule, FlagSupplier startupModule, AppScopeModule appScopeModule,
            ImageFactory gameModule, ThreadPool configModule, IntFactory sharedModule,
            AppScopeModule indexedScopeModule, ProfileHandler seedOptionsModule, LogSink resourceModule,
            ErrorReporter optionsModule) {
        // appSextet comes first because wiring0, pair12, eleven1 and quint2 here, and wiring1 and
        // dozen4 in the constructor, all take it.
        appSextet = Memoizer.memoize(new SextetFactory(appModule, indexed8, quint14, single16, single17, commonSecond));
        sharedBinding7 = Memoizer.memoize(new SharedBinding(sharedModule, sittuyinBinding1, 7));
        sittuyinProvider6 = Memoizer.memoize(new SittuyinProvider(gameModule, 6));
        Provider wiringSecond = Memoizer.memoize(WiringDefaults.SECOND);
        Provider sittuyinBinding13 = Memoizer.memoize(new SittuyinBinding(gameModule, wiringSecond, 13));
        Provider triple1 = Memoizer.memoize(new TriProvider(contextBinding0, sittuyinBinding13, appBinding22, 1));
        sittuyinBinding8 = Memoizer.memoize(new SittuyinBinding(gameModule, triple1, 8));
        sittuyinProvider29 = Memoizer.memoize(new SittuyinProvider(gameModule, 29));
        sittuyinBinding19 = Memoizer.memoize(new SittuyinBinding(gameModule, indexed8, 19));
        appBinding12 = Memoizer.memoize(new AppModuleBinding(appModule, appProvider0, 12));
        // storageProvider1 and storageProvider0 are the only uses of resourceModule, and they must
        // precede quint4 and wiring0.
        storageProvider1 = Memoizer.memoize(new StorageProvider(resourceModule, 1));
        quint4 = new QuintFactory(contextBinding0, dozen1Delegate, configProvider0, storageProvider1, sharedBinding3, 4);
        storageProvider0 = Memoizer.memoize(new StorageProvider(resourceModule, 0));
        // wiring0 is left unwrapped and takes seventeen provider inputs, among them quint4 and
        // storageProvider0 built just above. The assembly provider is its only reader.
        wiring0 = new WiringFactory(contextBinding0, indexed8, indexed7, dozen1Delegate, sittuyinProvider16, appSextet,
                sharedBinding7, sharedBinding3, sittuyinProvider20, sittuyinProvider6, sittuyinBinding8,
                sittuyinProvider29, sittuyinBinding19, appBinding12, quint4, appBinding22, storageProvider0, 0);
        Provider pair12 = Memoizer.memoize(new PairFactory(sharedBinding3, appSextet, 12));
        sharedBinding2 = Memoizer.memoize(new SharedBinding(sharedModule, pair12, 2));
        sittuyinProvider18 = Memoizer.memoize(new SittuyinProvider(gameModule, 18));
        sittuyinProvider26 = Memoizer.memoize(new SittuyinProvider(gameModule, 26));
        // wiringPair0 and wiringBinding0 are the only two uses of optionsModule.
        wiringPair0 = Memoizer.memoize(new WiringPairBinding(optionsModule, indexed8, indexed7, 0));
        sittuyinProvider13 = Memoizer.memoize(new SittuyinProvider(gameModule, 13));
        sextet0 = Memoizer.memoize(new SextetFactory(contextBinding0, configProvider2, appProvider0, sharedBinding3,
                mediaBinding1, sittuyinProvider13, 0));
        appBinding19 = Memoizer.memoize(new AppModuleBinding(appModule, sextet0, 19));
        sittuyinProvider11 = Memoizer.memoize(new SittuyinProvider(gameModule, 11));
        // octet4 takes moduleBinding11 from the constructor. moduleBinding23 wraps it and is read
        // by sharedBinding10, fourteen0 and composite0 here, and by eleven0 and dozen4 back in the
        // constructor.
        octet4 = Memoizer.memoize(new OctetFactory(contextBinding0, sharedBinding3, appBinding19, sittuyinProvider11,
                mediaBinding1, moduleBinding11, indexed8, sittuyinProvider13, 4));
        moduleBinding23 = Memoizer.memoize(new ModuleBinding(gameModule, octet4, 23));
        sharedBinding10 = Memoizer.memoize(new SharedBinding(sharedModule, moduleBinding23, 10));
        // appProvider2 must precede fourteen0 and is read back in the constructor by
        // appPairBinding0.
        appProvider2 = Memoizer.memoize(new AppModuleProvider(appModule, 2));
        // pair19 is left unwrapped over sittuyinProvider2 and pair18. sittuyinBinding16, built on
        // it, is republished as demoScriptProvider.
        pair19 = new PairFactory(sittuyinProvider2, pair18, 19);
        sittuyinBinding16 = Memoizer.memoize(new SittuyinBinding(gameModule, pair19, 16));
        fourteen0 = Memoizer.memoize(new FourteenFactory(pair5, configBinding2, moduleBinding23, configBinding4,
                sharedBinding3, sharedProvider1, quint12, configProvider2, indexed7, appBinding22, indexed8, appProvider2,
                appBinding0, sittuyinBinding16, 0));
        // wiringBinding0 sits on fourteen0 and is shared by combiner16, wide, dozen0, combiner3,
        // combiner5, combiner6, combiner7 and fifteen0, so it must be assigned before all of them.
        wiringBinding0 = Memoizer.memoize(new WiringBinding(optionsModule, fourteen0, 0));
        sittuyinProvider24 = Memoizer.memoize(new SittuyinProvider(gameModule, 24));
        startupProvider0 = Memoizer.memoize(new StartupProvider(startupModule, 0));
        // pair23 joins configBinding4 and sharedBinding3 and is republished as
        // adFreeCheckerProvider. It is read by combiner16, composite0, wide and pair0 here, and by
        // wiring1, eleven0 and the assembly provider in the constructor.
        pair23 = Memoizer.memoize(new PairFactory(configBinding4, sharedBinding3, 23));
        single21 = Memoizer.memoize(new SingleFactory(startupProvider0, 21));
        Provider combiner16 = Memoizer.memoize(new ProviderCombiner(contextBinding0, startupProvider0, pair23,
                configProvider2, configBinding2, sharedBinding3, wiringBinding0, 16));
        moduleBinding17 = Memoizer.memoize(new ModuleBinding(gameModule, combiner16, 17));
        // appTripleBinding0 combines single21, built on startupProvider0, with moduleBinding17,
        // built on combiner16, and with configBinding2. It is republished as
        // purchaseManagerProvider.
        appTripleBinding0 = Memoizer.memoize(new AppModuleTripleBinding(appModule, single21, moduleBinding17,
                configBinding2, 0));
        Provider pair7 = Memoizer.memoize(new PairFactory(configBinding2, pair5, 7));
        configBinding3 = Memoizer.memoize(new ConfigBinding(configModule, pair7, 3));
        wiringBinding7 = Memoizer.memoize(new WiringBinding(appScopeModule, indexed8, 7));
        // composite0 takes thirteen inputs, including wiringBinding7, which is built from
        // appScopeModule. wide is its only reader.
        composite0 = Memoizer.memoize(new CompositeFactory(sharedBinding3, moduleBinding6, sittuyinQuad2, indexed8,
                moduleBinding21, configBinding3, wiringBinding7, moduleBinding23, appBinding22, sharedBinding13,
                indexed7, pair23, storageProvider0, 0));
        Provider single11 = Memoizer.memoize(new SingleFactory(appProvider0, 11));
        appBinding3 = Memoizer.memoize(new AppModuleBinding(appModule, single11, 3));
        triple13 = Memoizer.memoize(new TriProvider(mediaBinding1, appBinding3, contextBinding0, 13));
        // modulePairBinding0 sits on triple13 (mediaBinding1, appBinding3, contextBinding0) and is
        // republished as gamesByPlatformProvider. wide, eleven1, quint2, fifteen0 and wiring1 read
        // it.
        modulePairBinding0 = Memoizer.memoize(new ModulePairBinding(gameModule, indexed8, triple13, 0));
        // wide is left unwrapped and goes only to the assembly provider. It must follow composite0
        // and modulePairBinding0, the last two of its twenty-three inputs to be built.
        wide = new WideFactory(quint12, dozen1Delegate, indexed8, sharedBinding2, sharedProvider7, indexed7,
                contextBinding0, sittuyinProvider18, sittuyinProvider26, wiringPair0, sharedBinding10, wiringBinding0,
                sittuyinProvider24, sittuyinBinding19, startupProvider0, pair23, sharedBinding3, appBinding22,
                appTripleBinding0, composite0, mediaBinding1, sittuyinBinding16, modulePairBinding0);
        pair2 = new PairFactory(quint12, dozen1Delegate, 2);
        Provider quad8 = Memoizer.memoize(new QuadFactory(sharedBinding3, sittuyinProvider16, sittuyinFourth,
                sittuyinFirst, 8));
        moduleBinding24 = Memoizer.memoize(new ModuleBinding(gameModule, quad8, 24));
        quint3 = new QuintFactory(contextBinding0, quint12, dozen1Delegate, moduleBinding24, storageProvider1, 3);
        // combiner1 and combiner2 are built from the same seven providers and differ only in the
        // trailing integer. combiner1 reaches the assembly provider through sharedBinding11, while
        // combiner2 is passed to it directly.
        combiner1 = new ProviderCombiner(quint12, dozen1Delegate, sittuyinBinding5, sittuyinProvider2, sharedProvider7,
                sittuyinProvider24, moduleBinding21, 1);
        sharedBinding11 = Memoizer.memoize(new SharedBinding(sharedModule, combiner1, 11));
        combiner2 = new ProviderCombiner(quint12, dozen1Delegate, sittuyinBinding5, sittuyinProvider2, sharedProvider7,
                sittuyinProvider24, moduleBinding21, 2);
        // quad3 reads configBinding0 from the constructor. octet1 below, left unwrapped, takes
        // quad3 together with configProvider1 and wiringBinding2, and those two are also passed to
        // the assembly provider on their own.
        quad3 = Memoizer.memoize(new QuadFactory(contextBinding0, configBinding2, pair5, configBinding0, 3));
        configProvider1 = Memoizer.memoize(new ConfigProvider(configModule, 1));
        Provider seedDefaults = Memoizer.memoize(SeedDefaults.INSTANCE);
        wiringBinding2 = Memoizer.memoize(new WiringBinding(seedOptionsModule, seedDefaults, 2));
        octet1 = new OctetFactory(quad3, dozen1Delegate, quint12, contextBinding0, configProvider1, indexed8,
                appBinding8, wiringBinding2, 1);
        appBinding20 = Memoizer.memoize(new AppModuleBinding(appModule, indexed8, 20));
        sittuyinProvider17 = Memoizer.memoize(new SittuyinProvider(gameModule, 17));
        pair0 = Memoizer.memoize(new PairFactory(indexed8, pair23, 0));
        appBinding1 = Memoizer.memoize(new AppModuleBinding(appModule, pair0, 1));
        moduleProvider3 = Memoizer.memoize(new ComponentProvider(gameModule, 3));
        Provider sextet2 = Memoizer.memoize(new SextetFactory(configProvider2, sharedBinding3, moduleBinding21,
                sharedProvider1, sittuyinProvider24, sittuyinProvider17, 2));
        moduleBinding18 = Memoizer.memoize(new ModuleBinding(gameModule, sextet2, 18));
        Provider defaultValuesFirst = Memoizer.memoize(DefaultValues.FIRST);
        moduleBinding19 = Memoizer.memoize(new ModuleBinding(gameModule, defaultValuesFirst, 19));
        Provider defaultValuesSecond = Memoizer.memoize(DefaultValues.SECOND);
        appBinding7 = Memoizer.memoize(new AppModuleBinding(appModule, defaultValuesSecond, 7));
        // eleven1 heads the chain sharedBinding5 → single6 → configBinding1, which makes
        // configBinding1 the first element of configBindingSet.
        eleven1 = Memoizer.memoize(new ElevenFactory(configProvider2, sittuyinProvider29, sharedProvider1,
                sharedBinding3, sittuyinProvider26, sharedBinding2, modulePairBinding0, appSextet, moduleBinding18,
                moduleBinding19, appBinding7, 1));
        sharedBinding5 = Memoizer.memoize(new SharedBinding(sharedModule, eleven1, 5));
        single6 = Memoizer.memoize(new SingleFactory(sharedBinding5, 6));
        configBinding1 = new ConfigBinding(configModule, single6, 1);
        Provider single15 = Memoizer.memoize(new SingleFactory(sharedProvider1, 15));
        sharedBinding0 = new SharedBinding(sharedModule, single15, 0);
        int sizeHint = ProviderList.SIZE_HINT;
        // Like sharedBindingSet in the constructor, configBindingSet holds two providers,
        // configBinding1 then sharedBinding0, with an empty extra list. The assembly provider is
        // its only reader.
        List elements = new ArrayList<>(2);
        List extraElements = Collections.emptyList();
        elements.add(configBinding1);
        elements.add(sharedBinding0);
        configBindingSet = new ProviderList(elements, extraElements);
        // indexed6 is the only use of indexedScopeModule and is left unwrapped. The assembly
        // provider is its only reader.
        indexed6 = new IndexedProvider(indexedScopeModule, 6);
        quint5 = new QuintFactory(contextBinding0, configProvider0, dozen1Delegate, appBinding22, mediaBinding1, 5);
        modulePairBinding2 = Memoizer.memoize(new ModulePairBinding(gameModule, quint5, sittuyinProvider23, 2));
        quint2 = new QuintFactory(dozen1Delegate, quint12, indexed8, modulePairBinding0, appSextet, 2);
        sittuyinProvider12 = Memoizer.memoize(new SittuyinProvider(gameModule, 12));
        nonet1 = Memoizer.memoize(new NonetFactory(sittuyinProvider27, sharedProvider1, pair8, configBinding2, pair5,
                sharedBinding3, sittuyinProvider12, appBinding22, sittuyinBinding17, 1));
        sittuyinProvider7 = Memoizer.memoize(new SittuyinProvider(gameModule, 7));
        moduleBinding3 = Memoizer.memoize(new ModuleBinding(gameModule, sittuyinBinding12, 3));
        // octet0 and octet2 share their first six inputs and differ in the last two:
        // sittuyinProvider7 with moduleBinding3, versus sittuyinProvider8 with sittuyinProvider9.
        // combiner4 below shares the same first six and adds sharedProvider0 as its seventh.
        octet0 = Memoizer.memoize(new OctetFactory(sharedProvider1, configBinding2, pair5, sharedBinding3, appBinding22,
                sittuyinBinding17, sittuyinProvider7, moduleBinding3, 0));
        sittuyinProvider8 = Memoizer.memoize(new SittuyinProvider(gameModule, 8));
        octet2 = Memoizer.memoize(new OctetFactory(sharedProvider1, configBinding2, pair5, sharedBinding3, appBinding22,
                sittuyinBinding17, sittuyinProvider8, sittuyinProvider9, 2));
        sharedProvider0 = Memoizer.memoize(new SharedProvider(sharedModule, 0));
        combiner4 = Memoizer.memoize(new ProviderCombiner(sharedProvider1, configBinding2, pair5, sharedBinding3,
                appBinding22, sittuyinBinding17, sharedProvider0, 4));
        pair3 = Memoizer.memoize(new PairFactory(sharedBinding3, configBinding4, 3));
        sittuyinProvider28 = Memoizer.memoize(new SittuyinProvider(gameModule, 28));
        // dozen0 must come after nonet1, octet0, octet2, combiner4 and pair3, because it takes all
        // five.
        dozen0 = new DozenFactory(indexed7, dozen1Delegate, sharedBinding3, nonet1, wiringBinding0, appBinding22,
                sittuyinBinding17, octet0, octet2, combiner4, pair3, sittuyinProvider28, 0);
        // combiner6, combiner3, combiner5 and combiner7 share six of their seven inputs and differ
        // only in the fourth: octet2, octet0, combiner4 and single2 respectively. All four are
        // unwrapped and passed straight to the assembly provider.
        combiner6 = new ProviderCombiner(indexed7, dozen1Delegate, sharedBinding3, octet2, wiringBinding0, appBinding22,
                sittuyinBinding17, 6);
        combiner3 = new ProviderCombiner(indexed7, dozen1Delegate, sharedBinding3, octet0, wiringBinding0, appBinding22,
                sittuyinBinding17, 3);
        combiner5 = new ProviderCombiner(indexed7, dozen1Delegate, sharedBinding3, combiner4, wiringBinding0,
                appBinding22, sittuyinBinding17, 5);
        combiner7 = new ProviderCombiner(indexed7, dozen1Delegate, sharedBinding3, single2, wiringBinding0,
                appBinding22, sittuyinBinding17, 7);
        // fifteen0 is left unwrapped over fifteen provider inputs, including both storage
        // providers and sharedBinding10. The assembly provider is its only reader.
        fifteen0 = new FifteenFactory(contextBinding0, dozen1Delegate, sittuyinQuad2, appBinding22, sharedBinding3,
                sharedBinding13, wiringBinding0, indexed8, sharedProvider7, single2, sharedBinding10, configProvider0,
                modulePairBinding0, storageProvider1, storageProvider0, 0);
        // quint6 must precede eleven2, which takes it along with octet0 and octet2. eleven2 is the
        // last assignment in initialize and goes only to the assembly provider.
        quint6 = new QuintFactory(contextBinding0, dozen1Delegate, configProvider0, moduleBinding24, sharedBinding3, 6);
        eleven2 = new ElevenFactory(contextBinding0, dozen1Delegate, sharedBinding3, sittuyinProvider16,
                sittuyinProvider20, moduleBinding24, sittuyinBinding8, sittuyinProvider6, quint6, octet0, octet2, 2);
    }
}
