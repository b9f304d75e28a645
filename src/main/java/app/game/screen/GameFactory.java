/*
 * Builds a GameServices object from injected providers. The constructor only stores providers.
 * Each get call resolves every stored provider, casts each result to the type GameServices takes
 * at that position and passes them positionally; Java evaluates arguments left to right, so
 * providers run in field order. Field names do not match what the providers yield, e.g.
 * gameStateProvider yields a FirebaseLogger and clockProvider a GameContext, so the casts in get
 * are the guide to each field.
 */
package app.game.screen;

import javax.inject.Provider;

import app.analytics.FirebaseLogger;
import app.build.LicenseType;
import app.factory.ActivityContext;
import app.factory.ActivityLauncher;
import app.factory.SettingsFactory;
import app.factory.TaskFactory;
import app.game.ButtonFactory;
import app.game.PromotionScreenFactory;
import app.game.ColorHolder;
import app.game.ShopScreenFactory;
import app.game.EmptyHolder;
import app.game.ProfileScreenFactory;
import app.game.NewGameMenuFactory;
import app.game.LeaderboardPageFactory;
import app.game.ResignScreenFactory;
import app.game.GameMenuFactory;
import app.game.PauseDialogFactory;
import app.game.ResultsScreenFactory;
import app.game.MainScreenFactory;
import app.game.DrawScreenFactory;
import app.game.ModeScreenFactory;
import app.game.EndScreenFactory;
import app.game.SaveLoadMenuFactory;
import app.game.HelpMenuFactory;
import app.game3.BoardFactory;
import app.game3.GameCoordinator;
import app.game3.GameManager;
import app.game3.GameSession;
import app.game3.GameSessionRef;
import app.game3.EndGameHandler;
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
import app.input.BoardInput;
import app.loader.LoaderB;
import logging.LoggerFactory;
import app.settings.SoundSettings;
import audio.AudioPlayer;
import clock.ClockSource;
import init.InitializationListener;
import services.BillingClient;
import app.editor.BoardControllerFactory;
import services.StatsFactory;
import scheduling.Scheduler;
import platform.Platform;
import skin.Skin2;
import providers.ProviderMap;
import providers.ProviderSource;
import com.rensalix.modules.ModelHolder;
import com.rensalix.modules.StateHolder;
import com.rensalix.sittuyin.DemoScript;
import com.rensalix.sittuyin.TutorialSlides;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.Set;
import java.util.concurrent.Executor;

