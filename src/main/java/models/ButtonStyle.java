package models;

/**
 * A button's text and colour.
 */
public final class ButtonStyle {
    public final TextModel text;
    public final String color;

    public ButtonStyle(TextModel text, String color) {
        this.text = text;
        this.color = color;
    }
}
