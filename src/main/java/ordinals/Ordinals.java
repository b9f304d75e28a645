package ordinals;

/**
 * The position of a log level (2 verbose .. 6 error) in its enum.
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static int indexOf(int level) {
        return level - 2;
    }
}
