// Stand-in for an obfuscated null-check helper that R8 placed in Gson's package (d_2.e is
// checkNotNull with a message; m logs an in-app messaging info line).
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
}
