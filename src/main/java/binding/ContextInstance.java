package binding;

import javax.inject.Provider;

/**
 * A provider of one instance given at construction (the event transport's context).
 */
public final class ContextInstance implements Provider {
    public final Object instance;

    public ContextInstance(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
