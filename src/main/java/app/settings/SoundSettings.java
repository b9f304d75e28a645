package app.settings;

import com.badlogic.gdx.Preferences;

/**
 * The sound preferences ("core": "mute", false by default, and "VIBRATION"). preferences is loaded
 * later, from context (DeferredTask case 3); until then the sound is on.
 */
public class SoundSettings {
    public final Object context;
    public Preferences preferences;

    public SoundSettings(Object context) {
        this.context = context;
    }

    public boolean isMuted() {
        return preferences != null && preferences.getBoolean("mute", false);
    }

    public boolean isSoundEnabled() {
        return !isMuted();
    }
}
