/*
 * Supplies two tests for the move selector's current entry. Mode 0 accepts a non-zero move that is
 * not a capture and passes isLegalCandidate; nextMove uses it in stage 3 over the topMoves list.
 * Any other mode accepts a move when isSeeWinning holds against the selector's threshold, and
 * nextMove uses it in stage 12.
 */
package search;

import board.ChessBoard;
import predicates.EventFilter;

public final class ReplyFilter implements EventFilter {
  public final int mode;
  public final MoveSelector owner;

  public ReplyFilter(MoveSelector owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final boolean matches(Object arg) {
    switch (mode) {
      case 0:
        MoveSelector outer1 = this.owner;

        // A zero entry is rejected before any position query runs.
        if (MoveSelector.currentMove(outer1) != 0) {
          int currentMove = MoveSelector.currentMove(outer1);
          if (!outer1.engine.isCapture(currentMove)) {
            Accumulator move = outer1.searchLimits;
            int currentMove1 = MoveSelector.currentMove(outer1);

            Position engine = outer1.engine;
            ChessBoard state = outer1.moveTables;
            BoardTables board = outer1.board;

            if (engine.isLegalCandidate(board, state, move, currentMove1)) {
              return true;
            }
          }
        }
        return false;

      default:
        MoveSelector outer2 = this.owner;

        Position engine = outer2.engine;
        int currentMove2 = MoveSelector.currentMove(outer2);
        BoardTables board = outer2.board;
        ChessBoard state = outer2.moveTables;

        return engine.isSeeWinning(board, state, currentMove2, outer2.threshold);
    }
  }
}
