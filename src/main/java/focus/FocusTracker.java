package focus;

import app.promo.StoreActions;
import events.EventBus;
import notify.EventNotifier;
import screen.ScreenState;

/**
 * The game menu's store host (PairFactory kind 12): the store button posts its event on the bus and
 * then shows the store's review.
 */
public final class FocusTracker extends EventNotifier implements ScreenState {
    public FocusTracker(EventBus eventBus, StoreActions storeActions) {
        super(eventBus, storeActions::dismiss);
    }
}
