package leaderboard;

/**
 * The game's leaderboards. The player's rating and the one-player high score are kept on the
 * score board, so RATING and SINGLE_PLAYER name SCORE.
 */
public enum LeaderboardCategory {
    SCORE("Score", "score"),
    TIME("Time", "time"),
    ROUND("Round", "round");

    public static final LeaderboardCategory RATING = SCORE;
    public static final LeaderboardCategory SINGLE_PLAYER = SCORE;

    /** The board the online menu's leaderboard button opens. */
    public static final LeaderboardCategory defaultCategory = SCORE;

    public final String label;
    public final String id;
    /** Disabled boards are not refreshed from the remote source. */
    public final boolean enabled = true;

    LeaderboardCategory(String label, String id) {
        this.label = label;
        this.id = id;
    }
}
