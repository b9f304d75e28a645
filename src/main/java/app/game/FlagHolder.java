/*
 * Holds one flag: MainMenuScreen creates and shows its coin button only when this flag is true.
 */
package app.game;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
