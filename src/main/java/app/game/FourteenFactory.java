/*
 * Builds either a MainController or a UiContextFactory from fourteen named provider slots on each
 * get() call, selected by kind. Kind 0 resolves every slot and casts it to the type the controller
 * takes. Any other kind passes the providers on unresolved.
 */
package app.game;

import javax.inject.Provider;

import app.analytics.FirebaseLogger;
import events.EventBus;
import app.ui2.UiContextFactory;
import skin.Skin2;
import app.inject.ComponentLoader;
import app.build.LicenseType;
import app.build.PlatformBinding;
import app.promo.DeviceDetector;
import app.promo.DynamicLinkShare;
import platform.Platform;
import app.storage.ClockSource;
import com.rensalix.sittuyin.DemoScript;

import java.util.concurrent.Executor;

public final class FourteenFactory
implements Provider {
    public final Provider adService;
    public final Provider analytics;
    public final Provider platform;
    public final Provider assets;
    public final Provider itemStore;
    public final Provider eventBus;
    public final Provider billing;
    public final Provider activity;
    public final Provider strings;
    public final Provider executor;
    public final Provider purchase;
    public final Provider clock;
    public final Provider osType;
    public final Provider gameActivity;
    public final int kind;

    /**
     * The parameter order differs from the field declaration order. adService and analytics come
     * last here, matching the argument order used in both branches of get().
     */
    public FourteenFactory(Provider platform, Provider assets, Provider itemStore, Provider eventBus, Provider billing, Provider activity, Provider strings, Provider executor, Provider purchase, Provider clock, Provider osType, Provider gameActivity, Provider adService, Provider analytics, int kind) {
        this.kind = kind;
        this.platform = platform;
        this.assets = assets;
        this.itemStore = itemStore;
        this.eventBus = eventBus;
        this.billing = billing;
        this.activity = activity;
        this.strings = strings;
        this.executor = executor;
        this.purchase = purchase;
        this.clock = clock;
        this.osType = osType;
        this.gameActivity = gameActivity;
        this.adService = adService;
        this.analytics = analytics;
    }

    @Override
    public final Object get() {
        // default comes before case 0 in the source, but Java still matches case 0 by value. Only
        // kinds other than 0 reach default.
        switch (this.kind) {
            default: {
                // The providers go on unresolved, in constructor parameter order.
                return new UiContextFactory(platform, assets, itemStore, eventBus, billing, activity, strings, executor, purchase, clock, osType, gameActivity, adService, analytics);
            }
            case 0: {
                // Slots are cast by position, not by name: assets yields an EventBus, itemStore a
                // DynamicLinkShare, clock a DeviceDetector, analytics a DemoScript. Go by these
                // casts when changing what a slot supplies.
                return new MainController((PlatformBinding) platform.get(), (EventBus) assets.get(), (DynamicLinkShare) itemStore.get(), (ClockSource) eventBus.get(), (EventBus) billing.get(), (ComponentLoader) activity.get(), (Skin2) strings.get(), (Executor) executor.get(), (LicenseType) purchase.get(), (DeviceDetector) clock.get(), (Platform) osType.get(), (ComponentLoader) gameActivity.get(), (FirebaseLogger) adService.get(), (DemoScript) analytics.get());
            }
        }
    }
}
