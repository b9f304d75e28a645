package app.promo;

/**
 * A game listed in the cross-promotion catalog: its title and its store id.
 */
public final class GameInfo {
    /** This game, as the rating dialog names it. */
    public static final GameSelection current =
            new GameSelection(new GameInfo("Sittuyin", "com.example.sittuyin"));

    public final String title;
    public final String packageName;

    public GameInfo(String title, String packageName) {
        this.title = title;
        this.packageName = packageName;
    }
}
