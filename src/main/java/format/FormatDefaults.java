package format;

import options.GameOptions;

import javax.inject.Provider;

/**
 * Factory of GameOptions, which takes no arguments: each get() makes a new one.
 */
public final class FormatDefaults implements Provider {
    public static final FormatDefaults INSTANCE = new FormatDefaults();

    @Override
    public Object get() {
        return new GameOptions();
    }
}
