/*
 * Serves as a javax.inject Provider that builds a new GameApp on each get() call. It keeps the 25
 * dependency providers it was given, one for each GameApp constructor argument. get() calls every
 * one of them in constructor order and casts each result to the parameter type expected at that
 * position. The collaborators are therefore fetched only when get() is called, not when this
 * provider is built.
 */
package app.game2;

import javax.inject.Provider;

import app.billing2.ServiceHolder;
import app.build.GameVariant;
import app.factory.ComponentBundle;
import app.factory.UserPreferences;
import app.game.screen.GameServices;
import app.launcher.NotificationBuilder;
import app.promo.DeviceDetector;
import app.promo.Indexer;

import events.EventBus;


import app.loader.LoaderB;

import logging.LoggerFactory;

import platform.Platform;

import analytics.AnalyticsHolder;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.sittuyin.SittuyinConstants;

import java.util.Locale;
import java.util.Set;

public final class GameAppProvider implements Provider {
    /**
     * The types are raw Providers, so no check ties a field to the type it must yield. The cast in
     * get() is the only place a mismatch surfaces, as a ClassCastException.
     */
    public final Provider loggerFactorySupplier;
    public final Provider gameSupplier;
    public final Provider eventBusSupplier;
    public final Provider taskEventBusSupplier;
    public final Provider listenersSupplier;
    public final Provider localeSupplier;
    public final Provider assetManagerSupplier;
    public final Provider dimensionTypeSupplier;
    public final Provider tileListenerSupplier;
    public final Provider gestureListenerSupplier;
    public final Provider clipboardHolderSupplier;
    public final Provider inputListenerSupplier;
    public final Provider screenListenerSupplier;
    public final Provider lifecycleListenerSupplier;
    public final Provider platformHelperSupplier;
    public final Provider platformSupplier;
    public final Provider adsSupplier;
    public final Provider analyticsSupplier;
    public final Provider deviceInfoSupplier;
    public final Provider notificationSupplier;
    public final Provider indexerSupplier;
    public final Provider userPrefsSupplier;
    public final Provider settingsSupplier;
    public final Provider eventNameFormatterSupplier;
    public final Provider gameConfigSupplier;

    /**
     * The parameters are stored without checks and follow the same order as GameApp's constructor.
     * Reordering either one means keeping the other in step.
     */
    public GameAppProvider(Provider loggerFactorySupplier,
                           Provider gameSupplier,
                           Provider eventBusSupplier,
                           Provider taskEventBusSupplier,
                           Provider listenersSupplier,
                           Provider localeSupplier,
                           Provider assetManagerSupplier,
                           Provider dimensionTypeSupplier,
                           Provider tileListenerSupplier,
                           Provider gestureListenerSupplier,
                           Provider clipboardHolderSupplier,
                           Provider inputListenerSupplier,
                           Provider screenListenerSupplier,
                           Provider lifecycleListenerSupplier,
                           Provider platformHelperSupplier,
                           Provider platformSupplier,
                           Provider adsSupplier,
                           Provider analyticsSupplier,
                           Provider deviceInfoSupplier,
                           Provider notificationSupplier,
                           Provider indexerSupplier,
                           Provider userPrefsSupplier,
                           Provider settingsSupplier,
                           Provider eventNameFormatterSupplier,
                           Provider gameConfigSupplier) {
        this.loggerFactorySupplier = loggerFactorySupplier;
        this.gameSupplier = gameSupplier;
        this.eventBusSupplier = eventBusSupplier;
        this.taskEventBusSupplier = taskEventBusSupplier;
        this.listenersSupplier = listenersSupplier;
        this.localeSupplier = localeSupplier;
        this.assetManagerSupplier = assetManagerSupplier;
        this.dimensionTypeSupplier = dimensionTypeSupplier;
        this.tileListenerSupplier = tileListenerSupplier;
        this.gestureListenerSupplier = gestureListenerSupplier;
        this.clipboardHolderSupplier = clipboardHolderSupplier;
        this.inputListenerSupplier = inputListenerSupplier;
        this.screenListenerSupplier = screenListenerSupplier;
        this.lifecycleListenerSupplier = lifecycleListenerSupplier;
        this.platformHelperSupplier = platformHelperSupplier;
        this.platformSupplier = platformSupplier;
        this.adsSupplier = adsSupplier;
        this.analyticsSupplier = analyticsSupplier;
        this.deviceInfoSupplier = deviceInfoSupplier;
        this.notificationSupplier = notificationSupplier;
        this.indexerSupplier = indexerSupplier;
        this.userPrefsSupplier = userPrefsSupplier;
        this.settingsSupplier = settingsSupplier;
        this.eventNameFormatterSupplier = eventNameFormatterSupplier;
        this.gameConfigSupplier = gameConfigSupplier;
    }

    /**
     * Each call builds a separate GameApp and asks each provider for a value again. Whether the
     * collaborators are shared between calls depends on what those providers return.
     */
    @Override
    public Object get() {
        // Both bus providers are cast to EventBus, so swapping eventBusSupplier and
        // taskEventBusSupplier would still compile while wiring the buses the wrong way round. The
        // listeners value is cast to a raw Set, and its elements are only checked when the GameApp
        // constructor iterates them as EventListener2.
        return new GameApp((LoggerFactory) this.loggerFactorySupplier.get(),
                (GameServices) this.gameSupplier.get(),
                (EventBus) this.eventBusSupplier.get(),
                (EventBus) this.taskEventBusSupplier.get(),
                (Set) this.listenersSupplier.get(),
                (Locale) this.localeSupplier.get(),
                (AssetManager) this.assetManagerSupplier.get(),
                (DimensionType) this.dimensionTypeSupplier.get(),
                (LoaderB) this.tileListenerSupplier.get(),
                (LoaderB) this.gestureListenerSupplier.get(),
                (LoaderB) this.clipboardHolderSupplier.get(),
                (LoaderB) this.inputListenerSupplier.get(),
                (LoaderB) this.screenListenerSupplier.get(),
                (LifecycleTracker) this.lifecycleListenerSupplier.get(),
                (ComponentBundle) this.platformHelperSupplier.get(),
                (Platform) this.platformSupplier.get(),
                (ServiceHolder) this.adsSupplier.get(),
                (AnalyticsHolder) this.analyticsSupplier.get(),
                (DeviceDetector) this.deviceInfoSupplier.get(),
                (NotificationBuilder) this.notificationSupplier.get(),
                (Indexer) this.indexerSupplier.get(),
                (UserPreferences) this.userPrefsSupplier.get(),
                (SittuyinConstants) this.settingsSupplier.get(),
                (EventNameFormatter) this.eventNameFormatterSupplier.get(),
                (GameVariant) this.gameConfigSupplier.get());
    }
}
