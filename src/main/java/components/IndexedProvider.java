package components;

import javax.inject.Provider;

/**
 * Provides what a module holds for the given kind; the module is the product.
 */
public final class IndexedProvider implements Provider {
    public final Object module;
    public final int kind;

    public IndexedProvider(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 2 && module instanceof platform.PlatformModule) {
            return ((platform.PlatformModule) module).application;
        }
        return module;
    }
}
