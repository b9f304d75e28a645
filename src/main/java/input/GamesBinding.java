/*
 * Adapts the callback hub to the leaderboard builder interface: each create call is passed to the
 * hub, which builds the notifier.
 */
package input;

import app.factory.CallbackHub;
import leaderboard.LeaderboardBuilder;
import notify.Notifier;
import notify.NotifierRequest;

/**
 * Play Games leaderboard notifiers, built by the hub (AppModuleBinding 6).
 */
public final class GamesBinding implements LeaderboardBuilder {
    public final CallbackHub hub;

    public GamesBinding(CallbackHub hub) {
        this.hub = hub;
    }

    @Override
    public Notifier create(NotifierRequest request) {
        return hub.buildNotifier(request);
    }
}
