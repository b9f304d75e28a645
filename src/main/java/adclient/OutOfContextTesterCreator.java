package adclient;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The ads SDK's out-of-context tester creator over a remote binder with its descriptor.
 */
public final class OutOfContextTesterCreator implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public OutOfContextTesterCreator(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
