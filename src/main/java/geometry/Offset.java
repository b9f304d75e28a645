package geometry;

import grid.GridPadding;

/**
 * The board origin's padding in cells; OffsetHolder's zeroOffset is new Offset(0, 0): the grid
 * fills the board.
 */
public final class Offset extends GridPadding {
    public Offset(int rows, int columns) {
        super(rows, columns);
    }
}
