package assembly;

import screen.SelectionHolder;

import javax.inject.Provider;

/**
 * Factory of SelectionHolder, which takes no arguments: each get() makes a new one.
 */
public final class AssemblyDefaults implements Provider {
    public static final AssemblyDefaults INSTANCE = new AssemblyDefaults();

    @Override
    public Object get() {
        return new SelectionHolder();
    }
}
