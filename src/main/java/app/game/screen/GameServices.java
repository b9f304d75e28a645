/*
 * Gathers every service the game screen uses into one object of public final fields, so screen
 * code reaches each one as a plain field read. The constructor first stores each injected service,
 * then builds the per-game parts from them: a GameModel over the board taken from the game
 * manager's rules, a save controller, a flow controller with its own lock and undo recorder, an
 * undo offer and a controller for the game service's menus. Several fields are second names for
 * one injected object, so either name reaches the same instance. All fields are final, so later
 * changes happen only inside the objects they point to, such as the model holder and the undo
 * flags.
 */
package app.game.screen;

import audio.AudioPlayer;
import services.BillingClient;
import app.factory.ActivityContext;
import app.factory.ActivityLauncher;
import app.editor.BoardControllerFactory;
import app.game3.BoardFactory;
import app.input.BoardInput;
import app.game.DrawScreenFactory;
import app.game.PromotionScreenFactory;
import app.game.ColorHolder;
import app.game.EndScreenFactory;
import app.game.EmptyHolder;
import app.analytics.FirebaseLogger;
import app.ui2.GameContext;
import app.game.GameMenuFactory;
import app.game.ResignScreenFactory;
import app.game3.GameStarter;
import app.game.PauseDialogFactory;
import app.game.LeaderboardPageFactory;
import app.build.LicenseType;
import app.game.HelpMenuFactory;
import app.game.MainScreenFactory;
import app.game3.GameCoordinator;
import app.game3.GameManager;
import app.game3.GameSession;
import app.game3.GameSessionRef;
import app.game3.GameStateHolder;
import app.game.ModeScreenFactory;
import app.game.NewGameMenuFactory;
import app.game.ProfileScreenFactory;
import app.game3.TurnAdvancer;
import app.init.InitializationListener;
import providers.ProviderSource;
import app.launcher.PlayerMode;
import app.loader.LoaderB;
import logging.LoggerFactory;
import app.game.ResultsScreenFactory;
import app.ops.SafeRunner;
import platform.Platform;
import app.play.GameService;
import app.prefs.ClockSource;
import app.promo.DeviceDetector;
import app.promo.KeyboardDetector;
import app.game.SaveLoadMenuFactory;
import scheduling.Scheduler;
import app.factory.SettingsFactory;
import app.game.ShopScreenFactory;
import app.settings.SoundSettings;
import skin.Skin2;
import services.StatsFactory;
import app.timer.TickScheduler;

import ads.AdFreeChecker;

import events.EventBus;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.modules.ModelHolder;
import com.rensalix.modules.StateHolder;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.sittuyin.DemoScript;
import app.factory.TaskFactory;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.factory.UndoOffer;
import app.game3.EndGameHandler;
import app.holder.Holder;
import app.lock.GameLock;
import app.model.GameModel;
import app.model.ModelRef;
import app.session.GameFlowController;
import app.session.SaveController;
import app.session.SessionStore;
import app.session.UndoRecorder;
import boardgame.BoardGame;
import java.util.concurrent.Executor;
import app.game3.TurnHandler;
import com.rensalix.sittuyin.TutorialSlides;
import providers.ProviderMap;

