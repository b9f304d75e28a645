package app.game2;

import app.billing2.ServiceHolder;
import app.build.GameVariant;
import app.factory.ComponentBundle;
import app.factory.UserPreferences;
import app.game.screen.GameServices;
import app.launcher.NotificationBuilder;
import app.promo.DeviceDetector;
import app.promo.Indexer;

import events.EventBus;

import inject.InstanceProvider;

import loading.LoaderB;

import logging.LoggerFactory;

import platforms.Platform;

import analytics.AnalyticsHolder;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.sittuyin.SittuyinConstants;

import java.util.Locale;
import java.util.Set;

/**
 * Each get() builds a new GameApp and calls every supplier again. Nothing is cached.
 */
public final class GameAppProvider implements InstanceProvider {
    public final InstanceProvider loggerFactorySupplier;
    public final InstanceProvider gameSupplier;
    public final InstanceProvider eventBusSupplier;
    public final InstanceProvider taskEventBusSupplier;
    public final InstanceProvider listenersSupplier;
    public final InstanceProvider localeSupplier;
    public final InstanceProvider assetManagerSupplier;
    public final InstanceProvider dimensionTypeSupplier;
    public final InstanceProvider tileListenerSupplier;
    public final InstanceProvider gestureListenerSupplier;
    public final InstanceProvider clipboardHolderSupplier;
    public final InstanceProvider inputListenerSupplier;
    public final InstanceProvider screenListenerSupplier;
    public final InstanceProvider lifecycleListenerSupplier;
    public final InstanceProvider platformHelperSupplier;
    public final InstanceProvider platformSupplier;
    public final InstanceProvider adsSupplier;
    public final InstanceProvider analyticsSupplier;
    public final InstanceProvider deviceInfoSupplier;
    public final InstanceProvider notificationSupplier;
    public final InstanceProvider indexerSupplier;
    public final InstanceProvider userPrefsSupplier;
    public final InstanceProvider settingsSupplier;
    public final InstanceProvider eventNameFormatterSupplier;
    public final InstanceProvider gameConfigSupplier;

    /**
     * The order must match the GameApp constructor. All parameters share one type, so a swapped
     * pair still compiles.
     */
    public GameAppProvider(InstanceProvider loggerFactorySupplier,
                           InstanceProvider gameSupplier,
                           InstanceProvider eventBusSupplier,
                           InstanceProvider taskEventBusSupplier,
                           InstanceProvider listenersSupplier,
                           InstanceProvider localeSupplier,
                           InstanceProvider assetManagerSupplier,
                           InstanceProvider dimensionTypeSupplier,
                           InstanceProvider tileListenerSupplier,
                           InstanceProvider gestureListenerSupplier,
                           InstanceProvider clipboardHolderSupplier,
                           InstanceProvider inputListenerSupplier,
                           InstanceProvider screenListenerSupplier,
                           InstanceProvider lifecycleListenerSupplier,
                           InstanceProvider platformHelperSupplier,
                           InstanceProvider platformSupplier,
                           InstanceProvider adsSupplier,
                           InstanceProvider analyticsSupplier,
                           InstanceProvider deviceInfoSupplier,
                           InstanceProvider notificationSupplier,
                           InstanceProvider indexerSupplier,
                           InstanceProvider userPrefsSupplier,
                           InstanceProvider settingsSupplier,
                           InstanceProvider eventNameFormatterSupplier,
                           InstanceProvider gameConfigSupplier) {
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

    @Override
    public Object get() {
        // The casts are checked only here, at get() time. A supplier with the wrong type fails
        // with ClassCastException. The five LoaderB arguments are interchangeable to the compiler,
        // so their order must be kept by hand. The raw Set is not checked element by element, so a
        // wrong element fails later in GameApp's listener loop.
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
