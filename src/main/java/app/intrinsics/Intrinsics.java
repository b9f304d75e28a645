/*
 * Throws a NullPointerException naming the parameter when a value passed as non-null is null.
 */
package app.intrinsics;

/**
 * Parameter checks.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
