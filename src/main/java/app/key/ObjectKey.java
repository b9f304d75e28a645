/*
 * A Signature that wraps one object and takes its identity from it: the digest gets the bytes of
 * object.toString() in CHARSET, while equals and hashCode delegate to the wrapped object.
 */
package app.key;

import cachekey.Signature;

import com.google.gson.internal.sql.d_2;

import java.security.MessageDigest;

public final class ObjectKey implements Signature {
    public final Object object;

    public ObjectKey(Object object) {
        d_2.e(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest is built from the string form and equality from equals, so objects that are
        // equal but print differently give different digests.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) other;
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object="
                + object
                + '}';
    }

}