public final class GameFactory implements Provider {
    /**
     * Must yield a FirebaseLogger; any other type fails the cast in get with ClassCastException.
     */
    public final Provider gameStateProvider;
    /**
     * Must yield a GameContext.
     */
    public final Provider clockProvider;
    /**
     * Must yield a BoardInput.
     */
    public final Provider boardProvider;
    /**
     * Must yield a LoaderB, as do ruleProvider, backgroundProvider and ticketProvider.
     */
    public final Provider pieceSetProvider;
    /**
     * Its get runs on every call, though the result is dropped.
     */
    public final Provider moveProvider;
    /**
     * Must yield a LoaderB.
     */
    public final Provider ruleProvider;
    /**
     * Must yield a GameSessionRef.
     */
    public final Provider preferencesProvider;
    /**
     * Must yield a GameSession.
     */
    public final Provider themeProvider;
    /**
     * Must yield a GameManager.
     */
    public final Provider skinProvider;
    /**
     * Must yield a GameStateHolder, as does textureProvider.
     */
    public final Provider soundProvider;
    /**
     * Must yield a TurnHandler.
     */
    public final Provider musicProvider;
    /**
     * Must yield a BoardFactory.
     */
    public final Provider screenProvider;
    /**
     * Must yield a GameCoordinator.
     */
    public final Provider inputProvider;
    /**
     * Must yield an EndGameHandler.
     */
    public final Provider playerProvider;
    /**
     * Must yield an AudioPlayer.
     */
    public final Provider networkProvider;
    /**
     * Must yield a StateHolder.
     */
    public final Provider modulesProvider;
    /**
     * Must yield an EventBus, as does secondaryTimerProvider.
     */
    public final Provider timerProvider;
    /**
     * Must yield an EventBus.
     */
    public final Provider secondaryTimerProvider;
    /**
     * Must yield a SoundSettings.
     */
    public final Provider animationProvider;
    /**
     * Must yield a LeaderboardPageFactory.
     */
    public final Provider cameraProvider;
    /**
     * Must yield a PauseDialogFactory.
     */
    public final Provider gameEventProvider;
    /**
     * Must yield a MainScreenFactory.
     */
    public final Provider sceneProvider;
    /**
     * Must yield a GameMenuFactory.
     */
    public final Provider viewProvider;
    /**
     * Must yield a HelpMenuFactory.
     */
    public final Provider stageProvider;
    /**
     * Must yield a GameStateHolder.
     */
    public final Provider textureProvider;
    /**
     * Must yield a NewGameMenuFactory.
     */
    public final Provider uiProvider;
    /**
     * Must yield a ModelHolder.
     */
    public final Provider assetProvider;
    /**
     * Must yield a GameType.
     */
    public final Provider controllerProvider;
    /**
     * Must yield a ModeScreenFactory.
     */
    public final Provider menuProvider;
    /**
     * Must yield a SaveLoadMenuFactory.
     */
    public final Provider dialogProvider;
    /**
     * Must yield a GameService.
     */
    public final Provider layoutProvider;
    /**
     * Must yield a Scheduler.
     */
    public final Provider fontProvider;
    /**
     * Must yield a ColorHolder.
     */
    public final Provider colorProvider;
    /**
     * Must yield a LoggerFactory.
     */
    public final Provider soundEffectsProvider;
    /**
     * Must yield a libGDX AssetManager.
     */
    public final Provider assetManagerProvider;
    /**
     * Must yield a DemoScript.
     */
    public final Provider gameBoardProvider;
    /**
     * Must yield a TwoPlayerBoardGameSettings.
     */
    public final Provider settingsProvider;
    /**
     * Must yield a SettingsFactory.
     */
    public final Provider localeProvider;
    /**
     * Must yield a LoaderB.
     */
    public final Provider backgroundProvider;
    /**
     * Must yield a Selection.
     */
    public final Provider profileProvider;
    /**
     * Must yield a ClockSource.
     */
    public final Provider ratingProvider;
    /**
     * Must yield a TurnAdvancer.
     */
    public final Provider statsProvider;
    /**
     * Must yield a Set; the raw cast checks no element type, so a wrong element type shows up only
     * where elements are read.
     */
    public final Provider featureSetProvider;
    /**
     * Must yield an InitializationListener.
     */
    public final Provider initializationProvider;
    /**
     * Must yield a TutorialSlides.
     */
    public final Provider rulesetProvider;
    /**
     * Must yield a ShopScreenFactory.
     */
    public final Provider playerInfoProvider;
    /**
     * Must yield a ResultsScreenFactory.
     */
    public final Provider historyProvider;
    /**
     * Must yield a PromotionScreenFactory.
     */
    public final Provider undoProvider;
    /**
     * Must yield an EndScreenFactory.
     */
    public final Provider replayProvider;
    /**
     * Must yield a ResignScreenFactory.
     */
    public final Provider tutorialProvider;
    /**
     * Must yield a PlayerMode.
     */
    public final Provider hintProvider;
    /**
     * Must yield a DrawScreenFactory.
     */
    public final Provider aiProvider;
    /**
     * Must yield a ProfileScreenFactory.
     */
    public final Provider puzzleProvider;
    /**
     * Must yield a StatsFactory.
     */
    public final Provider leaderboardProvider;
    /**
     * Must yield a BoardControllerFactory.
     */
    public final Provider achievementProvider;
    /**
     * Must yield a ProviderSource.
     */
    public final Provider vibrationProvider;
    /**
     * Must yield a ProviderMap.
     */
    public final Provider hapticProvider;
    /**
     * Must yield an EmptyHolder; set in the constructor, not passed in.
     */
    public final Provider defaultProvider;
    /**
     * Must yield an ActivityContext.
     */
    public final Provider purchaseProvider;
    /**
     * Must yield a Platform.
     */
    public final Provider cloudProvider;
    /**
     * Must yield a Skin2.
     */
    public final Provider saveProvider;
    /**
     * Must yield an ActivityLauncher.
     */
    public final Provider serviceProvider;
    /**
     * Must yield a KeyboardDetector.
     */
    public final Provider networkClientProvider;
    /**
     * Must yield a SafeRunner.
     */
    public final Provider logProvider;
    /**
     * Must yield a TaskFactory.
     */
    public final Provider crashProvider;
    /**
     * Must yield a java.util.concurrent Executor.
     */
    public final Provider executorProvider;
    /**
     * Must yield an AdFreeChecker.
     */
    public final Provider threadProvider;
    /**
     * Must yield a DeviceDetector.
     */
    public final Provider socketProvider;
    /**
     * Must yield a LicenseType.
     */
    public final Provider cryptoProvider;
    /**
     * Must yield a BillingClient.
     */
    public final Provider clockSyncProvider;
    /**
     * Must yield a LoaderB.
     */
    public final Provider ticketProvider;

