package app.modules;

/**
 * The options module of the app's object graph: LauncherSetup builds it with kind 3, and
 * WiringBinding and WiringPairBinding make their products from it.
 */
public final class ErrorReporter {
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }
}
