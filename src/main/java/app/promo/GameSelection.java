package app.promo;

/**
 * The result of picking a game to promote: found tells whether the catalog had one. The constants
 * are this game's own listings, by their store ids.
 */
public final class GameSelection {
    public static final GameSelection SITTUYIN_IOS =
            new GameSelection(new GameInfo("Sittuyin", "YOUR_IOS_APP_ID"));
    public static final GameSelection SITTUYIN_WEB =
            new GameSelection(new GameInfo("Sittuyin", "YOUR_OSX_APP_ID"));
    public static final GameSelection NONE = new GameSelection(null);

    public final boolean found;
    public final GameInfo game;
    /** The store id of the game, null when none was found. */
    public final String id;

    public GameSelection(GameInfo game) {
        this.found = game != null;
        this.game = game;
        this.id = game != null ? game.packageName : null;
    }
}
