// Stand-in for Kotlin's parameter check (obfuscated O6.h_2): e fails on a null argument.
package O6;

public final class h_2 {
    private h_2() {
    }

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
