package cells;

import game.board.BoardView;

/**
 * The board view as the game module provides it (SittuyinProvider case 5).
 */
public final class CellSource extends BoardView {
}
