package consent;

import android.os.Looper;

/**
 * Checks that a call runs on the main thread.
 */
public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
