/*
 * Gives each of the three leaderboard categories its leaderboard entry, so callers look entries up
 * by category instead of reading the fields.
 */
package app.play;

import com.google.common.collect.ImmutableMap;
import leaderboard.LeaderboardCategory;
import leaderboard.LeaderboardEntry;

public final class LeaderboardKeys {

    public final LeaderboardEntry timeKey;

    public final LeaderboardEntry scoreKey;

    public final LeaderboardEntry roundKey;

    /**
     * The first argument becomes scoreKey, so the order is score, time, round.
     */
    public LeaderboardKeys(LeaderboardEntry key, LeaderboardEntry timeKey, LeaderboardEntry roundKey) {
        this.timeKey = timeKey;
        this.scoreKey = key;
        this.roundKey = roundKey;
    }

    /**
     * Builds the map from category to leaderboard entry
     */
    public final ImmutableMap toEvent() {
        // Guava's ImmutableMap.of throws on null, so every entry passed in must be non-null.
        return ImmutableMap.of(LeaderboardCategory.SCORE, scoreKey,
                LeaderboardCategory.TIME, timeKey, LeaderboardCategory.ROUND, roundKey);
    }
}
