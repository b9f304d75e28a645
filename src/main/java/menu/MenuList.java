package menu;

import java.util.List;

/**
 * One menu of the desktop menu bar: its entries in order.
 */
public final class MenuList {
    public final List items;

    public MenuList(List items) {
        this.items = items;
    }
}
