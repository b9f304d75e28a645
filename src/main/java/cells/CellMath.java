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
}
