package app.moves;

/**
 * Move encoding constants: an extra move stored with a saved game is cellEncoding bytes, the
 * source cell index and the target cell index.
 */
public final class MoveConstants {
    public static final int cellEncoding = 2;

    private MoveConstants() {
    }
}
