package handles;

import java.util.concurrent.atomic.AtomicReference;

import disposal.Handle;

/**
 * Sets a subscription once; a second one is cancelled.
 */
public final class HandleHelper {
    private HandleHelper() {
    }

    public static boolean setOnce(AtomicReference reference, Handle handle) {
        if (reference.compareAndSet(null, handle)) {
            return true;
        }
        handle.cancel();
        return false;
    }
}
