package game.base;

/**
 * Makes the chooser Intent of a games screen from its request code, flags and arguments.
 */
public interface QueryService {
    Object createChooserIntent(int requestCode, boolean forceRefresh, boolean includeAll, String name,
            Object first, Object second, Object third);
}
