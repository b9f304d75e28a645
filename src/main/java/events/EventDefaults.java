package events;

import prefs.Preferences2;

import javax.inject.Provider;

/**
 * Factory of Preferences2, which takes no arguments: each get() makes a new one.
 */
public final class EventDefaults implements Provider {
    public static final EventDefaults INSTANCE = new EventDefaults();

    @Override
    public Object get() {
        return new Preferences2();
    }
}
