/*
 * Hands out moves one at a time through nextMove, a stage machine whose entry stage depends on the
 * constructor. The first constructor starts at 0, 1, 7 or 8, the second at 7, 8, 13 or 14, and the
 * third at 10 or 11, with the lower stage used when the hash move passed its checks. Each stage
 * generates a batch with BaseUtils.generateMoves, scores it with scoreMoves and draws from it
 * through findMatch and a filter that reads moves and index. Moves rejected by the exchange filter
 * are packed before writeIndex, and savedMoves holds that list while topMoves is served, so stage
 * 5 can replay it.
 */
package search;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import predicates.EventFilter;
import app.core.ArrayUtil;
import app.core.BaseUtils;
import app.bindings.AppScopeModule;
import app.bindings.IntFactory;
import app.theme.ProfileHandler;
import grid.CellIndexer;
import analytics.AnalyticsTracker;
import moves.BitOps;
import board.ChessBoard;
import lookup.LookupTables;

public final class MoveSelector {
  public int threshold;
  public final BoardTables board;
  public final ChessBoard moveTables;
  public final Accumulator searchLimits;
  public final Position engine;
  public final int hashMove;
  /**
   * Sets the quiet-move cut in stage 4 (depth × -3000) and the depth > -5 tests.
   */
  public final int depth;
  public List<ExtMove> moves;
  public int index;
  public int count;
  public int stage;
  public ChessVariant killers;
  public final ChessVariant history;
  public ChessVariant counterMoves;
  public final LookupTables shortTables;
  public HistoryTable[] lmrTables;
  /**
   * Compared with the low 7 bits of a move.
   */
  public int lockedSquare;
  /**
   * The end of the prefix of rejected moves that CandidateFilter mode 0 packs into the current
   * list.
   */
  public int writeIndex;
  /**
   * Keeps the scored list while moves points at topMoves, so stages 4 and 5 can return to it.
   */
  public List<ExtMove> savedMoves;
  public ExtMove[] topMoves = new ExtMove[3];
  public int ply;

  /**
   * Needs initialMoves to hold at least two entries, which with thirdMove fill topMoves. The start
   * stage is 0 or 7 by materialKey, plus 1 when the hash move is invalid or fails
   * isLegalCandidate.
   */
  public MoveSelector(
      BoardTables board,
      ChessBoard moveTables,
      Accumulator searchLimits,
      Position engine,
      int hashMove,
      int depth,
      ChessVariant killers,
      ChessVariant history,
      ChessVariant counterMoves,
      LookupTables shortTables,
      HistoryTable[] lmrTables,
      int thirdMove,
      int[] initialMoves,
      int ply) {
    this.board = board;
    this.depth = depth;
    this.hashMove = hashMove;
    this.moveTables = moveTables;
    this.searchLimits = searchLimits;
    this.engine = engine;
    this.killers = killers;
    this.history = history;
    this.counterMoves = counterMoves;
    this.shortTables = shortTables;
    this.lmrTables = lmrTables;
    this.ply = ply;

    ExtMove[] extMoves = new ExtMove[3];

    ExtMove[] listArray = extMoves;

    for (int i = 0; i < 2; i++) {
      extMoves[i] = new ExtMove(initialMoves[i]);
    }
    extMoves[2] = new ExtMove(thirdMove);
    this.topMoves = listArray;

    for (ExtMove move : this.topMoves) {
      int moveCode = move.move;
    }

    int hashIdx = hashMove;

    if (hashMove == 22718) {
      engine.isLegalCandidate(board, moveTables, searchLimits, hashMove);
    }

    byte baseStage = engine.state.materialKey.any() ? (byte) 7 : (byte) 0;

    boolean useHash = ArrayUtil.isValid(hashIdx);
    boolean legal = false;
    if (useHash && engine.isLegalCandidate(board, moveTables, searchLimits, hashMove)) {
      legal = true;
    }

    int stageOffset = legal ? 0 : 1;

    this.stage = baseStage + stageOffset;

    if (ArrayUtil.isValid(hashMove)) {
      engine.isLegalCandidate(board, moveTables, searchLimits, hashMove);
    }
  }

