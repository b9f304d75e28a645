/*
 * Builds one of eighteen kinds of object from five injection providers, with the kind fixed by
 * switchId when the factory is constructed. For most ids, get() reads the five providers in order
 * from first to fifth, casts their values and passes them to the chosen type's constructor. For
 * ids 2, 3, 5, 6, 8 and 15 it passes the five providers themselves, so the built object can
 * resolve them later. Every branch constructs a new object on each call. The two short
 * constructors take their first delegates from shared static providers and fix the id at 1 or 17.
 */
package app.factory2;

import javax.inject.Provider;

import app.wiring.NonetFactory;
import app.wiring.Dispatcher;
import app.wiring.JobScheduler;
import app.wiring.JobSchedulerProvider;

import backend.ConfigProvider;

import scheduling.LayoutHolder;
import scheduling.LayoutHolderProvider;
import scheduling.ProviderD;
import scheduling.Resolver;
import scheduling.SchedulingModule;
import scheduling.SettingsHolder;

import sync.ProviderE;

import timing.Clocks;
import timing.ProviderF;

import app.game.ShopScreenFactory;
import app.game.NewGameMenuFactory;
import app.game.NullCheckUtil;
import app.game.InfoScreenFactory;

import app.editor.EditorPalette;

import app.game3.GameContext;
import app.game3.GameStateHolder;

import boardgame.BoardGame;

import app.launcher.PlayerMode;

import app.game.ViewModelMap;

import theme.Theme;

import game.board.CellFlipper;

import lifecycle.InitializationListener;

import render.Renderer;

import logging.LoggerFactory;

import app.loader.LoaderB;

import assets.Assets;

import skin.Skin2;
import skin.Store;

import presentation.Presenter;

import app.game4.MoveHandler;

import options.GameOptions;

import app.input.BoardInput;

import app.analytics.FirebaseLogger;

import app.promo.GooglePlayRater;

import app.player.ComponentBundle;
import app.player.PlayerDeps;

import core.ServiceCore;

import app.build.GameVariant;

import events.EventBus;

import android.app.Activity;

import app.ui2.ViewContext;
import app.ui2.ViewLoader;
import app.ui2.OffsetHolder;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.sittuyin.EmptyMarker;
import com.rensalix.sittuyin.HintDisplay;
import com.rensalix.sittuyin.PieceView;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import game.ui.ProvidedDependencies;


/**
 * One class serves many bindings: each instance's switchId decides which object get() builds and
 * what role each of its five delegates plays.
 */
public final class QuintFactory implements Provider {

    /**
     * Branch selector for get(). Values 0 to 16 have their own case. Every other value, including
     * the 17 set by the three-argument constructor, reaches the ServiceCore branch.
     */
    public final int switchId;
    /**
     * The delegates are read only in get(), and their meaning depends on switchId. A delegate
     * whose value is not of the type its branch casts to makes get() throw ClassCastException.
     */
    public final Provider firstDelegate;

    public final Provider secondDelegate;

    public final Provider thirdDelegate;

    public final Provider fourthDelegate;

    public final Provider fifthDelegate;

    /**
     * General constructor: the id comes last, after the delegates in the order get() resolves
     * them.
     */
    public QuintFactory(
            Provider firstDelegate, Provider secondDelegate, Provider thirdDelegate,
            Provider fourthDelegate, Provider fifthDelegate, int switchId) {
        this.switchId = switchId;
        this.firstDelegate = firstDelegate;
        this.secondDelegate = secondDelegate;
        this.thirdDelegate = thirdDelegate;
        this.fourthDelegate = fourthDelegate;
        this.fifthDelegate = fifthDelegate;
    }

