package app.bindings;

import predicates.EventFilter;

/**
 * A module object of the app's object graph: LauncherSetup builds it with kinds 18 and 17, and
 * AppComponent hands it to the factories of its scope. R8 merged several small classes into this one;
 * the kind tells them apart.
 */
public final class AppScopeModule implements EventFilter {
    public final int kind;

    public AppScopeModule(int kind) {
        this.kind = kind;
    }

    /** Kind 8 is the engine's move filter that takes every move. */
    @Override
    public boolean matches(Object value) {
        return true;
    }
}