  /**
   * Starts at 7 or 13 by materialKey. The hash move counts only when materialKey is set, depth is
   * above -5 or its target equals lockedSquare, and it passes isLegalCandidate; otherwise stage 8
   * or 14 is used.
   */
  public MoveSelector(
      BoardTables board,
      ChessBoard moveTables,
      Accumulator searchLimits,
      Position engine,
      int hashMove,
      int depth,
      ChessVariant killers,
      ChessVariant history,
      LookupTables shortTables,
      HistoryTable[] lmrTables,
      int lockedSquare) {
    this.board = board;
    this.moveTables = moveTables;
    this.searchLimits = searchLimits;
    this.engine = engine;
    this.killers = killers;
    this.history = history;
    this.shortTables = shortTables;
    this.lmrTables = lmrTables;
    this.hashMove = hashMove;
    this.lockedSquare = lockedSquare;
    this.depth = depth;

    int ply;
    if (engine.state.materialKey.any()) {
      ply = 7;
    } else {
      ply = 13;
    }

    boolean valid = ArrayUtil.isValid(hashMove);

    boolean legalCheck = false;
    if (valid) {
      boolean inCheck = engine.state.materialKey.any();

      if ((inCheck || depth > -5 || (hashMove & 127) == lockedSquare)
          && engine.isLegalCandidate(board, moveTables, searchLimits, hashMove)) {
        legalCheck = true;
      }
    }

    int baseStage = ply;

    int offset;
    if (legalCheck) {
      offset = 0;
    } else {
      offset = 1;
    }

    this.stage = baseStage + offset;
  }

  /**
   * Fixes depth at 0 and starts at stage 10; the hash move is kept only if it is valid, a capture,
   * legal and passes isSeeWinning against threshold, and otherwise stage 11 is used.
   */
  public MoveSelector(
      BoardTables board,
      ChessBoard moveTables,
      Accumulator searchLimits,
      Position engine,
      int hashMove,
      int threshold,
      ChessVariant history,
      LookupTables shortTables) {
    this.board = board;
    this.moveTables = moveTables;
    this.searchLimits = searchLimits;
    this.engine = engine;
    this.hashMove = hashMove;
    this.depth = 0;
    this.threshold = threshold;
    this.history = history;
    this.shortTables = shortTables;

    byte baseStage = (byte) 10;

    boolean isValid = ArrayUtil.isValid(hashMove);
    boolean isCapture = false;
    if (isValid && engine.isCapture(hashMove) && engine.isLegalCandidate(board, moveTables, searchLimits, hashMove) && engine.isSeeWinning(board, moveTables, hashMove, threshold)) {
      isCapture = true;
    }

    int offset = isCapture ? 0 : 1;
    this.stage = baseStage + offset;
  }

  public static int currentMove(MoveSelector selector) {
    return selector.moves.get(selector.index).move;
  }

