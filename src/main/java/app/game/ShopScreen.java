/*
 * Builds the shop page as a single top-aligned panel from MenuBuilder that spans the layout width.
 * The constructor builds it once, and every later resize rebuilds it.
 */
package app.game;

import app.host.GameHost;
import app.promo.GamesByPlatform;
import app.promo.StoreActions;
import app.ui.UiFactory;

import layout.LayoutSize;

import platform.Platform;

/**
 * The shop page: the header with the back and menu buttons; the host registers it with the other
 * screens.
 */
public final class ShopScreen extends BaseScreen {
    public final UiFactory uiFactory;
    public final Platform platform;
    public final GamesByPlatform games;
    public final StoreActions store;
    public final GameHost host;

    public ShopScreen(UiFactory uiFactory, Platform platform, GamesByPlatform games, StoreActions store, GameHost host,
                      LayoutSize layout) {
        // The fields must be set before resize is called below, because resize reads uiFactory and
        // host.
        this.uiFactory = uiFactory;
        this.platform = platform;
        this.games = games;
        this.store = store;
        this.host = host;
        resize(layout);
    }

    @Override
    public String getName() {
        return "Shop";
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public void resize(LayoutSize layout) {
        // Clearing first keeps repeated resizes from stacking panels.
        clearChildren();
        add(MenuBuilder.createPanel(uiFactory, host, layout.width)).prefWidth(layout.width).expand().top();
    }
}
