/*
 * Base screen that adds a public, mutable title string.
 */
package app.game;

public abstract class ScreenBase extends BaseScreen {
    public String title;
}
