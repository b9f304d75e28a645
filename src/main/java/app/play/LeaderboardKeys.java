package app.play;

import checks.MapChecks;
import collect.GamesEvent;
import leaderboard.LeaderboardCategory;
import leaderboard.LeaderboardEntry;

public final class LeaderboardKeys {

    public final LeaderboardEntry timeKey;

    public final LeaderboardEntry scoreKey;

    public final LeaderboardEntry roundKey;

    public LeaderboardKeys(LeaderboardEntry key, LeaderboardEntry timeKey, LeaderboardEntry roundKey) {
        this.timeKey = timeKey;
        this.scoreKey = key;
        this.roundKey = roundKey;
    }

    /**
     * Builds the map from category to leaderboard entry
     */
    public final GamesEvent toEvent() {
        MapChecks.checkEntry(LeaderboardCategory.SCORE, scoreKey);
        MapChecks.checkEntry(LeaderboardCategory.TIME, timeKey);
        MapChecks.checkEntry(LeaderboardCategory.ROUND, roundKey);
        return GamesEvent.create(3, new Object[]{LeaderboardCategory.SCORE, scoreKey,
                LeaderboardCategory.TIME, timeKey, LeaderboardCategory.ROUND, roundKey}, null);
    }
}
