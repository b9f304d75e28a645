package grid;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import moves.BitOps;

/**
 * Squares of the 12 x 10 board: square = rank * 12 + file. Also starts the lazy tasks that keep
 * a position's derived data.
 */
public final class CellIndexer {

    private CellIndexer() {
    }

    public static int square(int file, int rank) {
        return rank * 12 + file;
    }

    public static int makeSquare(int file, int rank) {
        return square(file, rank);
    }

    public static int index(int file, int rank) {
        return square(file, rank);
    }

    /** Board column and row of a cell, as the game's board numbers them. */
    public static int squareOf(int column, int row) {
        return square(column, row);
    }

    public static boolean isOnBoard(int square) {
        return square >= 0 && square < 120;
    }

    public static boolean isValid(int square) {
        return isOnBoard(square);
    }

    /** The square a gated piece appears on: the from square of the move. */
    public static int gatingSquare(int move) {
        return BitOps.fromSquare(move);
    }

    public static int index(int move) {
        return gatingSquare(move);
    }

    public static int toIndex(int move) {
        return gatingSquare(move);
    }

    /** The task runs once, on the first get(); later gets return its result. */
    public static <T> Supplier<T> start(Supplier<T> task) {
        return Suppliers.memoize(task);
    }
}
