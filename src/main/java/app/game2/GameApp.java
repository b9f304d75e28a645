/*
 * Runs a libGDX application that receives its collaborators through the constructor and subscribes
 * the given listeners to eventBus. create() calls updateViewport() first, which builds the two
 * ExtendViewports and the scaled worldMargin; it then builds the Stage and GameScreen on top of
 * them, wires input, pushes the start-up screens and schedules their actions. resize() recomputes
 * the same viewport state and re-initializes the screen. Each frame, render() acts on and then
 * draws stage and gameScreen. Those fields are shared mutable state and stay null until create()
 * or an earlier resize() fills them, which is why the resize path checks them for null.
 */
package app.game2;

import app.billing2.ServiceHolder;
import app.build.GameVariant;
import app.build.LanguageRegion;
import app.build.LanguageRegistry;
import app.factory.ComponentBundle;
import app.factory.DisplayHelper;
import app.factory.TaskRunnable;
import app.factory.UserPreferences;
import app.game.screen.GameScreen;
import app.game.screen.GameServices;
import app.game.screen.ScreenActionRunner;
import app.launcher.NotificationBuilder;
import app.launcher.NotificationScheduler;
import app.promo.DeviceDetector;
import app.promo.Indexer;

import events.EventBus;
import events.EventListener2;
import events.ActionCodeEvent;
import events.PassiveEvent;
import events.ScreenResizedEvent;
import events.SilentEvent;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;


import analytics.AnalyticsHolder;

import indexing.IndexEntry;

import scheduling.Scheduler;

import layout.Margins;

import text.NotificationStrings;

import app.loader.LoaderB;

import logging.Logger2;
import logging.LoggerFactory;

import platform.Platform;

