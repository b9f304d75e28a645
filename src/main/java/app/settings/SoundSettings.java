package app.settings;

import com.badlogic.gdx.Preferences;

/**
 * The sound preferences: "mute" (false by default) and "VIBRATION".
 */
public class SoundSettings {
    public final Preferences preferences;

    public SoundSettings(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean isMuted() {
        return preferences.getBoolean("mute", false);
    }
}
