package cells;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * Index arithmetic for cells on a board.
 */
public final class CellMath {
    private CellMath() {
    }

    /**
     * Row-major index: on an 8x8 board, row 1 column 2 gives 10.
     */
    public static int indexOf(Cell cell, Dimension dimension) {
        return cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn();
    }

    /** The engine's piece code: color in bit 6, piece type in bits 0..5. */
    public static int makePiece(int color, int pieceType) {
        return color << 6 | pieceType;
    }

    public static int typeOf(int piece) {
        return piece & 0x3f;
    }

    public static int bitCount(int value) {
        return Integer.bitCount(value);
    }
}
