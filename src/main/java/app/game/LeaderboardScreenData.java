package app.game;

/**
 * A data holder used in two ways. The engine's evaluation trace: when enabled, the evaluation
 * records each term under a name, and traceSlots holds the scores per term (rows 0..71) and
 * color; disabled, only traceSlots is written.
 */
public class LeaderboardScreenData {
    public boolean enabled;
    public Object traceSlots = new int[72][2];
    public final java.util.Map<String, String> records = new java.util.LinkedHashMap<>();

    public LeaderboardScreenData() {
    }

    public void record(String name, String value) {
        records.put(name, value);
    }

    /** A leaderboard shown in the game's own page: its title, its rows and its id. */
    public String title;
    public java.util.List entries;
    public Object leaderboardId;

    public LeaderboardScreenData(String title, java.util.List entries, String leaderboardId) {
        this();
        this.title = title;
        this.entries = entries;
        this.leaderboardId = leaderboardId;
    }
}
