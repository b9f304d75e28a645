package history;

import config.ConfigHolder;

import javax.inject.Provider;

/**
 * Factory of ConfigHolder, which takes no arguments: each get() makes a new one.
 */
public final class HistoryDefaults implements Provider {
    public static final HistoryDefaults INSTANCE = new HistoryDefaults();

    @Override
    public Object get() {
        return new ConfigHolder();
    }
}
