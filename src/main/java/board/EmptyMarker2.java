package board;

import app.game.LeaderboardConfig;

/**
 * The game module's leaderboard settings for the game menu: it carries no value.
 */
public final class EmptyMarker2 implements LeaderboardConfig {
}
