/*
 * Concatenates three strings in order; a null argument shows up as the text null.
 */
package text;

/**
 * Joins strings.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