import app.game.SplashPage;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.sittuyin.SittuyinConstants;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class GameApp extends ApplicationAdapter {
    public final Logger2 logger;
    public final GameServices gameProvider;
    public final EventBus eventBus;
    public final EventBus taskEventBus;
    public final Platform platform;
    public final DimensionType dimensionType;
    public final DeviceDetector deviceInfo;

    public final LoaderB inputListener;
    public final LoaderB screenListener;
    public final LoaderB tileListener;
    public final LoaderB gestureListener;
    public final LifecycleTracker lifecycleListener;
    public final LoaderB clipboardHolder;

    /**
     * Null until create(); updateViewport() and resize() check these before use because resize can
     * arrive first.
     */
    public Stage stage;
    public GameScreen gameScreen;
    public ExtendViewport extendViewport;
    public ExtendViewport extendViewportHud;

    public final ComponentBundle platformHelper;
    public final ServiceHolder adsHolder;
    public final AnalyticsHolder analyticsHolder;
    public final NotificationBuilder notificationScheduler;
    public final Locale locale;
    public final AssetManager assetManager;
    public final UserPreferences userPrefs;
    public final Indexer indexer;
    /**
     * Rebuilt on every updateViewport() call, in world units rather than device pixels.
     */
    public Margins worldMargin;
    public final SittuyinConstants settingsHolder;
    public final EventNameFormatter eventNameFormatter;
    public final GameVariant gameConfig;

    public GameApp(LoggerFactory loggerFactory, GameServices gameProvider, EventBus eventBus, EventBus taskEventBus,
                   Set<EventListener2> eventListeners, Locale locale, AssetManager assetManager,
                   DimensionType dimensionType, LoaderB tileListener, LoaderB gestureListener,
                   LoaderB clipboardHolder, LoaderB inputListener, LoaderB screenListener,
                   LifecycleTracker lifecycleListener, ComponentBundle platformHelper, Platform platform,
                   ServiceHolder adsHolder, AnalyticsHolder analyticsHolder, DeviceDetector deviceInfo,
                   NotificationBuilder notificationScheduler, Indexer indexer, UserPreferences userPrefs,
                   SittuyinConstants settingsHolder, EventNameFormatter eventNameFormatter,
                   GameVariant gameConfig) {
        this.logger = loggerFactory.getLogger(GameApp.class);
        this.locale = locale;
        this.assetManager = assetManager;
        this.clipboardHolder = clipboardHolder;
        this.userPrefs = userPrefs;
        this.dimensionType = dimensionType;

        this.gameProvider = gameProvider;

        this.eventBus = eventBus;
        this.taskEventBus = taskEventBus;
        this.tileListener = tileListener;
        this.gestureListener = gestureListener;
        this.inputListener = inputListener;
        this.screenListener = screenListener;
        this.lifecycleListener = lifecycleListener;

        this.platformHelper = platformHelper;
        this.platform = platform;
        this.adsHolder = adsHolder;
        this.analyticsHolder = analyticsHolder;
        this.deviceInfo = deviceInfo;
        this.notificationScheduler = notificationScheduler;
        this.indexer = indexer;
        this.settingsHolder = settingsHolder;
        this.eventNameFormatter = eventNameFormatter;
        this.gameConfig = gameConfig;

        // register Event Listener
        for (final EventListener2 eventListener : eventListeners) {
            this.eventBus.addListener(eventListener);
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // On platforms that ask for the guard, a 0x0 resize returns here, so no viewport update
        // and no ScreenResizedEvent follow; on other platforms it goes through.
        if (platform.needsZeroSizeGuard() && width == 0 && height == 0) {
            logger.warn("Ignore 0, 0 resizing event");
            return;
        }

        // Runs before the update() calls so they apply the new minimum world size; on a resize
        // before create() this is also what creates the viewports.
        updateViewport();

        if (extendViewport != null) {
            // The true argument makes libGDX re-centre each viewport's camera on its world.
            extendViewport.update(width, height, true);
        }
        if (extendViewportHud != null) {
            extendViewportHud.update(width, height, true);
        }
        if (gameScreen != null) {
            // Re-lays out the screen for the viewport sizes just applied.
            gameScreen.initialize();
        }
        // Posted only after the viewports and screen layout have been updated.
        eventBus.postSticky(new ScreenResizedEvent());
    }

    public void updateViewport() {
        final double currXResolution = Gdx.graphics.getBackBufferWidth();
        final double currYResolution = Gdx.graphics.getBackBufferHeight();
        // The ratio uses back-buffer pixels, e.g. 1920x1080 gives 1.778; a height of 0 would make
        // it infinite.
        final double currRatio = currXResolution / currYResolution;

        double goalXResolution;
        // The checks run in order, so a platform for which isAndroid() is true takes the first
        // branch even if isAmazon() is also true. Platforms other than Android, HTML and Amazon
        // keep the real pixel width.
        if (this.platform.isAndroid() || this.platform == Platform.HTML) {
            goalXResolution = computeWorldWidth();
        } else if (this.platform.isAmazon()) {
            goalXResolution = 1200;
        } else {
            goalXResolution = currXResolution;
        }

        // A ratio of exactly 1 counts as portrait. Worked example, landscape: a base of 1000 at
        // 1.778 becomes 1000 * 1.778 * 1.3 = 2311, and the height computed below comes back to
        // 2311 / 1.778 = 1300, i.e. 1.3 times the base.
        if (currRatio > 1) {
            // Landscape
            goalXResolution *= currRatio * 1.3f;
            eventBus.dispatch(new ActionCodeEvent(2));
        } else {
            // Code 2 is dispatched for landscape and code 3 otherwise, on every call.
            eventBus.dispatch(new ActionCodeEvent(3));
        }
        // The height keeps the screen's aspect ratio. Portrait example: 1000 / 0.5625 is about
        // 1778.
        final double goalYResolution = goalXResolution / currRatio;

        // The first call creates both viewports with equal minimum sizes. Later calls only change
        // those minimums, so the objects already held by gameScreen and stage stay the same.
        if (extendViewport == null) {
            extendViewport = new ExtendViewport((float) goalXResolution, (float) goalYResolution);
            extendViewportHud = new ExtendViewport((float) goalXResolution, (float) goalYResolution);
        } else {
            extendViewport.setMinWorldWidth((float) goalXResolution);
            extendViewport.setMinWorldHeight((float) goalYResolution);
            extendViewportHud.setMinWorldWidth((float) goalXResolution);
            extendViewportHud.setMinWorldHeight((float) goalYResolution);
        }
        if (gameScreen != null) {
            gameScreen.setViewport(extendViewport);
        }
        if (stage != null) {
            stage.setViewport(extendViewportHud);
        }

        // Calculate worldPxMargin
        final float widthPercentage = (float) (goalXResolution / currXResolution);
        final float heightPercentage = (float) (goalYResolution / currYResolution);
        final DisplayHelper displayHelper = this.platformHelper.displayHelper;
        final Logger2 marginLogger = this.platformHelper.loggerFactory.getLogger(DisplayHelper.class);
        final Context context = (Activity) displayHelper.activity;
        marginLogger.warn("Calculate WorldPxMargin: Density " + context.getResources().getDisplayMetrics().density);
        // Density-independent sizes of 48 and 27 are converted to pixels and truncated, e.g. at
        // density 2.0 they become 96 and 54.
        final int largeMarginPx = (int) (48 * context.getResources().getDisplayMetrics().density);
        final int smallMarginPx = (int) (27 * context.getResources().getDisplayMetrics().density);
        Margins worldMargin;
        // With the option on, left and top get the small margin and right and bottom the large
        // one; otherwise only the left side gets DisplayHelper.defaultMargin.
        if (this.platformHelper.marginOption.isEnabled()) {
            worldMargin = new Margins(smallMarginPx, smallMarginPx, largeMarginPx, largeMarginPx);
        } else {
            worldMargin = new Margins(DisplayHelper.defaultMargin, 0f, 0f, 0f);
        }
        // Left and top are scaled by the height factor, right and bottom by the width factor.
        worldMargin = new Margins(heightPercentage * worldMargin.left,
                heightPercentage * worldMargin.top,
                widthPercentage * worldMargin.right,
                widthPercentage * worldMargin.bottom);
        this.worldMargin = worldMargin;
        // During create() this runs before gameScreen exists; the new screen then gets the same
        // margins through its constructor.
        if (gameScreen != null) {
            gameScreen.insets = this.worldMargin;
        }
    }

    /**
     * Picks the base world width used for Android and HTML. Any platform other than the four store
     * builds checked here uses only the large-screen flag: 1600 if set, otherwise 1000.
     */
    public float computeWorldWidth() {
        if (this.platform != Platform.GOOGLE && this.platform != Platform.AMAZON
                && this.platform != Platform.GOOGLE_INSTANT && this.platform != Platform.HUAWEI) {
            if (this.deviceInfo.isLargeScreen()) {
                return 1600;
            } else {
                return 1000;
            }
        }
        final float worldWidth;
        switch (this.platform) {
            case GOOGLE:
            case HUAWEI:
            case GOOGLE_INSTANT: {
                boolean isAndroidTv;
                try {
                    // If TV detection throws, the device is treated as not a TV and the tablet
                    // check still runs.
                    isAndroidTv = this.deviceInfo.isAndroidTv();
                } catch (final RuntimeException e) {
                    this.logger.warn("Unable to determine if this is droid TV");
                    isAndroidTv = false;
                }
                boolean isDroidTablet;
                try {
                    // The diagonal is measured in inches from pixels and pixel density. E.g.
                    // 1200x1920 at 320 ppi gives 3.75 x 6 inches, a diagonal of about 7.08, so the
                    // device counts as a tablet.
                    final float widthInch = Gdx.graphics.getWidth() / Gdx.graphics.getPpiX();
                    final float heightInch = Gdx.graphics.getHeight() / Gdx.graphics.getPpiY();
                    final double diagonalInch = Math.sqrt(widthInch * widthInch + heightInch * heightInch);
                    isDroidTablet = diagonalInch >= 7d;
                } catch (final RuntimeException e) {
                    this.logger.warn("Unable to determine if this is droid tablet");
                    isDroidTablet = false;
                }

                this.logger.info("Is Droid Tablet: " + isDroidTablet);

                // TV detection wins over the tablet size, giving 1280 before 1600.
                if (isAndroidTv) {
                    worldWidth = 1280;
                } else if (isDroidTablet) {
                    worldWidth = 1600;
                } else {
                    worldWidth = 1000;
                }
                break;
            }
            case AMAZON: {
                worldWidth = 1200;
                break;
            }
            default: {
                throw new RuntimeException("Invalid platform");
            }
        }
        return worldWidth;
    }

    /**
     * Registers every LanguageRegion with LanguageRegistry.DEFAULT for the configured game variant
     * and adds an IndexEntry for each region that registers without error. It then adds one entry
     * for each of the six keywords.
     */
    public void indexApp() {

        List<Object> indexEntries = new ArrayList<>();

        for (final LanguageRegion languageRegion : LanguageRegion.values()) {
            try {
                LanguageRegistry.DEFAULT.register(this.gameConfig, languageRegion);
                indexEntries.add(new IndexEntry(22));
                String languageCode = languageRegion.languageCode;
            } catch (RuntimeException e) {
                // A region whose registration throws is skipped, and the loop goes on with the
                // next one.
                e.getMessage();
            }
        }

        List<Object> keywordEntries = new ArrayList<>();
        Object[] keywords = {"sittuyin", "chess", "myanmar", "burma",
                "\u1005\u1005\u103a\u1010\u102f\u101b\u1004\u103a", "burmese"};
        UnmodifiableListIterator keywordIterator = ImmutableList.copyOf(keywords).listIterator(0);
        while (keywordIterator.hasNext()) {
            String keyword = (String) keywordIterator.next();
            keywordEntries.add(new IndexEntry(22));
        }
        keywordEntries.addAll(ImmutableList.of());

        indexEntries.addAll(keywordEntries);
    }


    @Override
    public void create() {
        final Locale locale = this.locale;

        // Must come first: the Stage and the GameScreen below take extendViewportHud,
        // extendViewport and worldMargin, which are null until this call.
        updateViewport();

        // SilentEvent is posted before any screen is built; PassiveEvent follows once the start-up
        // actions are scheduled.
        this.taskEventBus.postSticky(new SilentEvent());
        stage = new Stage();
        this.stage.setViewport(this.extendViewportHud);

        this.gameScreen = new GameScreen(this.gameProvider, this.extendViewport, this.dimensionType, this.worldMargin, this.stage);
        // The same screen instance is handed to the tile, screen and gesture holders.
        this.tileListener.register(this.gameScreen);
        this.screenListener.register(this.gameScreen);
        this.gestureListener.register(this.gameScreen);

        InputMultiplexer multiplexer = new InputMultiplexer();
        GestureDetector gestureDetector = new GestureDetector(this.gameScreen);
        // A touch held for half a second counts as a long press.
        gestureDetector.setLongPressSeconds(0.5f);
        // The gesture detector goes to inputListener and is not added to the multiplexer, so the
        // multiplexer forwards input only to gameScreen.
        this.inputListener.register(gestureDetector);
        multiplexer.addProcessor(this.gameScreen);
        Gdx.input.setInputProcessor(multiplexer);

        // Catching BACK stops libGDX from passing the key on to Android's default handling.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        Clipboard clipboard = Gdx.app.getClipboard();
        this.clipboardHolder.register(clipboard);

        // Add the screen layers and schedule the start-up actions
        final GameScreen screen = this.gameScreen;
        // The main menu is pushed first and the overlay second, so the overlay sits above it.
        screen.pushScreen(screen.mainMenu);
        final GameServices services = screen.game;
        final ScreenActionRunner runner = new ScreenActionRunner(screen, 1);
        final SplashPage overlay = screen.pauseDialog;
        screen.pushScreen(overlay);
        final TaskRunnable overlayTask = new TaskRunnable(overlay, screen, runner, 3);
        final Scheduler scheduler = services.scheduler;
        // The overlay task gets delay 2.0, while the runner created with 2 below gets 0.1; with a
        // shared time unit, the runner fires first.
        scheduler.schedule(overlayTask, 2.0f);
        scheduler.schedule(new ScreenActionRunner(screen, 2), 0.1f);

        this.taskEventBus.postSticky(new PassiveEvent());

        try {
            final String title = NotificationStrings.getTitle(locale) + " \uD83C\uDFC6";
            final String message = "\uD83D\uDC49 " + NotificationStrings.getMessage(locale) + " \uD83D\uDE0E";
            // runOnUiThread hands the work to the Android UI thread instead of running it on the
            // render thread. A failure when posting it is swallowed here, while a failure while
            // building the strings reaches the outer catch and is logged.
            try {
                this.notificationScheduler.activity.runOnUiThread(
                        new NotificationScheduler(this.notificationScheduler, title, message));
            } catch (final RuntimeException e) {
                e.getMessage();
            }
        } catch (final RuntimeException e) {
            this.logger.warn("Unable to schedule notification: %s", e.getMessage());
        }

        try {
            // An indexing failure is only logged, so create() still finishes.
            indexApp();
        } catch (final RuntimeException e) {
            this.logger.warn("Unable to index app: %s", e.getMessage());
        }
    }

    @Override
    public void dispose() {
        this.logger.info("Application is now disposed");
        // The game screen is disposed before the asset manager.
        this.gameScreen.dispose();
        this.assetManager.dispose();
    }

    @Override
    public void render() {
        // Every entity acts before any is drawn. The stage is drawn first, so gameScreen draws
        // over it.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act();
        this.gameScreen.act();
        this.stage.draw();
        this.gameScreen.draw();
    }
}
