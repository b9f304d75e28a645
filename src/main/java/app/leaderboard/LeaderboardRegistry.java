package app.leaderboard;

import app.play.LeaderboardKeys;

import java.util.LinkedHashMap;
import java.util.Map;

import leaderboard.LeaderboardBuilder;
import leaderboard.LeaderboardCategory;
import leaderboard.LeaderboardEntry;
import leaderboard.LeaderboardRef;
import notify.Notifier;
import notify.NotifierRequest;

/**
 * One LeaderboardState per configured category, each submitting through a notifier of the games
 * service.
 */
public final class LeaderboardRegistry implements LeaderboardSource {
    public final LeaderboardRef localNotifiers;
    public final LeaderboardBuilder remoteNotifiers;
    public final Map<LeaderboardCategory, LeaderboardState> states = new LinkedHashMap<>();
    public final Map entries = states;

    public LeaderboardRegistry(LeaderboardRef localNotifiers, LeaderboardBuilder remoteNotifiers,
            LeaderboardKeys keys) {
        this.localNotifiers = localNotifiers;
        this.remoteNotifiers = remoteNotifiers;
        for (Object item : keys.toEvent().entrySet()) {
            Map.Entry pair = (Map.Entry) item;
            LeaderboardEntry entry = (LeaderboardEntry) pair.getValue();
            Notifier notifier = remoteNotifiers.create(new NotifierRequest(entry));
            LeaderboardState state =
                    new LeaderboardState((LeaderboardCategory) pair.getKey(), entry, notifier);
            // The games service's notifier also reads the player's score there back.
            if (notifier instanceof LeaderboardSource) {
                state.source = this;
            }
            states.put((LeaderboardCategory) pair.getKey(), state);
        }
    }

    /** The player's score on the leaderboard of the category with this id, read by its notifier. */
    @Override
    public Long lookup(String categoryId) {
        for (LeaderboardState state : states.values()) {
            if (state.category.id.equals(categoryId)) {
                return ((LeaderboardSource) state.notifier).lookup(state.info.leaderboardId);
            }
        }
        return null;
    }
}
