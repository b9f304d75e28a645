package app.bindings;

/**
 * A module object of the app's object graph: LauncherSetup builds it with kinds 18 and 17, and
 * AppComponent hands it to the factories of its scope. R8 merged several small classes into this one;
 * the kind tells them apart.
 */
public final class AppScopeModule {
    public final int kind;

    public AppScopeModule(int kind) {
        this.kind = kind;
    }
}
