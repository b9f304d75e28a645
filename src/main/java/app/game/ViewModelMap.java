/*
 * Builds one AvatarPanel for every PlayerType value when it is constructed and keeps them in a map
 * keyed by that value. Each panel gets seven dependencies drawn from a holder of providers, and
 * each is checked for null before the panel is built. get then looks up a seat's panel.
 */
package app.game;

import app.loader.LoaderB;
import app.build.PlatformBinding;
import app.game5.PlayerType;
import app.promo.DeviceDetector;
import app.promo.GameState;
import events.EventBus;

import java.util.HashMap;

public final class ViewModelMap {

    /**
     * Filled once in the constructor and not changed by this class.
     */
    public final HashMap<PlayerType, AvatarPanel> models = new HashMap<>();

    public final AvatarPanel get(PlayerType seat) {
        // Returns null for a seat with no entry. The constructor adds an entry for every
        // PlayerType value.
        return models.get(seat);
    }

    public ViewModelMap(SevenDependencyHolderC deps) {
        final PlayerType[] values = PlayerType.values();
        for (PlayerType seat : values) {
            // Every provider is called again for each seat, so whether seats share an instance
            // depends on what each provider returns per call.
            LoaderB images = (LoaderB) deps.firstDependency.get();
            SevenDependencyHolderC.requireNonNullArg(1, images);
            EventBus eventBus = (EventBus) deps.secondDependency.get();
            SevenDependencyHolderC.requireNonNullArg(2, eventBus);
            PlatformBinding platform = (PlatformBinding) deps.thirdDependency.get();
            SevenDependencyHolderC.requireNonNullArg(3, platform);
            EventBus secondEventBus = (EventBus) deps.fourthDependency.get();
            SevenDependencyHolderC.requireNonNullArg(4, secondEventBus);
            DeviceDetector device = (DeviceDetector) deps.fifthDependency.get();
            SevenDependencyHolderC.requireNonNullArg(5, device);
            GameState state = (GameState) deps.sixthDependency.get();
            SevenDependencyHolderC.requireNonNullArg(6, state);
            AvatarLists style = (AvatarLists) deps.seventhDependency.get();
            SevenDependencyHolderC.requireNonNullArg(7, style);
            // The seat is checked as argument 8, after the seven dependencies at indexes 1 to 7.
            SevenDependencyHolderC.requireNonNullArg(8, seat);
            models.put(seat, new AvatarPanel(images, eventBus, platform, secondEventBus,
                    device, state, style, seat));
        }
    }
}
