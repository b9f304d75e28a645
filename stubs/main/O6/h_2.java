// Stand-in for the Kotlin runtime's Intrinsics under its shrunk name: e(value, name) is
// checkNotNullParameter.
package O6;

public final class h_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
