package app.game.screen;

import app.analytics.FirebaseLogger;
import app.build.LicenseType;
import app.factory.ActivityContext;
import app.factory.ActivityLauncher;
import app.factory.SettingsFactory;
import app.factory.TaskFactory;
import app.game.ButtonFactory;
import app.game.ChooserDeps;
import app.game.ColorHolder;
import app.game.Engine;
import app.game.EmptyHolder;
import app.game.FifteenArgFactory;
import app.game.FiveDependencyHolder;
import app.game.FourArgFactory;
import app.game.MenuDeps;
import app.game.PieceCharMap;
import app.game.ProviderPair;
import app.game.RulesDeps;
import app.game.ScreenFactory2;
import app.game.SevenDependencyHolderA;
import app.game.SevenInputBundle;
import app.game.SevenValueBundle;
import app.game.ServiceFactory8;
import app.game.TwoInputBundle;
import app.game3.BoardFactory;
import app.game3.GameCoordinator;
import app.game3.GameManager;
import app.game3.GameSession;
import app.game3.GameSessionRef;
import app.game3.GameStarter;
import app.game3.GameStateHolder;
import app.game3.TurnAdvancer;
import app.game3.TurnHandler;
import app.launcher.PlayerMode;
import app.ops.SafeRunner;
import app.play.GameService;
import app.promo.DeviceDetector;
import app.promo.KeyboardDetector;
import app.ui2.GameContext;
import ads.AdFreeChecker;
import events.EventBus;
import C6.a_2;
import model.ViewModel;
import loading.LoaderB;
import logging.LoggerFactory;
import sound.SoundSettings;
import audio.AudioPlayer;
import clock.ClockSource;
import init.InitializationListener;
import services.BillingClient;
import services.ReviewService;
import services.StatsFactory;
import data.Repository;
import platform.Platform;
import skin.Skin2;
import providers.ProviderMap;
import providers.ProviderSource;
import com.rensalix.modules.ModelHolder;
import com.rensalix.modules.StateHolder;
import com.rensalix.sittuyin.DemoScript;
import com.rensalix.sittuyin.GameSnapshot;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds one provider per value that GameServices needs and resolves them all on each get(). The
 * constructor takes 70 providers. The 71st, defaultProvider, is not a parameter.
 */
public final class GameFactory implements a_2 {
    public final a_2 gameStateProvider;
    public final a_2 clockProvider;
    public final a_2 boardProvider;
    public final a_2 pieceSetProvider;
    public final a_2 moveProvider;
    public final a_2 ruleProvider;
    public final a_2 preferencesProvider;
    public final a_2 themeProvider;
    public final a_2 skinProvider;
    public final a_2 soundProvider;
    public final a_2 musicProvider;
    public final a_2 screenProvider;
    public final a_2 inputProvider;
    public final a_2 playerProvider;
    public final a_2 networkProvider;
    public final a_2 modulesProvider;
    public final a_2 timerProvider;
    public final a_2 secondaryTimerProvider;
    public final a_2 animationProvider;
    public final a_2 cameraProvider;
    public final a_2 gameEventProvider;
    public final a_2 sceneProvider;
    public final a_2 viewProvider;
    public final a_2 stageProvider;
    public final a_2 textureProvider;
    public final a_2 uiProvider;
    public final a_2 assetProvider;
    public final a_2 controllerProvider;
    public final a_2 menuProvider;
    public final a_2 dialogProvider;
    public final a_2 layoutProvider;
    public final a_2 fontProvider;
    public final a_2 colorProvider;
    public final a_2 soundEffectsProvider;
    public final a_2 assetManagerProvider;
    public final a_2 gameBoardProvider;
    public final a_2 settingsProvider;
    public final a_2 localeProvider;
    public final a_2 backgroundProvider;
    public final a_2 profileProvider;
    public final a_2 ratingProvider;
    public final a_2 statsProvider;
    public final a_2 featureSetProvider;
    public final a_2 initializationProvider;
    public final a_2 rulesetProvider;
    public final a_2 playerInfoProvider;
    public final a_2 historyProvider;
    public final a_2 undoProvider;
    public final a_2 replayProvider;
    public final a_2 tutorialProvider;
    public final a_2 hintProvider;
    public final a_2 aiProvider;
    public final a_2 puzzleProvider;
    public final a_2 leaderboardProvider;
    public final a_2 achievementProvider;
    public final a_2 vibrationProvider;
    public final a_2 hapticProvider;
    /**
     * Never set from a constructor argument, so callers cannot replace it. It must still yield an
     * EmptyHolder when get() casts it.
     */
    public final a_2 defaultProvider;
    public final a_2 purchaseProvider;
    public final a_2 cloudProvider;
    public final a_2 saveProvider;
    public final a_2 serviceProvider;
    public final a_2 networkClientProvider;
    public final a_2 logProvider;
    public final a_2 crashProvider;
    public final a_2 executorProvider;
    public final a_2 threadProvider;
    public final a_2 socketProvider;
    public final a_2 cryptoProvider;
    public final a_2 clockSyncProvider;
    public final a_2 ticketProvider;

