package entity;

/**
 * A game's theme colour as text.
 */
public final class ThemeColor {
    public final String color;

    public ThemeColor(String color) {
        this.color = color;
    }
}
