package messages;

/**
 * A message text: its words and its colour.
 */
public final class TextSpec {
    public final String text;
    public final String color;

    public TextSpec(String text, String color) {
        this.text = text == null ? "" : text;
        this.color = color == null ? "" : color;
    }

    public String text() {
        return text;
    }

    public String color() {
        return color;
    }
}
