package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared preferences file the config names (PairFactory's default kind).
 */
public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(Context context, PreferencesConfig config) {
        this.preferences = context.getSharedPreferences(config.name, Context.MODE_PRIVATE);
    }
}
