/*
 * Writes debug messages to Android's log under the FIAM.Display tag.
 */
package display;

import android.util.Log;

/**
 * In-app messaging's debug log.
 */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static void debug(String message) {
        Log.d("FIAM.Display", message);
    }
}
