package app.game.screen;

public final class Selection {
    public final int selectedIndex;
    public final boolean locked;

    /**
     * Both fields are final, so every Selection stays at index 1, unlocked.
     */
    public Selection() {
        selectedIndex = 1;
        locked = false;
    }
}