    /**
     * Providers are stored as given, with no null check. A null provider only fails later, when
     * get() calls it.
     */
    public GameFactory(a_2 gameStateProvider, a_2 clockProvider, a_2 boardProvider, a_2 pieceSetProvider,
                       a_2 moveProvider, a_2 ruleProvider, a_2 preferencesProvider, a_2 themeProvider,
                       a_2 skinProvider, a_2 soundProvider, a_2 musicProvider, a_2 screenProvider,
                       a_2 inputProvider, a_2 playerProvider, a_2 networkProvider, a_2 modulesProvider,
                       a_2 timerProvider, a_2 secondaryTimerProvider, a_2 animationProvider, a_2 cameraProvider,
                       a_2 gameEventProvider, a_2 sceneProvider, a_2 viewProvider, a_2 stageProvider,
                       a_2 textureProvider, a_2 uiProvider, a_2 assetProvider, a_2 controllerProvider,
                       a_2 menuProvider, a_2 dialogProvider, a_2 layoutProvider, a_2 fontProvider,
                       a_2 colorProvider, a_2 soundEffectsProvider, a_2 assetManagerProvider, a_2 gameBoardProvider,
                       a_2 settingsProvider, a_2 localeProvider, a_2 backgroundProvider, a_2 profileProvider,
                       a_2 ratingProvider, a_2 statsProvider, a_2 featureSetProvider, a_2 initializationProvider,
                       a_2 rulesetProvider, a_2 playerInfoProvider, a_2 historyProvider, a_2 undoProvider,
                       a_2 replayProvider, a_2 tutorialProvider, a_2 hintProvider, a_2 aiProvider,
                       a_2 puzzleProvider, a_2 leaderboardProvider, a_2 achievementProvider, a_2 vibrationProvider,
                       a_2 hapticProvider, a_2 purchaseProvider, a_2 cloudProvider, a_2 saveProvider,
                       a_2 serviceProvider, a_2 networkClientProvider, a_2 logProvider, a_2 crashProvider,
                       a_2 executorProvider, a_2 threadProvider, a_2 socketProvider, a_2 cryptoProvider,
                       a_2 clockSyncProvider, a_2 ticketProvider) {
        this.gameStateProvider = gameStateProvider;
        this.clockProvider = clockProvider;
        this.boardProvider = boardProvider;
        this.pieceSetProvider = pieceSetProvider;
        this.moveProvider = moveProvider;
        this.ruleProvider = ruleProvider;
        this.preferencesProvider = preferencesProvider;
        this.themeProvider = themeProvider;
        this.skinProvider = skinProvider;
        this.soundProvider = soundProvider;
        this.musicProvider = musicProvider;
        this.screenProvider = screenProvider;
        this.inputProvider = inputProvider;
        this.playerProvider = playerProvider;
        this.networkProvider = networkProvider;
        this.modulesProvider = modulesProvider;
        this.timerProvider = timerProvider;
        this.secondaryTimerProvider = secondaryTimerProvider;
        this.animationProvider = animationProvider;
        this.cameraProvider = cameraProvider;
        this.gameEventProvider = gameEventProvider;
        this.sceneProvider = sceneProvider;
        this.viewProvider = viewProvider;
        this.stageProvider = stageProvider;
        this.textureProvider = textureProvider;
        this.uiProvider = uiProvider;
        this.assetProvider = assetProvider;
        this.controllerProvider = controllerProvider;
        this.menuProvider = menuProvider;
        this.dialogProvider = dialogProvider;
        this.layoutProvider = layoutProvider;
        this.fontProvider = fontProvider;
        this.colorProvider = colorProvider;
        this.soundEffectsProvider = soundEffectsProvider;
        this.assetManagerProvider = assetManagerProvider;
        this.gameBoardProvider = gameBoardProvider;
        this.settingsProvider = settingsProvider;
        this.localeProvider = localeProvider;
        this.backgroundProvider = backgroundProvider;
        this.profileProvider = profileProvider;
        this.ratingProvider = ratingProvider;
        this.statsProvider = statsProvider;
        this.featureSetProvider = featureSetProvider;
        this.initializationProvider = initializationProvider;
        this.rulesetProvider = rulesetProvider;
        this.playerInfoProvider = playerInfoProvider;
        this.historyProvider = historyProvider;
        this.undoProvider = undoProvider;
        this.replayProvider = replayProvider;
        this.tutorialProvider = tutorialProvider;
        this.hintProvider = hintProvider;
        this.aiProvider = aiProvider;
        this.puzzleProvider = puzzleProvider;
        this.leaderboardProvider = leaderboardProvider;
        this.achievementProvider = achievementProvider;
        this.vibrationProvider = vibrationProvider;
        this.hapticProvider = hapticProvider;
        // Always ButtonFactory.primaryStyle, whatever the caller passes.
        this.defaultProvider = ButtonFactory.primaryStyle;
        this.purchaseProvider = purchaseProvider;
        this.cloudProvider = cloudProvider;
        this.saveProvider = saveProvider;
        this.serviceProvider = serviceProvider;
        this.networkClientProvider = networkClientProvider;
        this.logProvider = logProvider;
        this.crashProvider = crashProvider;
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.socketProvider = socketProvider;
        this.cryptoProvider = cryptoProvider;
        this.clockSyncProvider = clockSyncProvider;
        this.ticketProvider = ticketProvider;
    }

