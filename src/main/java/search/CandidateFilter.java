/*
 * Implements three acceptance tests that the move selector runs while it walks its move list,
 * chosen by the mode fixed at construction. Each test reads the selector's entry at its current
 * index and ignores the argument passed to matches. Mode 0 accepts moves that pass the exchange
 * check and copies the rest down to the selector's writeIndex. Mode 1 rejects the three stored
 * topMoves. Any other mode accepts moves when depth is above -5 or the move targets the locked
 * square.
 */
package search;

import predicates.EventFilter;

public final class CandidateFilter implements EventFilter {
  public final int mode;
  public final MoveSelector owner;

  public CandidateFilter(MoveSelector owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final boolean matches(Object arg) {
    switch (mode) {
      case 0:
        MoveSelector outer = this.owner;

        ExtMove current = outer.moves.get(outer.index);
        int moveCode = current.move;
        // Integer division truncates toward zero: a value of 1024 gives -69, and a value of 100
        // gives -6900 / 1024 = -6.
        int delta = current.value * -69 / 1024;

        int checkFactor =
            (outer.engine.settings.aggressiveMode && outer.engine.givesCheck(outer.board, moveCode))
                ? 1
                : 0;
        // A checking move in aggressive mode lowers the threshold by 500, so a delta of -69
        // becomes -569.
        int adjustedDelta = delta - 500 * checkFactor;

        // SEE
        boolean result;
        boolean seeWin =
            outer.engine.isSeeWinning(
                outer.board, outer.moveTables, moveCode, adjustedDelta);

        if (seeWin) {
          result = true;
        } else {
          // Rejected moves are compacted at the front of the same list, and nextMove later replays
          // entries 0 to writeIndex from savedMoves; writeIndex never passes index, so no unread
          // entry is overwritten.
          ExtMove target = outer.moves.get(outer.writeIndex);
          target.move = current.move;
          target.value = current.value;
          outer.writeIndex++;
          result = false;
        }
        return result;

      case 1:
        MoveSelector outer1 = this.owner;

        int activeMove = MoveSelector.currentMove(outer1);

        // 除外リスト
        ExtMove[] topMoves = outer1.topMoves;
        if (activeMove == topMoves[0].move
            || activeMove == topMoves[1].move
            || activeMove == topMoves[2].move) {
          return false;
        }
        return true;

      default:
        MoveSelector outer2 = this.owner;

        int targetSq = outer2.lockedSquare;
        int candidateMove = MoveSelector.currentMove(outer2);

        // The low 7 bits of the move give its target square; at depth -5 or below, only moves to
        // lockedSquare pass.
        if (outer2.depth > -5 || (MoveSelector.currentMove(outer2) & 127) == outer2.lockedSquare) {
          return true;
        }
        return false;
    }
  }
}
