/*
 * Label, action and enabled flag for one menu row; MenuBuilder.populate turns each into a button
 * and passes the flag along.
 */
package app.game;

public final class MenuEntry {
    public final String label;
    public final Runnable action;
    public final boolean enabled;

    public MenuEntry(String label, Runnable action, boolean enabled) {
        this.label = label;
        this.action = action;
        this.enabled = enabled;
    }
}
