package app.game.screen;

import app.ads.AdProvider;
import app.ads.ProviderMap;
import app.analytics.EventLogger;
import app.factory.ActivityContext;
import app.factory.ActivityLauncher;
import app.factory.AppNavigator;
import app.factory.InstallPrompt;
import app.game.Animator;
import app.game.AdViewer;
import app.game.PromotionScreenFactory;
import app.game.ColorHolder;
import app.game.DialogFactory;
import app.game.EmptyHolder;
import app.game.Engine;
import app.game.Leaderboard;
import app.game.Localization;
import app.game.ResignScreenFactory;
import app.game.Navigator;
import app.game.PieceCharMap;
import app.game.PauseDialogFactory;
import app.game.SoundEffects;
import app.game.ThemeManager;
import app.game.HelpMenuFactory;
import app.game.ViewPool;
import app.game3.GameCoordinator;
import app.game3.GameManager;
import app.game3.GameSession;
import app.game3.GameSessionRef;
import app.game3.GameStateHolder;
import app.game3.MoveHistory;
import app.game3.PlayerRepository;
import app.game3.Rules;
import app.game3.TurnAdvancer;
import app.init.InitializationListener;
import app.input.InputHandler;
import app.launcher.PlayerMode;
import app.loader.LoaderB;
import logging.LoggerFactory;
import app.model.BoardState;
import app.ops.SafeRunner;
import platform.Platform;
import app.play.GameService;
import app.prefs.ClockSource;
import app.promo.DeviceDetector;
import app.promo.KeyboardDetector;
import app.render.BoardPainter;
import app.services.AdService;
import app.services.AudioManager;
import app.services.NetworkClient;
import app.settings.SoundSettings;
import skin.Skin2;
import app.theme.ThemeRenderer;
import app.timer.TickScheduler;

import ads.AdFreeChecker;

import events.EventBus;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.modules.ModelHolder;
import com.rensalix.modules.StateHolder;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.sittuyin.DemoScript;
import com.rensalix.sittuyin.GameSnapshot;

import java.util.Set;
import java.util.concurrent.Executor;

/** Holds the services used by the game screen. */
public final class GameServices {
    /**
     * ScreenActionRunner enables input only if current is non-null after startGame.
     * boardStateHolder has the same type.
     */
    public final GameStateHolder gameSession;
    public final EventLogger eventLogger;
    public final AudioManager audioManager;
    public final AdProvider adService;
    public final NetworkClient networkClient;
    /**
     * Code 6 of ScreenActionRunner runs the autosave here.
     */
    public final Executor backgroundExecutor;
    public final InputHandler inputHandler;
    public final BoardPainter boardPainter;
    /**
     * ScreenCallback and SwipeHandler dereference this on every event, so a null fails there even
     * when no action follows.
     */
    public final ThemeRenderer themeRenderer;
    public final LoaderB fontLoader;
    public final AdService adService2;
    public final LoaderB textureLoader;
    public final GameSessionRef sessionRef;
    /**
     * This supplies the Ticker and TickScheduler used for the once-per-second tick started by
     * action code 1.
     */
    public final GameSession tileStore;
    /**
     * This starts and restores games and holds the save store read under the "autosave" key.
     */
    public final GameManager gameStorage;
    public final Rules rules;
    public final MoveHistory moveHistory;
    public final GameCoordinator timeControl;
    public final PlayerRepository playerRepository;
    public final BoardState boardState;
    public final ViewPool viewPool;
    public final ModelHolder modelHolder;
    /**
     * ScreenActionRunner dispatches only on this bus, never on messageBus.
     */
    public final EventBus eventBus;
    public final EventBus messageBus;
    /**
     * The "VIBRATION" preference is read from here before vibrating.
     */
    public final SoundSettings settingsStore;
    public final Engine engine;
    public final ColorHolder colorHolder;
    public final PieceCharMap pieceCharMap;
    public final PromotionScreenFactory chooserDeps;
    public final ResignScreenFactory menuDeps;
    public final PauseDialogFactory providerPair;
    public final GameStateHolder boardStateHolder;
    public final HelpMenuFactory inputBundle;
    public final StateHolder stateHolder;
    public final ScreenLayout screenLayout;
    public final EmptyHolder emptyHolder;
    public final DialogFactory dialogFactory;
    public final GameService gameService;
    public final SoundEffects soundEffects;
    public final TickScheduler tickScheduler;
    public final LoggerFactory loggerFactory;
    public final AssetManager assetManager;
    public final DemoScript demoScript;
    /**
     * This one instance is applied to the rules and also passed to startGame, so changes to it
     * reach both.
     */
    public final TwoPlayerBoardGameSettings gameSettings;
    /**
     * Its exit() is used both directly and from the "No, exit" button.
     */
    public final AppNavigator adManager;
    public final LoaderB imageLoader;
    /**
     * When locked is set, the help is shown the first time a game starts.
     */
    public final Selection tutorialState;
    /**
     * This stores the "tutorial_shown" flag that keeps the help from showing again.
     */
    public final ClockSource tutorialPrefs;
    public final TurnAdvancer turnAdvancer;
    public final Set usedActions;
    public final InitializationListener initializationListener;
    public final GameSnapshot gameSnapshot;
    public final ThemeManager themeManager;
    public final Navigator navigator;
    public final AdViewer adViewer;
    public final Leaderboard leaderboard;
    public final Localization localization;
    public final Animator animator;
    public final ActivityContext notifications;
    /**
     * GOOGLE_INSTANT replaces the plain exit with the install dialog.
     */
    public final Platform distributionChannel;
    /**
     * Dialog texts are looked up here by their English text as the key.
     */
    public final Skin2 strings;
    /**
     * This is shown when "Yes" is chosen in the install dialog.
     */
    public final InstallPrompt reviewPrompt;
    public final KeyboardDetector keyboardDetector;
    public final SafeRunner safeRunner;
    public final ActivityLauncher activityLauncher;
    public final AdFreeChecker adFreeChecker;
    public final DeviceDetector deviceDetector;
    public final PlayerMode playerMode;

