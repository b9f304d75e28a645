package app.rpc;

import java.nio.charset.Charset;
import java.util.BitSet;

import codec.TextEncoding;

public abstract class TargetFactory {
    public static final Charset ASCII = Charset.forName("US-ASCII");

    public static final TextEncoding defaultKey = ResolverDefaults.DEFAULT_ENCODING;

    /**
     * Creates a key; names starting with ':' are marked as pseudo-headers.
     */
    public static Key create(String string, Target target) {
        // An empty name is never a pseudo-header, and the isEmpty test keeps charAt(0) from
        // throwing.
        boolean pseudoHeader = !string.isEmpty() && string.charAt(0) == ':';
        BitSet allowedChars = HeaderKeys.ALLOWED_CHARS;
        return new Key(string, pseudoHeader, target);
    }

}
