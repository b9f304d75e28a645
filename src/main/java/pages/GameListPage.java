package pages;

import app.promo.StoreLauncher;

/**
 * The list of promoted games; tapping one opens its store page (ViewRunnable 5).
 */
public final class GameListPage {
    public final StoreLauncher storeLauncher;

    public GameListPage(StoreLauncher storeLauncher) {
        this.storeLauncher = storeLauncher;
    }
}
