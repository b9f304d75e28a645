package app.sound;

/**
 * The sound preferences as the sound player's factory provides them.
 */
public class SoundSettings extends app.settings.SoundSettings {
    public SoundSettings(Object context) {
        super(context);
    }
}
