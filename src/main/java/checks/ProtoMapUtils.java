/*
 * Null checks for arguments: requireNonNull hands back a non-null value unchanged and throws
 * otherwise.
 */
package checks;

/**
 * Argument checks.
 */
public final class ProtoMapUtils {
    private ProtoMapUtils() {
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
