package consent;

/**
 * Log level position to branch: 1 error, 2 warning, 3 info, 4 debug, 0 verbose.
 */
public final class SwitchMap {
    public static final int[] levels = {0, 4, 3, 2, 1};

    private SwitchMap() {
    }
}
