package layout;

import gamesource.GameVariantSource;

import javax.inject.Provider;

/**
 * Factory of GameVariantSource, which takes no arguments: each get() makes a new one.
 */
public final class LayoutDefaults implements Provider {
    public static final LayoutDefaults INSTANCE = new LayoutDefaults();

    @Override
    public Object get() {
        return new GameVariantSource();
    }
}
