package vm;

import app.inject.ComponentLoader;
import holder.ValueHolder;

/**
 * A value the app module holds until it is made (AppModuleProvider kind 2): the ad manager is put
 * in once it is built, and its users ask for it later.
 */
public final class VmState extends ValueHolder implements ComponentLoader {
    @Override
    public Object get() {
        return value;
    }
}
