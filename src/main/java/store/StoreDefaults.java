package store;

import app.i18n.LanguageSource;

import javax.inject.Provider;

/**
 * Factory of LanguageSource, which takes no arguments: each get() makes a new one.
 */
public final class StoreDefaults implements Provider {
    public static final StoreDefaults INSTANCE = new StoreDefaults();

    @Override
    public Object get() {
        return new LanguageSource();
    }
}