    /**
     * Nothing is cached, so two calls on the same factory give two distinct objects, and every
     * provider a branch reads is asked again.
     */
    @Override
    public final Object get() {
        switch (switchId) {
            // Reads the five values in order and hands them to ExecutorConfig in the same order,
            // so each provider runs before the constructor.
            case 0:
                {
                    Executor executor = (Executor) firstDelegate.get();
                    ConfigProvider config = (ConfigProvider) secondDelegate.get();
                    Dispatcher dispatcher = (Dispatcher) thirdDelegate.get();
                    ProviderD networkManager = (ProviderD) fourthDelegate.get();
                    ProviderE componentManager = (ProviderE) fifthDelegate.get();
                    return new ExecutorConfig(
                            executor, config, dispatcher, networkManager, componentManager);
                }

            // The branch the two-argument constructor selects. The first four delegates are read
            // now, but fifthDelegate is passed as a Provider, so SettingsHolder gets its value
            // only when it asks for it.
            case 1:
                {
                    ProviderF userTracker = (ProviderF) firstDelegate.get();
                    ProviderF sessionTracker = (ProviderF) secondDelegate.get();
                    Object effectOne = thirdDelegate.get();
                    Object effectTwo = fourthDelegate.get();
                    // Both the third and fourth providers have already run before either cast, so
                    // a wrong type in the third is reported only after the fourth provider has
                    // done its work.
                    Resolver metricsModule = (Resolver) effectOne;
                    LayoutHolder workflow = (LayoutHolder) effectTwo;
                    Provider analyticsEngine = fifthDelegate;
                    return
                            new SettingsHolder(
                                    userTracker, sessionTracker, metricsModule, workflow, analyticsEngine);
                }

            // The locals only rename the fields: ShopScreenFactory still receives first, second,
            // third, fourth and fifth in that order. None of them is resolved here.
            case 2:
                {
                    Provider pipeline = fourthDelegate;
                    Provider diagnostics = fifthDelegate;
                    Provider requestBuilder = firstDelegate;
                    Provider callHandler = secondDelegate;
                    Provider errorMapper = thirdDelegate;
                    return
                            new ShopScreenFactory(requestBuilder, callHandler, errorMapper, pipeline, diagnostics);
                }

            // Same pattern as id 2: NewGameMenuFactory gets the five unresolved providers in field
            // order.
            case 3:
                {
                    Provider componentOne = fourthDelegate;
                    Provider componentTwo = fifthDelegate;
                    Provider componentThree = firstDelegate;
                    Provider componentFour = secondDelegate;
                    Provider componentFive = thirdDelegate;
                    return
                            new NewGameMenuFactory(
                                    componentThree, componentFour, componentFive, componentOne, componentTwo);
                }

            // Nothing is resolved. Each delegate is passed with its position (first as 1 through
            // fifth as 5) to checkNotNullArgument, and the NullCheckUtil created before the checks
            // is returned.
            case 4:
                {
                    Provider ingredient1 = fourthDelegate;
                    Provider ingredient2 = fifthDelegate;
                    Provider ingredient3 = firstDelegate;
                    Provider ingredient4 = secondDelegate;
                    Provider ingredient5 = thirdDelegate;
                    NullCheckUtil nullCheckUtil = new NullCheckUtil();
                    NullCheckUtil.checkNotNullArgument(1, ingredient3);
                    NullCheckUtil.checkNotNullArgument(2, ingredient4);
                    NullCheckUtil.checkNotNullArgument(3, ingredient5);
                    NullCheckUtil.checkNotNullArgument(4, ingredient1);
                    NullCheckUtil.checkNotNullArgument(5, ingredient2);
                    return nullCheckUtil;
                }

            // InfoScreenFactory gets the five unresolved providers in field order, first to fifth.
            case 5:
                {
                    Provider photon = fourthDelegate;
                    Provider charge = fifthDelegate;
                    Provider spin = firstDelegate;
                    Provider color = secondDelegate;
                    Provider flavor = thirdDelegate;
                    return new InfoScreenFactory(spin, color, flavor, photon, charge);
                }

            // EditorPalette gets the five unresolved providers in field order, first to fifth.
            case 6:
                {
                    Provider alpha = fourthDelegate;
                    Provider beta = fifthDelegate;
                    Provider gamma = firstDelegate;
                    Provider delta = secondDelegate;
                    Provider epsilon = thirdDelegate;
                    return new EditorPalette(gamma, delta, epsilon, alpha, beta);
                }

            // All five delegates are read, first to fifth; GameContext is built from the values of
            // the second through fifth.
            case 7:
                {
                    EmptyMarker emptyMarker = (EmptyMarker) firstDelegate.get();
                    GameStateHolder gameControl = (GameStateHolder) secondDelegate.get();
                    BoardGame boardGame = (BoardGame) thirdDelegate.get();
                    PlayerMode playerMode = (PlayerMode) fourthDelegate.get();
                    AIDifficultyRenderingConfigurator aiDifficulty =
                            (AIDifficultyRenderingConfigurator) fifthDelegate.get();
                    return
                            new GameContext(gameControl, boardGame, playerMode, aiDifficulty);
                }

            // ProvidedDependencies gets the five unresolved providers in field order.
            case 8:
            {
                Provider component1dd = fourthDelegate;
                Provider component2cc = fifthDelegate;
                Provider component3bb = firstDelegate;
                Provider component4aa = secondDelegate;
                Provider component5xx = thirdDelegate;
                return new ProvidedDependencies(component3bb, component4aa, component5xx, component1dd, component2cc);
            }

            // Values are read first to fifth and passed to ViewContext in that same order.
            case 9:
                {
                    Theme theme = (Theme) firstDelegate.get();
                    CellFlipper flipEffect = (CellFlipper) secondDelegate.get();
                    OffsetHolder sizeThatFitsToText = (OffsetHolder) thirdDelegate.get();
                    InitializationListener dimension = (InitializationListener) fourthDelegate.get();
                    Renderer materialColorHelper = (Renderer) fifthDelegate.get();
                    return
                            new ViewContext(
                                    theme, flipEffect, sizeThatFitsToText, dimension, materialColorHelper);
                }

            case 10:
                {
                    LoggerFactory loggerFactory = (LoggerFactory) firstDelegate.get();
                    AssetManager assetManager = (AssetManager) secondDelegate.get();
                    OffsetHolder sizeThatFitsToText = (OffsetHolder) thirdDelegate.get();
                    Renderer materialColorHelper = (Renderer) fourthDelegate.get();
                    EventBus eventBus = (EventBus) fifthDelegate.get();
                    return new ViewLoader();
                }

            // Values are read first to fifth and passed to PieceView in that order; id 13 later
            // casts a delegate's value to this same PieceView type.
            case 11:
                {
                    LoaderB resourceProvider = (LoaderB) firstDelegate.get();
                    LoggerFactory loggerFactory = (LoggerFactory) secondDelegate.get();
                    EventBus eventBus = (EventBus) thirdDelegate.get();
                    HintDisplay hintDisplay = (HintDisplay) fourthDelegate.get();
                    AssetManager assetManager = (AssetManager) fifthDelegate.get();
                    return
                            new PieceView(
                                    resourceProvider, loggerFactory, eventBus, hintDisplay, assetManager);
                }

            // Values are read first to fifth and passed to Skin2 in that order.
            case 12:
                {
                    Assets assets = (Assets) firstDelegate.get();
                    LoggerFactory loggerFactory = (LoggerFactory) secondDelegate.get();
                    AssetManager assetManager = (AssetManager) thirdDelegate.get();
                    Store store = (Store) fourthDelegate.get();
                    EventBus eventBus = (EventBus) fifthDelegate.get();
                    return new Skin2(assets, loggerFactory, assetManager, store, eventBus);
                }

            // Values are read first to fifth and passed to BoardInput in that order; the second
            // must yield a PieceView.
            case 13:
                {
                    Presenter presenter = (Presenter) firstDelegate.get();
                    PieceView pieceView = (PieceView) secondDelegate.get();
                    MoveHandler moveHandler = (MoveHandler) thirdDelegate.get();
                    GameOptions gameOptions = (GameOptions) fourthDelegate.get();
                    GameVariant gameVariant = (GameVariant) fifthDelegate.get();
                    return
                            new BoardInput(presenter, pieceView, moveHandler, gameOptions, gameVariant);
                }

            case 14:
                {
                    LoggerFactory loggerFactory = (LoggerFactory) firstDelegate.get();
                    Locale locale = (Locale) secondDelegate.get();
                    FirebaseLogger firebaseLogger = (FirebaseLogger) thirdDelegate.get();
                    Activity activity = (Activity) fourthDelegate.get();
                    String googlePlayUrl = (String) fifthDelegate.get();
                    return new GooglePlayRater(loggerFactory, locale, firebaseLogger, activity);
                }

            // ComponentBundle gets the five unresolved providers in field order, first to fifth.
            case 15:
                Provider serviceA = fourthDelegate;
                Provider serviceB = fifthDelegate;
                Provider serviceC = firstDelegate;
                Provider serviceD = secondDelegate;
                Provider serviceE = thirdDelegate;
                return new ComponentBundle(serviceC, serviceD, serviceE, serviceA, serviceB);

            // Reads the first, second, third and fifth values in that order, but passes
            // fourthDelegate as a Provider so PlayerDeps reads it on demand. The constructor still
            // takes it in fourth place.
            case 16:
                LoggerFactory wrapperA = (LoggerFactory) firstDelegate.get();
                ExecutorService wrapperB = (ExecutorService) secondDelegate.get();
                Executor wrapperC = (Executor) thirdDelegate.get();
                EventBus wrapperE = (EventBus) fifthDelegate.get();
                Provider wrapperD = fourthDelegate;
                return new PlayerDeps(wrapperA, wrapperB, wrapperC, wrapperD, wrapperE);

            // Ids 17 and above. With the three-argument constructor, the first two values come
            // from the shared clocks, and the third comes from another QuintFactory whose own
            // get() builds a new object for this call and must yield a Scheduler.
            default:
                ProviderF sharedPrimary = (ProviderF) firstDelegate.get();
                ProviderF sharedSecondary = (ProviderF) secondDelegate.get();
                Scheduler sharedTertiary = (Scheduler) thirdDelegate.get();
                JobScheduler fallbackA = (JobScheduler) fourthDelegate.get();
                NonetFactory fallbackB = (NonetFactory) fifthDelegate.get();
                return new ServiceCore(sharedPrimary, sharedSecondary, sharedTertiary, fallbackA, fallbackB);
        }
    }

    /**
     * Wiring for id 1: the clocks and the resolver come from static fields of Clocks and
     * SchedulingModule, so instances differ only in the layout provider and the fifth delegate.
     */
    public QuintFactory(LayoutHolderProvider fourthDelegate, Provider fifthDelegate) {
        switchId = 1;
        this.firstDelegate = Clocks.primaryClock;
        this.secondDelegate = Clocks.secondaryClock;
        this.thirdDelegate = SchedulingModule.resolver;
        this.fourthDelegate = fourthDelegate;
        this.fifthDelegate = fifthDelegate;
    }

    /**
     * Wiring for the ServiceCore branch: 17 matches no case and so reaches default. The third
     * delegate is another QuintFactory, the fourth a JobSchedulerProvider and the fifth a
     * QuadFactory.
     */
    public QuintFactory(
            QuintFactory thirdDelegate, JobSchedulerProvider fourthDelegate, QuadFactory fifthDelegate) {
        switchId = 17;
        this.firstDelegate = Clocks.primaryClock;
        this.secondDelegate = Clocks.secondaryClock;
        this.thirdDelegate = thirdDelegate;
        this.fourthDelegate = fourthDelegate;
        this.fifthDelegate = fifthDelegate;
    }
}
