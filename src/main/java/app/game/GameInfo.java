package app.game;

/**
 * Holds a game's name and data, both fixed after construction.
 */
public final class GameInfo {
    public final String data;
    public final String name;
    /** The data, as a leaderboard row's score. */
    public final String score;

    public GameInfo(String name, String data, String preview) {
        this.name = name;
        this.data = data;
        this.score = data;
    }
}
