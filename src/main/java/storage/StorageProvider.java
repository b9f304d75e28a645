package storage;

import javax.inject.Provider;

import logging.LogSink;

/**
 * The resource module's values, each made new on get(): the resource storage the game services,
 * the menus and the profile page are given (kinds 0 and 1).
 */
public final class StorageProvider implements Provider {
    public final LogSink module;
    public final int kind;

    public StorageProvider(LogSink module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        module.getClass();
        return new ResourceStorage();
    }
}
