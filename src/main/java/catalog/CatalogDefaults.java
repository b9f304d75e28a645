package catalog;

import records.RecordStore;

import javax.inject.Provider;

/**
 * Factory of RecordStore, which takes no arguments: each get() makes a new one.
 */
public final class CatalogDefaults implements Provider {
    public static final CatalogDefaults INSTANCE = new CatalogDefaults();

    @Override
    public Object get() {
        return new RecordStore();
    }
}