/** Holds the services used by the game screen. */
public final class GameServices {
    /**
     * Read by ScreenActionRunner after startGame: input is enabled only when its game is non-null;
     * it is also handed to the save context, the flow controller and the services controller.
     */
    public final GameStateHolder gameSession;
    public final LicenseType licenseState;
    public final StatsFactory audioManager;
    public final ProviderSource adService;
    public final BillingClient networkClient;
    /**
     * Runs work off the calling thread; ScreenActionRunner code 6 hands the autosave, code 8, to
     * it.
     */
    public final Executor backgroundExecutor;
    public final FirebaseLogger appContext;
    public final GameContext boardTheme;
    /**
     * Receives board selections: ScreenCallback forwards a coordinate to select for every kind
     * except 0, 1 and 4.
     */
    public final BoardInput boardInput;
    public final LoaderB layoutHolder;
    public final BoardControllerFactory boardControllerFactory;
    public final LoaderB uiContextHolder;
    public final GameSessionRef sessionRef;
    /**
     * Owns the Ticker and the TickScheduler that ScreenActionRunner code 1 starts once and then
     * unpauses.
     */
    public final GameSession tileStore;
    /**
     * Source of the board rules, end-game handler, payload provider and save store that the
     * constructor wires together; code 1 of ScreenActionRunner also starts and restores games
     * through it.
     */
    public final GameManager gameManager;
    public final TurnHandler rules;
    public final BoardFactory moveHistory;
    public final GameCoordinator timeControl;
    /**
     * Kept as injected; gameStatus is taken from gameManager instead, so the two are the same
     * object only if the injector passed that one.
     */
    public final EndGameHandler playerRepository;
    public final AudioPlayer boardState;
    public final EmptyHolder viewPool;
    public final StateHolder uiContextModule;
    /**
     * Also reachable as dispatcher; codes 2 and 7 of ScreenActionRunner dispatch their events on
     * it.
     */
    public final EventBus eventBus;
    public final EventBus touchEvents;
    /**
     * Its preferences hold the VIBRATION flag that ScreenActionRunner code 10 reads.
     */
    public final SoundSettings soundSettings;
    public final LeaderboardPageFactory leaderboardPageFactory;
    public final DrawScreenFactory drawScreenFactory;
    public final PauseDialogFactory pauseDialogFactory;
    public final MainScreenFactory mainScreenFactory;
    public final GameMenuFactory gameMenuFactory;
    public final HelpMenuFactory helpMenuFactory;
    /**
     * Its current() settings are what the daily challenge is derived from when code 1 sees the
     * challenge link.
     */
    public final GameStateHolder settingsProvider;
    public final NewGameMenuFactory newGameMenuFactory;
    public final ModelHolder settingsScreenModule;
    public final GameType screenLayout;
    public final ModeScreenFactory modeScreenFactory;
    public final SaveLoadMenuFactory saveLoadMenuFactory;
    public final GameService gameService;
    public final ColorHolder pauseDialogConfig;
    public final Scheduler scheduler;
    public final LoggerFactory loggerFactory;
    public final AssetManager assets;
    public final DemoScript demoScript;
    /**
     * Applied to the board rules and then passed, with its mutable time profile, to startGame when
     * code 1 runs.
     */
    public final TwoPlayerBoardGameSettings gameSettings;
    /**
     * Its exit() is called by codes 3 and 4 of ScreenActionRunner.
     */
    public final SettingsFactory adManager;
    public final LoaderB boardViewHolder;
    /**
     * Only while its locked flag is set does code 1 consider showing help on start.
     */
    public final Selection tutorialState;
    /**
     * Stores the tutorial_shown flag that keeps help from opening on start more than once.
     */
    public final ClockSource tutorialPrefs;
    /**
     * Supplies the clock updater's difficulty renderer to the save context and its time source to
     * the flow controller.
     */
    public final TurnAdvancer turnAdvancer;
    public final Set keyListeners;
    public final InitializationListener initializationListener;
    public final TutorialSlides rulesConfig;
    public final ShopScreenFactory shopScreenFactory;
    public final ResultsScreenFactory resultsScreenFactory;
    public final PromotionScreenFactory promotionScreenFactory;
    public final EndScreenFactory endScreenFactory;
    public final ResignScreenFactory resignScreenFactory;
    public final ProfileScreenFactory profileScreenFactory;
    /**
     * Its activity's intent data is checked by code 1 for the challenge link.
     */
    public final ActivityContext activityContext;
    /**
     * Also stored as distributionChannel; the value GOOGLE_INSTANT makes code 3 ask before
     * exiting.
     */
    public final Platform platform;
    /**
     * Also stored as strings; it looks up the exit dialog's texts and is given to the undo offer.
     */
    public final Skin2 translator;
    /**
     * Shown when the player picks Yes in the dialog of code 3.
     */
    public final ActivityLauncher reviewPrompt;
    public final KeyboardDetector keyboardMode;
    public final SafeRunner uiRunner;
    public final TaskFactory activityLauncher;
    public final AdFreeChecker adFreeChecker;
    public final DeviceDetector deviceDetector;
    public final PlayerMode playerMode;

