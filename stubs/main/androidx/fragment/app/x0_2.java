// Stand-in for the R8-merged string helpers that the shrinker placed in androidx.fragment.app:
// string concatenation with an int or a builder, and a null check.
package androidx.fragment.app;

public final class x0_2 {

    private x0_2() {
    }

    /** The text followed by the number, e.g. m(3, "Slot") is "Slot3". */
    public static String m(int number, String text) {
        return text + number;
    }

    /** A builder holding the three parts in order, for the caller to go on appending. */
    public static StringBuilder q(String first, Object second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** Throws a NullPointerException when the value is null. */
    public static void y(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
