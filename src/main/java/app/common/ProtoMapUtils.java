/*
 * Joins two strings; a null argument shows up as the text null.
 */
package app.common;

/**
 * String joining.
 */
public final class ProtoMapUtils {
    private ProtoMapUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