  /**
   * Only stage 1 loops back with continue; every other path returns a move or 0, and 0 ends the
   * sequence.
   */
  public final int nextMove(boolean quiescence) {
    int moveCode;

    while (true) {
      int stageIndex = this.stage;

      switch (stageIndex) {
        case 0:
        case 7:
        case 10:
        case 13:
          // These stages are reached only when the constructor accepted the hash move; advancing
          // first makes the next call generate moves, and findMatch skips entries equal to
          // hashMove so the move is not returned twice.
          this.stage = stageIndex + 1;
          return this.hashMove;
        case 1:
        case 11:
        case 14:
          ChessBoard moveTables = this.moveTables;

          this.moves =
              BaseUtils.generateMoves(this.board, moveTables, this.searchLimits, 1, this.engine);

          this.moves.size();

          this.count = this.moves.size();
          // Both cursors restart at 0: index walks the batch, while writeIndex collects the moves
          // that CandidateFilter mode 0 rejects.
          this.index = this.writeIndex = 0;

          this.scoreMoves(1);
          this.stage++;
          continue;
        case 2:
          // findMatch has already moved index past the accepted entry, so index - 1 is where that
          // entry sits.
          moveCode = this.findMatch(2, new CandidateFilter(this, 0));
          if (ArrayUtil.isValid(moveCode)) {
            return this.moves.get(this.index - 1).move;
          }

          this.savedMoves = this.moves;

          this.moves = Arrays.asList(this.topMoves);

          this.index = 0;
          this.count = this.topMoves.length;

          ExtMove firstMove = this.topMoves[0];
          ExtMove secondMove = this.topMoves[2];
          // A third entry equal to either of the first two is dropped by shortening count, so
          // moves {A, B, A} leave a count of 2.
          if (firstMove.move == secondMove.move
              || this.topMoves[1].move == secondMove.move) {
            this.count--;
          }

          for (int i = 0; i < this.count; i++) {
            Objects.toString(this.moves.get(i));
          }

          this.stage++;
        case 3:
          moveCode = this.findMatch(1, new ReplyFilter(this, 0));
          if (ArrayUtil.isValid(moveCode)) {
            Objects.toString(this.moves.get(this.index - 1));
            return this.moves.get(this.index - 1).move;
          }

          this.stage++;
        case 4:
          // Quiet moves are generated only outside quiescence, and in forcedMode only when
          // hasSafeMove is false.
          if (!quiescence
              && (!this.engine.settings.forcedMode
                  || !this.engine.hasSafeMove(this.board, this.moveTables, this.searchLimits))) {
            this.moves = this.savedMoves;

            ArrayList killerMoves =
                BaseUtils.generateMoves(this.board, this.moveTables, this.searchLimits, 2, this.engine);

            // Keeps only the rejected prefix of savedMoves and appends the new batch after it, so
            // scoring and sorting start at writeIndex.
            ArrayList combined = new ArrayList<>();
            for (int i = 0; i < this.writeIndex; i++) {
              combined.add(this.moves.get(i));
            }
            combined.addAll(killerMoves);
            this.moves = combined;

            this.index = this.writeIndex;
            this.count = this.moves.size();

            this.scoreMoves(2);

            for (int i = this.index; i < this.count; i++) {
              Objects.toString(this.moves.get(i));
            }

            // Partial insertion sort: moves scoring at least the depth threshold go to the front
            int startIdx = this.index;
            int limit = startIdx;
            // With depth 4 the cut is -12000. Moves scoring at least that are insertion-sorted by
            // descending value into the front, and the rest stay after them in their shuffled
            // order. The entry at startIdx is treated as already sorted whatever its value.
            int threshold = this.depth * -3000;

            for (int i = limit + 1; i < this.count; i++) {
              int v = this.moves.get(i).value;
              if (v >= threshold) {
                ExtMove candidate = this.moves.get(i);
                int sortIdx = ++limit;

                List moveList = this.moves;
                // The entry just past the sorted prefix is parked at i before the shift, so no
                // entry is lost when candidate is placed.
                moveList.set(i, this.moves.get(sortIdx));

                while (sortIdx != startIdx
                    && this.moves.get(sortIdx - 1).value < candidate.value) {
                  List list = this.moves;
                  list.set(sortIdx, this.moves.get(sortIdx - 1));
                  sortIdx--;
                }
                this.moves.set(sortIdx, candidate);
              }
            }

            for (int i = this.index; i < this.count; i++) {
              Objects.toString(this.moves.get(i));
            }
          }

          this.stage++;
        case 5:
          for (int i = this.index; i < this.count; i++) {
            Objects.toString(this.moves.get(i));
          }

          if (!quiescence) {
            // Mode 1 skips the topMoves already served in stage 3.
            moveCode = this.findMatch(1, new CandidateFilter(this, 1));
            if (ArrayUtil.isValid(moveCode)) {
              int sq = this.moves.get(this.index - 1).move;
              return this.moves.get(this.index - 1).move;
            }
          }

          // Switches back to the rejected moves, entries 0 to writeIndex of savedMoves, which the
          // final findMatch after the switch then serves.
          this.moves = this.savedMoves;

          this.index = 0;
          this.count = this.writeIndex;

          for (int i = this.index; i < this.count; i++) {
            Objects.toString(this.moves.get(i));
          }

          this.stage++;
          // break leaves the switch, so this call and every call in stage 6 return the next entry
          // accepted by AppScopeModule, or 0.
          break;
        case 6:
          break;
        case 8:
          ChessBoard moveTables2 = this.moveTables;

          this.moves =
              BaseUtils.generateMoves(this.board, moveTables2, this.searchLimits, 4, this.engine);
          this.index = 0;

          this.count = this.moves.size();

          this.scoreMoves(4);
          this.stage++;
        case 9:
          // Returns best-first picks on each call until findMatch runs out and returns 0.
          return this.findMatch(2, new IntFactory(8));

        case 12:
          return this.findMatch(2, new ReplyFilter(this, 1));
        case 15:
          moveCode = this.findMatch(2, new CandidateFilter(this, 2));
          if (ArrayUtil.isValid(moveCode)) {
            moveCode = this.moves.get(this.index - 1).move;
            return this.moves.get(this.index - 1).move;
          }

          // Only at depth 0 does the selector go on to generation mode 3; otherwise 0 ends the
          // sequence.
          if (this.depth != 0) {
            return 0;
          }

          this.stage++;
        case 16:
          ChessBoard moveTables3 = this.moveTables;

          this.moves =
              BaseUtils.generateMoves(this.board, moveTables3, this.searchLimits, 3, this.engine);

          this.index = 0;
          this.count = this.moves.size();
          this.moves.size();
          this.stage++;
        case 17:
          return this.findMatch(1, new ProfileHandler(8));
        default:
          // Any stage outside 0 to 17 yields 0.
          return 0;
      }
      return this.findMatch(1, new AppScopeModule(8));
    }
  }

