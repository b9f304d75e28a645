package leaderboard;

/**
 * The game's leaderboards. The player's rating and the one-player high score are kept on the
 * score board, so RATING and SINGLE_PLAYER name SCORE.
 */
public enum LeaderboardCategory {
    SCORE("Score"),
    TIME("Time"),
    ROUND("Round");

    public static final LeaderboardCategory RATING = SCORE;
    public static final LeaderboardCategory SINGLE_PLAYER = SCORE;

    /** The board the online menu's leaderboard button opens. */
    public static final LeaderboardCategory defaultCategory = SCORE;

    public final String label;
    /** Disabled boards are not refreshed from the remote source. */
    public final boolean enabled = true;

    LeaderboardCategory(String label) {
        this.label = label;
    }
}
