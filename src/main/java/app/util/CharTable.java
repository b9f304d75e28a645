/*
 * Sixteen lowercase digit characters indexed by value, so CHARS[10] is 'a'.
 */
package app.util;

/**
 * The hexadecimal digits.
 */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
