package defaults;

import app.factory.ExecutorFactory;

/**
 * The clock factories the uploader's factory takes for its seventh and eighth slots.
 */
public final class Constants2 {
    private Constants2() {
    }

    public static final ExecutorFactory primary = new ExecutorFactory(0);
    public static final ExecutorFactory secondary = new ExecutorFactory(1);
}
