package app.bindings;

import predicates.EventFilter;

/**
 * A module object of the app's object graph: LauncherSetup builds it with kind 17 and AppComponent
 * hands it to SharedBinding and SharedProvider. R8 merged several small classes into this one; the kind
 * tells them apart.
 */
public final class IntFactory implements EventFilter {
    public final int kind;

    public IntFactory(int kind) {
        this.kind = kind;
    }

    /** Kind 8 is the engine's move filter that takes every move. */
    @Override
    public boolean matches(Object value) {
        return true;
    }
}
