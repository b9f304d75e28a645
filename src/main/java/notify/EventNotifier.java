package notify;

import storage.Storage;

import app.Store;

import events.EventBus;

/**
 * The local score notifier (where no games service takes scores) and the game menu's store
 * host: scores go into its storage; its bus carries the purchase events, and closing its session
 * ends a restore (the store button's tracker closes by showing the store's review).
 */
public class EventNotifier implements Notifier, Store, input.InputController {
    public final EventBus entitlementId;
    public final Session session;

    public EventNotifier(EventBus entitlementId, Session session) {
        this.entitlementId = entitlementId;
        this.session = session;
    }

    @Override
    public void submit(String leaderboardId, long score) {
        ((Storage) session).putBest(leaderboardId, score);
    }
}
