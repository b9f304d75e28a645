package media;

import effects.EffectSet;

import javax.inject.Provider;

/**
 * Factory of EffectSet, which takes no arguments: each get() makes a new one.
 */
public final class MediaDefaults implements Provider {
    public static final MediaDefaults INSTANCE = new MediaDefaults();

    @Override
    public Object get() {
        return new EffectSet();
    }
}
