package app.game;

/**
 * The leaderboard settings the game menu is given.
 */
public interface LeaderboardConfig {
}
