package app.runtime;

/**
 * The app-wide holder of the background executors (GdxExecutor's default kind runs its work on
 * delegate.ioExecutor).
 */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public final TaskExecutors delegate = new TaskExecutors();

    public static AppHolder current() {
        return INSTANCE;
    }
}
