/*
 * Adapts the callback hub to LeaderboardRef: create passes each request straight to
 * hub.buildNotifier and returns that notifier, keeping nothing itself.
 */
package input;

import app.factory.CallbackHub;
import leaderboard.LeaderboardRef;
import notify.Notifier;
import notify.NotifierRequest;

/**
 * Local leaderboard notifiers, built by the hub (AppModuleBinding 14).
 */
public final class InputBinding implements LeaderboardRef {
    public final CallbackHub hub;

    public InputBinding(CallbackHub hub) {
        this.hub = hub;
    }

    @Override
    public Notifier create(NotifierRequest request) {
        return hub.buildNotifier(request);
    }
}