    /**
     * Every call asks all 71 providers again and returns a new GameServices. Whether the objects
     * inside are shared depends on each provider. A provider that yields the wrong type throws
     * ClassCastException here, before any GameServices exists.
     */
    @Override
    public final Object get() {
        // The first four values go into locals ahead of moveProvider, so providers run in field
        // order: gameState, clock, board, pieceSet, move, then the rest. A provider with side
        // effects can rely on that order, and reordering these lines changes it.
        FirebaseLogger logger = (FirebaseLogger) gameStateProvider.get();
        GameContext context = (GameContext) clockProvider.get();
        ViewModel viewModel = (ViewModel) boardProvider.get();
        LoaderB pieceSet = (LoaderB) pieceSetProvider.get();
        // Resolved but not passed on to the services.
        moveProvider.get();
        // Java evaluates these arguments left to right, so the remaining providers also run in the
        // order written. Each value is bound only by its position. The field names say nothing
        // reliable about the value; for example, gameStateProvider must yield a FirebaseLogger.
        // Several types repeat: LoaderB sits at positions 4, 5, 38 and 70, EventBus at 16 and 17,
        // and GameStateHolder at 9 and 24. Swapping two providers of the same type still compiles
        // and runs without a cast error. The raw (Set) cast checks only that the value is a Set,
        // not its element type. GameServices receives 70 arguments in all: the four locals plus 66
        // more, with moveProvider left out.
        return new GameServices(logger,
                context,
                viewModel,
                pieceSet,
                (LoaderB) ruleProvider.get(),
                (GameSessionRef) preferencesProvider.get(),
                (GameSession) themeProvider.get(),
                (GameManager) skinProvider.get(),
                (GameStateHolder) soundProvider.get(),
                (TurnHandler) musicProvider.get(),
                (BoardFactory) screenProvider.get(),
                (GameCoordinator) inputProvider.get(),
                (GameStarter) playerProvider.get(),
                (AudioPlayer) networkProvider.get(),
                (StateHolder) modulesProvider.get(),
                (EventBus) timerProvider.get(),
                (EventBus) secondaryTimerProvider.get(),
                (SoundSettings) animationProvider.get(),
                (FourArgFactory) cameraProvider.get(),
                (ProviderPair) gameEventProvider.get(),
                (ScreenFactory2) sceneProvider.get(),
                (PieceCharMap) viewProvider.get(),
                (TwoInputBundle) stageProvider.get(),
                (GameStateHolder) textureProvider.get(),
                (FiveDependencyHolder) uiProvider.get(),
                (ModelHolder) assetProvider.get(),
                (GameType) controllerProvider.get(),
                (SevenInputBundle) menuProvider.get(),
                (ServiceFactory8) dialogProvider.get(),
                (GameService) layoutProvider.get(),
                (Repository) fontProvider.get(),
                (ColorHolder) colorProvider.get(),
                (LoggerFactory) soundEffectsProvider.get(),
                (AssetManager) assetManagerProvider.get(),
                (DemoScript) gameBoardProvider.get(),
                (TwoPlayerBoardGameSettings) settingsProvider.get(),
                (SettingsFactory) localeProvider.get(),
                (LoaderB) backgroundProvider.get(),
                (Selection) profileProvider.get(),
                (ClockSource) ratingProvider.get(),
                (TurnAdvancer) statsProvider.get(),
                (Set) featureSetProvider.get(),
                (InitializationListener) initializationProvider.get(),
                (GameSnapshot) rulesetProvider.get(),
                (Engine) playerInfoProvider.get(),
                (RulesDeps) historyProvider.get(),
                (ChooserDeps) undoProvider.get(),
                (SevenValueBundle) replayProvider.get(),
                (MenuDeps) tutorialProvider.get(),
                (PlayerMode) hintProvider.get(),
                (SevenDependencyHolderA) aiProvider.get(),
                (FifteenArgFactory) puzzleProvider.get(),
                (StatsFactory) leaderboardProvider.get(),
                (ReviewService) achievementProvider.get(),
                (ProviderSource) vibrationProvider.get(),
                (ProviderMap) hapticProvider.get(),
                (EmptyHolder) defaultProvider.get(),
                (ActivityContext) purchaseProvider.get(),
                (Platform) cloudProvider.get(),
                (Skin2) saveProvider.get(),
                (ActivityLauncher) serviceProvider.get(),
                (KeyboardDetector) networkClientProvider.get(),
                (SafeRunner) logProvider.get(),
                (TaskFactory) crashProvider.get(),
                (Executor) executorProvider.get(),
                (AdFreeChecker) threadProvider.get(),
                (DeviceDetector) socketProvider.get(),
                (LicenseType) cryptoProvider.get(),
                (BillingClient) clockSyncProvider.get(),
                (LoaderB) ticketProvider.get());
    }
}
