package seed;

import app.profile.ProfileStore;

import javax.inject.Provider;

/**
 * Factory of ProfileStore, which takes no arguments: each get() makes a new one.
 */
public final class SeedDefaults implements Provider {
    public static final SeedDefaults INSTANCE = new SeedDefaults();

    @Override
    public Object get() {
        return new ProfileStore();
    }
}
