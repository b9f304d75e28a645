package root;

import app.game2.EventNameFormatter;

import javax.inject.Provider;

/**
 * Factory of EventNameFormatter, which takes no arguments: each get() makes a new one.
 */
public final class RootDefaults implements Provider {
    public static final RootDefaults INSTANCE = new RootDefaults();

    @Override
    public Object get() {
        return new EventNameFormatter();
    }
}