    /*
     * What the game screen reads beside the services it is given, made from them: the state of
     * the current game, its board model, saving and undo.
     */
    /** The game's end: isOver() once the board's result or a clock decided it. */
    public final EndGameHandler gameStatus;
    /**
     * Created here rather than injected, so each GameServices gets its own store.
     */
    public final SessionStore session = new SessionStore();
    /** Holds the GameModel of the game on the board. */
    public final Holder currentModel = new Holder();
    /**
     * Field initializers run before the constructor body, so this wraps the holder while its value
     * is still unset; it sees the GameModel once the constructor fills currentModel.value.
     */
    public final ModelRef modelRef = new ModelRef(currentModel);
    /**
     * Built over a session GameContext made from the game session, the board, the player mode and
     * the difficulty renderer, plus the manager's payload provider.
     */
    public final SaveController saveController;
    /** What a cloud save goes through before the service is opened. */
    public final SaveController saveHook;
    /**
     * Gets the GameLock made in the constructor; the lock holder is passed to no other object.
     */
    public final GameFlowController gameFlowController;
    /** Set once the player earned further undos (an ad watched, the game shared). */
    public final AtomicBoolean undoUnlocked = new AtomicBoolean();
    /** Set when undos are not limited at all. */
    public final AtomicBoolean unlimitedUndo = new AtomicBoolean();
    /**
     * Built from the translator, a newly made LoaderB and the game menu factory's screen
     * transitions provider.
     */
    public final UndoOffer undoOffer;
    /** The settings a replayed game starts with: those of the game last played. */
    public final GameStateHolder sessionRecovery;
    /**
     * Same object as boardViewHolder.
     */
    public final LoaderB zoom;
    /**
     * Same object as platform.
     */
    public final Platform distributionChannel;
    /**
     * Same object as translator.
     */
    public final Skin2 strings;
    /** The game service's menus (online games, leaderboards, achievements). */
    public final ServicesController gameController;
    /** The settings of the current game. */
    public final GameStateHolder settingsHolder;
    /** The bus screen events go out on. */
    public final EventBus dispatcher;

