/*
 * A Signature that adds nothing to a digest, shared through the single INSTANCE and shown by a
 * fixed name.
 */
package app.key;

import cachekey.Signature;

import java.security.MessageDigest;

public final class EmptySignature implements Signature {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // empty
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

}