  /**
   * Writes a value into each entry from index to count. Mode 1 uses six times the captured piece's
   * value plus history and shortTables. Mode 2 sums killers, history, lmrTables 0 (doubled), 1, 3
   * and 5, and for early plies a counterMoves term. Other modes rank captures by captured value
   * minus the mover's low 6 bits, and push non-captures far below them.
   */
  public final void scoreMoves(int mode) {
    for (int i = this.index; i < this.count; i++) {
      ExtMove move = this.moves.get(i);
      ScoreTable table = this.history;

      int value;

      ChessBoard moveData = this.moveTables;

      Position info = this.engine;

      if (mode == 1) {

        int nextSquare = info.getMovingPiece(move.move);
        // The low 7 bits of a move give its target square.
        int capturedSquare = move.move & 127;
        value =
            ((((int[][]) moveData.pieceValues)[0][info.board[capturedSquare]] * 6)
                    + table.get(info.sideToMove, CellIndexer.toIndex(move.move)))
                + ((short[][][]) this.shortTables.data)
                    [nextSquare]
                    [capturedSquare]
                    [info.board[capturedSquare] & 63];
        move.value = value;
      } else {
        ScoreTable killer = this.killers;
        HistoryTable[] lmr = this.lmrTables;
        if (mode == 2) {
          value = killer.get(info.sideToMove, BitOps.moveKey(move.move));
          move.value = value;
          value = table.get(info.sideToMove, CellIndexer.toIndex(move.move)) + value;
          move.value = value;

          int pieceId =
              lmr[0].get(
                  AnalyticsTracker.toPieceIndex(info.getMovingPiece(move.move)), move.move & 127)
                  * 2;
          value =
              lmr[1].get(
                      AnalyticsTracker.toPieceIndex(info.getMovingPiece(move.move)),
                      move.move & 127)
                  + pieceId
                  + value;
          move.value = value;

          value =
              lmr[3].get(
                  AnalyticsTracker.toPieceIndex(info.getMovingPiece(move.move)), move.move & 127);
          move.value = value + move.value;

          short targetSquare =
              lmr[5].get(
                  AnalyticsTracker.toPieceIndex(info.getMovingPiece(move.move)), move.move & 127);

          int adjustedRemaining = 0;
          // counterMoves counts only for ply 0 to 3 and is scaled by min(4, depth / 3): depth 9
          // gives 3, and depth 12 or more gives 4.
          if (this.ply < 4) {
            adjustedRemaining =
                counterMoves.get(
                        this.ply,
                        BitOps.moveKey(move.move))
                    * Math.min(4, this.depth / 3);
          }

          value = targetSquare + adjustedRemaining + move.value;
          move.value = value;
        } else if (info.isCapture(move.move)) {

          value =
              ((int[][]) moveData.pieceValues)[0][info.board[move.move & 127]]
                  - (info.getMovingPiece(move.move) & 63);
          move.value = value;
        } else {
          short killerScore = killer.get(info.sideToMove, BitOps.moveKey(move.move));

          value = (lmr[0].get(
                      AnalyticsTracker.toPieceIndex(info.getMovingPiece(move.move)),
                      move.move & 127)
                  * 2)
              + killerScore;

          move.value = value + (-268435456);
        }
      }
    }
  }

  // Returns the next move accepted by the filter, or 0 when none is left;
  // strategy 2 first brings the best-scored remaining move to the current index.
  public final int findMatch(int strategy, EventFilter filter) {
    int activeMove;
    while (true) {
      int poolIndex = this.index;
      if (poolIndex >= this.count) {
        return 0;
      }

      if (strategy == 2) {
        ExtMove pivot = this.moves.get(poolIndex);
        int swapIndex = this.index;

        // Selection step: the highest value from index onward is swapped into index, and ties keep
        // the earliest, so values {3, 7, 7} pick the first 7.
        for (int i = swapIndex + 1; i < this.count; i++) {
          ExtMove candidate = this.moves.get(i);

          if (candidate.value > pivot.value) {
            pivot = this.moves.get(i);
            swapIndex = i;
          }
        }

        ExtMove chosen = this.moves.get(swapIndex);
        ExtMove original = this.moves.get(this.index);

        List moveList = this.moves;
        moveList.set(swapIndex, this.moves.get(this.index));

        this.moves.set(this.index, chosen);

        Objects.toString(original);
        Objects.toString(chosen);
      }

      activeMove = this.moves.get(this.index).move;

      // The filter receives index but reads the entry itself from the selector, so the swap above
      // must happen first.
      if (activeMove != this.hashMove
          && filter.matches(this.index)) {
        break;
      }

      this.index++;
    }

    int selectedIndex = this.moves.get(this.index).move;
    // Moving index past the accepted entry is what callers rely on when they read index - 1.
    this.index++;
    return selectedIndex;
  }
}
