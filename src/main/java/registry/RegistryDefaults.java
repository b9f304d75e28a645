package registry;

import modules.GameModule;

import javax.inject.Provider;

/**
 * Factory of GameModule, which takes no arguments: each get() makes a new one.
 */
public final class RegistryDefaults implements Provider {
    public static final RegistryDefaults INSTANCE = new RegistryDefaults();

    @Override
    public Object get() {
        return new GameModule();
    }
}
