package com.rensalix.serializable.move;

import com.rensalix.serializable.tile.Cell;

/**
 * A move of one piece from one cell to another, as in chess.
 */
public interface ChessBasedPieceMove extends PieceMove {

  Cell getFromCell();

  Cell getToCell();
}
