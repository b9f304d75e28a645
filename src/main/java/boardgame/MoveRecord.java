package boardgame;

import board.PieceBoard;

/**
 * The board as it stood after one entry of the move list (or after reset, for the first record).
 */
public final class MoveRecord {
    public final PieceBoard snapshot;

    public MoveRecord(PieceBoard snapshot) {
        this.snapshot = snapshot;
    }
}
