package notify;

import storage.Storage;

import app.Store;

import events.EventBus;

/**
 * The local score notifier (where no games service takes scores) and the game menu's store
 * host: scores go into its storage; its bus carries the purchase events, and closing its storage
 * session ends a restore.
 */
public final class EventNotifier implements Notifier, Store {
    public final EventBus entitlementId;
    public final Storage session;

    public EventNotifier(EventBus entitlementId, Storage session) {
        this.entitlementId = entitlementId;
        this.session = session;
    }

    @Override
    public void submit(String leaderboardId, long score) {
        session.putBest(leaderboardId, score);
    }
}
