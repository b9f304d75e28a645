package state;

import layout.LayoutSpec;

import javax.inject.Provider;

/**
 * Factory of LayoutSpec, which takes no arguments: each get() makes a new one.
 */
public final class StateDefaults implements Provider {
    public static final StateDefaults INSTANCE = new StateDefaults();

    @Override
    public Object get() {
        return new LayoutSpec();
    }
}
