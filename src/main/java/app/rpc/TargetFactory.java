/*
 * Holds the US-ASCII charset and gRPC's unpadded base64 encoding. create builds metadata keys from
 * a name and a Target through InternalMetadata.keyOf.
 */
package app.rpc;

import java.nio.charset.Charset;
import java.util.BitSet;

import com.google.common.io.BaseEncoding;

import io.grpc.InternalMetadata;
import io.grpc.Metadata.Key;

public abstract class TargetFactory {
    public static final Charset ASCII = Charset.forName("US-ASCII");

    public static final BaseEncoding defaultKey = InternalMetadata.BASE64_ENCODING_OMIT_PADDING;

    /**
     * Creates a key; names starting with ':' are marked as pseudo-headers.
     */
    public static Key create(String string, Target target) {
        boolean pseudoHeader = !string.isEmpty() && string.charAt(0) == ':';
        BitSet allowedChars = HeaderKeys.ALLOWED_CHARS;
        return InternalMetadata.keyOf(string, target);
    }

}
