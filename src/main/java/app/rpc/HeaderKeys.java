package app.rpc;

import java.util.BitSet;
import java.util.Locale;

/**
 * A metadata key: a lower-case header name and the conversion of its values to and from bytes.
 */
public abstract class HeaderKeys {

    /**
     * The characters a header name may hold: digits, lower-case letters, '-', '_' and '.'.
     */
    public static final BitSet ALLOWED_CHARS = new BitSet(127);

    static {
        ALLOWED_CHARS.set('-');
        ALLOWED_CHARS.set('_');
        ALLOWED_CHARS.set('.');
        ALLOWED_CHARS.set('0', '9' + 1);
        ALLOWED_CHARS.set('a', 'z' + 1);
    }

    public final String name;
    public final Object marshaller;

    public HeaderKeys(boolean pseudo, String name, Object marshaller) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.isEmpty()) {
            throw new IllegalArgumentException("token must have at least 1 tchar");
        }
        // A pseudo-header may start with ':'; every other character must be allowed.
        for (int i = pseudo && lower.charAt(0) == ':' ? 1 : 0; i < lower.length(); i++) {
            if (!ALLOWED_CHARS.get(lower.charAt(i))) {
                throw new IllegalArgumentException("Invalid character '" + lower.charAt(i) + "' in key name '" + lower + "'");
            }
        }
        this.name = lower;
        this.marshaller = marshaller;
    }

    public abstract Object parseBytes(byte[] value);

    public abstract byte[] toBytes(Object value);
}