    /**
     * Several parameters share a type: three LoaderB, two EventBus and two GameStateHolder.
     * Swapping them at a call site still compiles but wires the wrong objects. No argument is
     * checked for null, so a null is stored and fails only where it is used.
     */
    public GameServices(
            InputHandler inputHandler,
            BoardPainter boardPainter,
            ThemeRenderer themeRenderer,
            LoaderB fontLoader,
            LoaderB textureLoader,
            GameSessionRef sessionRef,
            GameSession tileStore,
            GameManager gameStorage,
            GameStateHolder gameSession,
            Rules rules,
            MoveHistory moveHistory,
            GameCoordinator timeControl,
            PlayerRepository playerRepository,
            BoardState boardState,
            ModelHolder modelHolder,
            EventBus eventBus,
            EventBus messageBus,
            SoundSettings settingsStore,
            Engine engine,
            PieceCharMap pieceCharMap,
            PromotionScreenFactory chooserDeps,
            ResignScreenFactory menuDeps,
            PauseDialogFactory providerPair,
            GameStateHolder boardStateHolder,
            HelpMenuFactory inputBundle,
            StateHolder stateHolder,
            ScreenLayout screenLayout,
            EmptyHolder emptyHolder,
            DialogFactory dialogFactory,
            GameService gameService,
            TickScheduler tickScheduler,
            SoundEffects soundEffects,
            LoggerFactory loggerFactory,
            AssetManager assetManager,
            DemoScript demoScript,
            TwoPlayerBoardGameSettings gameSettings,
            AppNavigator adManager,
            LoaderB imageLoader,
            Selection tutorialState,
            ClockSource tutorialPrefs,
            TurnAdvancer turnAdvancer,
            Set usedActions,
            InitializationListener initializationListener,
            GameSnapshot gameSnapshot,
            ThemeManager themeManager,
            Navigator navigator,
            AdViewer adViewer,
            Leaderboard leaderboard,
            Localization localization,
            EventLogger eventLogger,
            ColorHolder colorHolder,
            Animator animator,
            AudioManager audioManager,
            AdService adService2,
            AdProvider adService,
            ProviderMap providerMap,
            ViewPool viewPool,
            ActivityContext notifications,
            Platform distributionChannel,
            Skin2 strings,
            InstallPrompt reviewPrompt,
            KeyboardDetector keyboardDetector,
            SafeRunner safeRunner,
            ActivityLauncher activityLauncher,
            Executor backgroundExecutor,
            AdFreeChecker adFreeChecker,
            DeviceDetector deviceDetector,
            PlayerMode playerMode,
            NetworkClient networkClient,
            LoaderB spareLoader) {
        // Fields are assigned in a different order from the parameters. This is harmless because
        // no assignment reads another field.
        this.gameSession = gameSession;
        this.eventLogger = eventLogger;
        this.audioManager = audioManager;
        this.adService = adService;
        this.networkClient = networkClient;
        this.backgroundExecutor = backgroundExecutor;
        this.inputHandler = inputHandler;
        this.boardPainter = boardPainter;
        this.themeRenderer = themeRenderer;
        this.fontLoader = fontLoader;
        this.adService2 = adService2;
        this.textureLoader = textureLoader;
        this.sessionRef = sessionRef;
        this.tileStore = tileStore;
        this.gameStorage = gameStorage;
        this.rules = rules;
        this.moveHistory = moveHistory;
        this.timeControl = timeControl;
        this.playerRepository = playerRepository;
        this.boardState = boardState;
        this.viewPool = viewPool;
        this.modelHolder = modelHolder;
        this.eventBus = eventBus;
        this.messageBus = messageBus;
        this.settingsStore = settingsStore;
        this.engine = engine;
        this.colorHolder = colorHolder;
        this.pieceCharMap = pieceCharMap;
        this.chooserDeps = chooserDeps;
        this.menuDeps = menuDeps;
        this.providerPair = providerPair;
        this.boardStateHolder = boardStateHolder;
        this.inputBundle = inputBundle;
        this.stateHolder = stateHolder;
        this.screenLayout = screenLayout;
        this.emptyHolder = emptyHolder;
        this.dialogFactory = dialogFactory;
        this.gameService = gameService;
        this.soundEffects = soundEffects;
        this.tickScheduler = tickScheduler;
        this.loggerFactory = loggerFactory;
        this.assetManager = assetManager;
        this.demoScript = demoScript;
        this.gameSettings = gameSettings;
        this.adManager = adManager;
        this.imageLoader = imageLoader;
        this.tutorialState = tutorialState;
        this.tutorialPrefs = tutorialPrefs;
        this.turnAdvancer = turnAdvancer;
        this.usedActions = usedActions;
        this.initializationListener = initializationListener;
        this.gameSnapshot = gameSnapshot;
        this.themeManager = themeManager;
        this.navigator = navigator;
        this.adViewer = adViewer;
        this.leaderboard = leaderboard;
        this.localization = localization;
        this.animator = animator;
        this.notifications = notifications;
        this.distributionChannel = distributionChannel;
        this.strings = strings;
        this.reviewPrompt = reviewPrompt;
        this.keyboardDetector = keyboardDetector;
        this.safeRunner = safeRunner;
        this.activityLauncher = activityLauncher;
        this.adFreeChecker = adFreeChecker;
        this.deviceDetector = deviceDetector;
        this.playerMode = playerMode;
    }
}
