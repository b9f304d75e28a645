package cachekey;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: adds its identity to a digest; keys are compared with equals and hashCode.
 */
public interface Signature {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
