package app.sound;

/**
 * The sound preferences as the sound player's factory provides them.
 */
public class SoundSettings extends app.settings.SoundSettings {
    public SoundSettings(Object context, events.EventBus bus) {
        super(context, bus);
    }
}
