package proto;

/**
 * String building: concat appends the value and the suffix to the builder.
 */
public final class ProtoMapUtils {
    private ProtoMapUtils() {
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
