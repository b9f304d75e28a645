/*
 * Immutable value of a message button's colour and optional text, compared by value; a null colour
 * becomes the empty string, and a missing text is kept as null so hasText can tell it apart.
 */
package messages;

import java.util.Objects;

/**
 * A message button: its colour and optional text; the default instance means no button.
 */
public final class ButtonSpec {
    /**
     * One shared instance with empty colour and no text, returned on every defaultInstance call.
     */
    private static final ButtonSpec DEFAULT = new ButtonSpec("", null);
    public final String color;
    public final TextSpec text;

    public ButtonSpec(String color, TextSpec text) {
        // Normalising null here lets equals call color.equals without a null check.
        this.color = color == null ? "" : color;
        this.text = text;
    }

    public static ButtonSpec defaultInstance() {
        return DEFAULT;
    }

    public String color() {
        return color;
    }

    public boolean hasText() {
        return text != null;
    }

    public TextSpec text() {
        // Gives an empty text instead of null, so check hasText to tell a missing text from an
        // empty one.
        return text != null ? text : new TextSpec("", "");
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ButtonSpec)) {
            return false;
        }
        ButtonSpec that = (ButtonSpec) other;
        return color.equals(that.color) && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, text);
    }
}
