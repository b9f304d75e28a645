package adclient;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The ads SDK's creator interface over a remote binder.
 */
public final class AdManagerCreator implements IInterface {
    public final IBinder remote;

    public AdManagerCreator(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
