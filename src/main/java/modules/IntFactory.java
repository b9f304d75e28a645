package modules;

import predicates.EventFilter;

/**
 * An R8-merged class: the in-app messaging storage module (CacheStoreProvider names it), and, as
 * kind 8, the filter that lets every move through (MoveSelector).
 */
public final class IntFactory implements EventFilter {
    public final int kind;

    public IntFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean matches(Object value) {
        return true;
    }
}