    /**
     * Expects gameManager to carry board rules whose model is a BoardGame, and turnAdvancer to
     * carry a clock updater and a time source; the derived parts below read these before
     * returning.
     */
    public GameServices(
            FirebaseLogger appContext,
            GameContext boardTheme,
            BoardInput boardInput,
            LoaderB boardViewHolder,
            LoaderB uiContextHolder,
            GameSessionRef sessionRef,
            GameSession tileStore,
            GameManager gameManager,
            GameStateHolder gameSession,
            TurnHandler rules,
            BoardFactory moveHistory,
            GameCoordinator timeControl,
            EndGameHandler playerRepository,
            AudioPlayer boardState,
            StateHolder uiContextModule,
            EventBus eventBus,
            EventBus touchEvents,
            SoundSettings soundSettings,
            LeaderboardPageFactory leaderboardPageFactory,
            PauseDialogFactory pauseDialogFactory,
            MainScreenFactory mainScreenFactory,
            GameMenuFactory gameMenuFactory,
            HelpMenuFactory helpMenuFactory,
            GameStateHolder settingsProvider,
            NewGameMenuFactory newGameMenuFactory,
            ModelHolder settingsScreenModule,
            GameType screenLayout,
            ModeScreenFactory modeScreenFactory,
            SaveLoadMenuFactory saveLoadMenuFactory,
            GameService gameService,
            Scheduler scheduler,
            ColorHolder pauseDialogConfig,
            LoggerFactory loggerFactory,
            AssetManager assets,
            DemoScript demoScript,
            TwoPlayerBoardGameSettings gameSettings,
            SettingsFactory adManager,
            LoaderB layoutHolder,
            Selection tutorialState,
            ClockSource tutorialPrefs,
            TurnAdvancer turnAdvancer,
            Set keyListeners,
            InitializationListener initializationListener,
            TutorialSlides rulesConfig,
            ShopScreenFactory shopScreenFactory,
            ResultsScreenFactory resultsScreenFactory,
            PromotionScreenFactory promotionScreenFactory,
            EndScreenFactory endScreenFactory,
            ResignScreenFactory resignScreenFactory,
            PlayerMode playerMode,
            DrawScreenFactory drawScreenFactory,
            ProfileScreenFactory profileScreenFactory,
            StatsFactory audioManager,
            BoardControllerFactory boardControllerFactory,
            ProviderSource adService,
            ProviderMap providerMap,
            EmptyHolder viewPool,
            ActivityContext activityContext,
            Platform platform,
            Skin2 translator,
            ActivityLauncher reviewPrompt,
            KeyboardDetector keyboardMode,
            SafeRunner uiRunner,
            TaskFactory activityLauncher,
            Executor backgroundExecutor,
            AdFreeChecker adFreeChecker,
            DeviceDetector deviceDetector,
            LicenseType licenseState,
            BillingClient networkClient,
            LoaderB spareLoader) {
        // Plain copies of the injected services; the derived parts below read the parameters,
        // except saveHook, which reuses the saveController field assigned just before it.
        this.gameSession = gameSession;
        this.licenseState = licenseState;
        this.audioManager = audioManager;
        this.adService = adService;
        this.networkClient = networkClient;
        this.backgroundExecutor = backgroundExecutor;
        this.appContext = appContext;
        this.boardTheme = boardTheme;
        this.boardInput = boardInput;
        this.layoutHolder = layoutHolder;
        this.boardControllerFactory = boardControllerFactory;
        this.uiContextHolder = uiContextHolder;
        this.sessionRef = sessionRef;
        this.tileStore = tileStore;
        this.gameManager = gameManager;
        this.rules = rules;
        this.moveHistory = moveHistory;
        this.timeControl = timeControl;
        this.playerRepository = playerRepository;
        this.boardState = boardState;
        this.viewPool = viewPool;
        this.uiContextModule = uiContextModule;
        this.eventBus = eventBus;
        this.touchEvents = touchEvents;
        this.soundSettings = soundSettings;
        this.leaderboardPageFactory = leaderboardPageFactory;
        this.drawScreenFactory = drawScreenFactory;
        this.pauseDialogFactory = pauseDialogFactory;
        this.mainScreenFactory = mainScreenFactory;
        this.gameMenuFactory = gameMenuFactory;
        this.helpMenuFactory = helpMenuFactory;
        this.settingsProvider = settingsProvider;
        this.newGameMenuFactory = newGameMenuFactory;
        this.settingsScreenModule = settingsScreenModule;
        this.screenLayout = screenLayout;
        this.modeScreenFactory = modeScreenFactory;
        this.saveLoadMenuFactory = saveLoadMenuFactory;
        this.gameService = gameService;
        this.pauseDialogConfig = pauseDialogConfig;
        this.scheduler = scheduler;
        this.loggerFactory = loggerFactory;
        this.assets = assets;
        this.demoScript = demoScript;
        this.gameSettings = gameSettings;
        this.adManager = adManager;
        this.boardViewHolder = boardViewHolder;
        this.tutorialState = tutorialState;
        this.tutorialPrefs = tutorialPrefs;
        this.turnAdvancer = turnAdvancer;
        this.keyListeners = keyListeners;
        this.initializationListener = initializationListener;
        this.rulesConfig = rulesConfig;
        this.shopScreenFactory = shopScreenFactory;
        this.resultsScreenFactory = resultsScreenFactory;
        this.promotionScreenFactory = promotionScreenFactory;
        this.endScreenFactory = endScreenFactory;
        this.resignScreenFactory = resignScreenFactory;
        this.profileScreenFactory = profileScreenFactory;
        this.activityContext = activityContext;
        this.platform = platform;
        this.translator = translator;
        this.reviewPrompt = reviewPrompt;
        this.keyboardMode = keyboardMode;
        this.uiRunner = uiRunner;
        this.activityLauncher = activityLauncher;
        this.adFreeChecker = adFreeChecker;
        this.deviceDetector = deviceDetector;
        this.playerMode = playerMode;

        // The cast throws ClassCastException if the rules' model is not a BoardGame; this one
        // board instance goes into both the GameModel and the save context, so they see the same
        // board.
        BoardGame board = (BoardGame) gameManager.boardRules.model;
        // The end state comes from the manager, not from the injected playerRepository.
        this.gameStatus = gameManager.endGameHandler;
        // Fills the holder that modelRef already wraps.
        this.currentModel.value = new GameModel(board);
        this.saveController = new SaveController(
                new app.session.GameContext(gameSession, board, playerMode, turnAdvancer.clockUpdater.difficultyRenderer),
                gameManager.payloadProvider);
        // saveHook is the same SaveController instance, not a second controller.
        this.saveHook = saveController;
        // A fresh lock in its own holder, used only for the flow controller below.
        Holder lockHolder = new Holder();
        lockHolder.value = new GameLock();
        // The UndoRecorder is built on the manager's payload provider and save store, the same
        // provider the save controller uses.
        this.gameFlowController = new GameFlowController(gameSession, lockHolder, turnAdvancer.timeSource,
                new UndoRecorder(gameManager.payloadProvider, gameManager.saveStore), gameManager.boardRules,
                turnAdvancer);
        this.undoOffer = new UndoOffer(translator, new LoaderB(), gameMenuFactory.screenTransitionsProvider);
        // sessionRecovery, settingsHolder and settingsProvider all refer to one holder.
        this.sessionRecovery = settingsProvider;
        this.zoom = boardViewHolder;
        this.distributionChannel = platform;
        this.strings = translator;
        // Built from the game service, the UI context holder and the game session.
        this.gameController = new ServicesController(gameService, uiContextHolder, gameSession);
        this.settingsHolder = settingsProvider;
        this.dispatcher = eventBus;
    }
}
