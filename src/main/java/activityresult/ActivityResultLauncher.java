package activityresult;

/**
 * Starts the request registered under one key.
 */
public abstract class ActivityResultLauncher {
    public final void launch(Object input) {
        launch2(input);
    }

    public abstract void launch2(Object input);

    public abstract void unregister();
}
