package models;

/**
 * A shown text and its colour.
 */
public final class TextModel {
    public final String text;
    public final String color;

    public TextModel(String text, String color) {
        this.text = text;
        this.color = color;
    }
}
