package menu;

/**
 * An entry of the desktop menu bar: its shortcut key or label (null for none) and its action (null
 * for a separator).
 */
public final class MenuItem {
    public final Object label;
    public final Object action;

    public MenuItem(Object label, Object action) {
        this.label = label;
        this.action = action;
    }
}
