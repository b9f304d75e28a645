package remote;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.ObjectReference;

/**
 * Reads binder results from a reply parcel.
 */
public final class KeyFormatter {
    private KeyFormatter() {
    }

    /** The object whose binder the reply holds, or null. */
    public static ObjectReference fromBinder(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new ObjectReference(binder);
    }
}
