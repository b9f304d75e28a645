package ipc;

import android.os.IBinder;

/**
 * A messenger over a compatibility binder.
 */
public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
