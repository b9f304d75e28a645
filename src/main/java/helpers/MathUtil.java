package helpers;

/**
 * The transport runtime's log tags.
 */
public final class MathUtil {
    private MathUtil() {
    }

    public static String tag(String name) {
        return "TRuntime." + name;
    }
}
