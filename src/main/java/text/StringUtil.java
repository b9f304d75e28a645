/*
 * Joins any number of values in order through one StringBuilder; with no arguments the result is
 * empty.
 */
package text;

/** Joins values into one string. */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
