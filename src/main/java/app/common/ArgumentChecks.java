/*
 * Passes the check to RxJava: returns value when above zero, otherwise throws
 * IllegalArgumentException naming name.
 */
package app.common;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * Argument checks (RxJava's).
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static int verifyPositive(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
