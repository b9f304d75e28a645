// Stand-in for an obfuscated helper class that R8 placed in Gson's package: d_2.e is
// checkNotNull with a message; m and l log in-app messaging info and debug lines; h (the engine's member) turns
// a configured game value into a score at a ply: a win (32000) or a loss (-32000) counts the plies
// to it, other values stay.
package com.google.gson.internal.sql;

public final class d_2 {
    private d_2() {
    }

    public static Object e(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void m(String message) {
        android.util.Log.i("FIAM.Headless", message);
    }

    public static int h(int value, int ply) {
        if (value == 32000) {
            return 32000 - ply;
        }
        if (value == -32000) {
            return ply - 32000;
        }
        return value;
    }

    public static void l(String message) {
        android.util.Log.d("FIAM.Headless", message);
    }

    /** Null check of a provided value. */
    public static Object f(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return reference;
    }
}
