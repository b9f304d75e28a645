package menu;

import java.util.List;

import handles.Handle;

/**
 * The desktop menu bar the shared module builds (SharedBinding kind 5): its menus in order.
 */
public final class MenuScreen implements Handle {
    public final List menus;

    public MenuScreen(List menus) {
        this.menus = menus;
    }
}