    /**
     * Takes 70 providers and stores each in the field of the same name. All are raw Provider, so
     * the compiler cannot catch two arguments passed in swapped positions; a swap shows up only
     * when get casts the results.
     */
    public GameFactory(Provider gameStateProvider, Provider clockProvider, Provider boardProvider, Provider pieceSetProvider,
                       Provider moveProvider, Provider ruleProvider, Provider preferencesProvider, Provider themeProvider,
                       Provider skinProvider, Provider soundProvider, Provider musicProvider, Provider screenProvider,
                       Provider inputProvider, Provider playerProvider, Provider networkProvider, Provider modulesProvider,
                       Provider timerProvider, Provider secondaryTimerProvider, Provider animationProvider, Provider cameraProvider,
                       Provider gameEventProvider, Provider sceneProvider, Provider viewProvider, Provider stageProvider,
                       Provider textureProvider, Provider uiProvider, Provider assetProvider, Provider controllerProvider,
                       Provider menuProvider, Provider dialogProvider, Provider layoutProvider, Provider fontProvider,
                       Provider colorProvider, Provider soundEffectsProvider, Provider assetManagerProvider, Provider gameBoardProvider,
                       Provider settingsProvider, Provider localeProvider, Provider backgroundProvider, Provider profileProvider,
                       Provider ratingProvider, Provider statsProvider, Provider featureSetProvider, Provider initializationProvider,
                       Provider rulesetProvider, Provider playerInfoProvider, Provider historyProvider, Provider undoProvider,
                       Provider replayProvider, Provider tutorialProvider, Provider hintProvider, Provider aiProvider,
                       Provider puzzleProvider, Provider leaderboardProvider, Provider achievementProvider, Provider vibrationProvider,
                       Provider hapticProvider, Provider purchaseProvider, Provider cloudProvider, Provider saveProvider,
                       Provider serviceProvider, Provider networkClientProvider, Provider logProvider, Provider crashProvider,
                       Provider executorProvider, Provider threadProvider, Provider socketProvider, Provider cryptoProvider,
                       Provider clockSyncProvider, Provider ticketProvider) {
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
        // Has no matching parameter; it is filled from ButtonFactory.primaryStyle, whose get
        // result is cast to EmptyHolder in get.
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

    @Override
    public final Object get() {
        // The four locals resolve first, then moveProvider, then the arguments below in order;
        // reordering these lines changes the order in which providers run.
        FirebaseLogger logger = (FirebaseLogger) gameStateProvider.get();
        GameContext context = (GameContext) clockProvider.get();
        BoardInput viewModel = (BoardInput) boardProvider.get();
        LoaderB pieceSet = (LoaderB) pieceSetProvider.get();
        // Resolved but not passed on to the services.
        moveProvider.get();
        // Fields of the same target type (four LoaderB, two EventBus, two GameStateHolder) pass
        // every cast wherever they sit, so only their argument position keeps them apart. A null
        // result passes any cast unchanged; a result of the wrong type throws ClassCastException
        // before GameServices is built.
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
                (EndGameHandler) playerProvider.get(),
                (AudioPlayer) networkProvider.get(),
                (StateHolder) modulesProvider.get(),
                (EventBus) timerProvider.get(),
                (EventBus) secondaryTimerProvider.get(),
                (SoundSettings) animationProvider.get(),
                (LeaderboardPageFactory) cameraProvider.get(),
                (PauseDialogFactory) gameEventProvider.get(),
                (MainScreenFactory) sceneProvider.get(),
                (GameMenuFactory) viewProvider.get(),
                (HelpMenuFactory) stageProvider.get(),
                (GameStateHolder) textureProvider.get(),
                (NewGameMenuFactory) uiProvider.get(),
                (ModelHolder) assetProvider.get(),
                (GameType) controllerProvider.get(),
                (ModeScreenFactory) menuProvider.get(),
                (SaveLoadMenuFactory) dialogProvider.get(),
                (GameService) layoutProvider.get(),
                (Scheduler) fontProvider.get(),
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
                (TutorialSlides) rulesetProvider.get(),
                (ShopScreenFactory) playerInfoProvider.get(),
                (ResultsScreenFactory) historyProvider.get(),
                (PromotionScreenFactory) undoProvider.get(),
                (EndScreenFactory) replayProvider.get(),
                (ResignScreenFactory) tutorialProvider.get(),
                (PlayerMode) hintProvider.get(),
                (DrawScreenFactory) aiProvider.get(),
                (ProfileScreenFactory) puzzleProvider.get(),
                (StatsFactory) leaderboardProvider.get(),
                (BoardControllerFactory) achievementProvider.get(),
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
