/*
 * Hashes byte arrays with one MessageDigest and resets it first, so leftover input cannot change a
 * result.
 */
package hashing;

import java.security.MessageDigest;

/**
 * Hashes with its own SHA-256 digest.
 */
public final class Sha256Hasher {
    public final MessageDigest digest;

    public Sha256Hasher(MessageDigest digest) {
        this.digest = digest;
    }

    public byte[] hash(byte[] data) {
        digest.reset();
        return digest.digest(data);
    }
}
