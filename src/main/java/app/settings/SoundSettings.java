package app.settings;

import com.badlogic.gdx.Preferences;

/**
 * The sound preferences ("core": "mute", false by default, and "VIBRATION"). preferences is loaded
 * once the app has started (DeferredTask case 3); until then the sound is on.
 */
public class SoundSettings {
    public final Object context;
    public Preferences preferences;

    public SoundSettings(Object context, events.EventBus bus) {
        this.context = context;
        // The preferences load once the app has started.
        bus.addListener(new events.ConditionalListener(0, new app.factory.MultiFunction(21),
                new com.rensalix.modules.DeferredTask(this, 3)));
    }

    public boolean isMuted() {
        return preferences != null && preferences.getBoolean("mute", false);
    }

    public boolean isSoundEnabled() {
        return !isMuted();
    }
}
