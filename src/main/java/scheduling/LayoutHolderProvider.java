/*
 * Supplies the scheduling policy on demand; each get() builds a fresh LayoutHolder.
 */
package scheduling;

import javax.inject.Provider;

/**
 * Provides the scheduling policy.
 */
public final class LayoutHolderProvider implements Provider {
    @Override
    public Object get() {
        return new LayoutHolder();
    }
}
