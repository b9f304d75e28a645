package providers;

import javax.inject.Provider;

import modules.ModuleProvider;

/**
 * A transport runtime part built from two providers and the module values (kind picks which).
 */
public final class CompositeProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final ModuleProvider module;
    public final int kind;

    public CompositeProvider(Provider first, Provider second, ModuleProvider module, int kind) {
        this.first = first;
        this.second = second;
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Object[]{first.get(), second.get(), module.get(), kind};
    }
}
