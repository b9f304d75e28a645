package parse;

/** Reads a position string one character or one number at a time. */
public final class CharReader {
    public Object buffer;
    public int position;

    /** The next character, or null at the end. */
    public Character next() {
        CharSequence text = (CharSequence) buffer;
        if (position >= text.length()) {
            return null;
        }
        return text.charAt(position++);
    }

    public void skipSpaces() {
        CharSequence text = (CharSequence) buffer;
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    /** A decimal number after any spaces; 0 when there is none. */
    public Integer nextInt() {
        skipSpaces();
        CharSequence text = (CharSequence) buffer;
        int value = 0;
        while (position < text.length() && Character.isDigit(text.charAt(position))) {
            value = value * 10 + text.charAt(position++) - '0';
        }
        return value;
    }
}
