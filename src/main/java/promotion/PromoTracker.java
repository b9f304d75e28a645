package promotion;

import events.EventBus;

/**
 * Tracks taps on promoted games: each posts HOUSE_ADS_CLICKED on the bus (ViewRunnable 7).
 */
public final class PromoTracker {
    public final EventBus eventBus;
    public final Object tracker;

    public PromoTracker(EventBus eventBus, Object tracker) {
        this.eventBus = eventBus;
        this.tracker = tracker;
    }
}
