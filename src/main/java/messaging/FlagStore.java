/*
 * Writes boolean flags into the given SharedPreferences.
 */
package messaging;

import android.content.SharedPreferences;

/**
 * In-app messaging's stored flags.
 */
public final class FlagStore {
    public final SharedPreferences preferences;

    public FlagStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putBoolean(String key, boolean value) {
        // apply() commits asynchronously and reports no failure.
        preferences.edit().putBoolean(key, value).apply();
    }
}
