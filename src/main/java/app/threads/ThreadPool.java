package app.threads;

/**
 * The configuration module of the app's object graph: LauncherSetup builds it with kind 2, and
 * ConfigProvider and ConfigBinding make their products from it.
 */
public final class ThreadPool {
    public final int kind;

    public ThreadPool(int kind) {
        this.kind = kind;
    }
}
