/*
 * Compares two references by equals; two nulls count as equal, one null as unequal.
 */
package app.util;

import java.util.Objects;

/**
 * Null-safe equality.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
