package app.promo;

/**
 * The store of the platform: the in-app review (dismiss), rating, and store pages of games.
 */
public interface StoreActions {
    /** Shows the in-app review where the store has one. */
    void dismiss();

    void rateApp();

    void openMoreGames(String moreGamesUrl);

    void openStore(String packageName, String referrer);
}
