package leaderboard;

/**
 * One configured leaderboard: its id on the games service, also used as its title.
 */
public final class LeaderboardEntry {
    public final String leaderboardId;
    public final String name;

    public LeaderboardEntry(String leaderboardId) {
        this.leaderboardId = leaderboardId;
        this.name = leaderboardId;
    }
}
