package app.factory;

/**
 * The activity the game's display is measured from (the app module's primary).
 */
public final class DisplayHelper {
    /** The left margin, in pixels, off TV. */
    public static final float defaultMargin = 0f;

    public final Object activity;

    public DisplayHelper(Object activity) {
        this.activity = activity;
    }
}
