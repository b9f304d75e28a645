package wrapper;

import android.os.IBinder;

/**
 * An object that came back across a binder.
 */
public final class ObjectReference implements ObjectHandle {
    public final IBinder remote;

    public ObjectReference(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
