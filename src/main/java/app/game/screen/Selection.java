package app.game.screen;

public final class Selection {
    public final int selectedIndex;
    public final boolean locked;
    /** The selected index, as the menu names it (its label's key). */
    public final int value;

    /**
     * Both fields are final, so every Selection stays at index 1, unlocked.
     */
    public Selection() {
        selectedIndex = 1;
        locked = false;
        value = selectedIndex;
    }
}
