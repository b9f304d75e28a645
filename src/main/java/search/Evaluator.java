/*
 * Holds per-color bitboard and score arrays filled by EvalTables.evaluateSide and scores the three
 * files around a square from the nearest pieces found on them. evaluateDifference masks the side's
 * own pieces with the inverse of deltas for the other color, so evaluateSide must already have run
 * for that color. evaluateShelter only forwards to evaluateDifference.
 */
package search;

import math.MathUtil;
import app.core.ArrayUtil;
import app.util2.AppUtils;

public final class Evaluator {
  public Bitboard[] sums;
  public Bitboard[] deltas;
  public Bitboard[] highs;
  public int[] counts;
  public int[] scores;
  public int[] depths;
  public int[] weights;
  public int total;
  public long key;

  /**
   * Starts from pack(5, 5). For each of the three files around the square, it adds the own-piece
   * weight and subtracts either a rankWeights entry or the opponent weight. It finally subtracts
   * pairWeights according to which sides attack the square.
   */
  public final int evaluateDifference(
      BoardTables board, int side, Position engine, int square) {
    int other = side ^ 1;
    Bitboard shiftResult = engine.getSquarePairMask(1, 19);

    Bitboard shiftedMask = BoardTables.shiftKeyOr(other, square);

    Bitboard gate = shiftResult.and(shiftedMask.not());

    Bitboard[] occupancy = engine.occupancy;
    Bitboard deltaFiltered = this.deltas[other].not();

    Bitboard ownGate = gate.and(occupancy[side].and(deltaFiltered));

    Bitboard oppGate = gate.and(occupancy[other]);

    int acc = MathUtil.pack(5, 5);
    // Clamping keeps the three-file window inside the board: file 0 becomes 1, so files 0 to 2 are
    // scanned.
    int clamped = ArrayUtil.clamp(square % 12, 1, engine.settings.fileCount - 1);

    for (int s = clamped - 1; s <= clamped + 1; ++s) {
      Bitboard fileMask = BoardTables.FIRST_FILE;

      Bitboard ownOnFile = ownGate.and(fileMask.shiftLeft(s));
      int ownRank =
          ownOnFile.any()
              ? AppUtils.selectScaledByFlag(
                  side, BoardTables.bitIndex(other, ownOnFile), engine.settings.maxRank)
              : 0;

      Bitboard oppOnFile = oppGate.and(fileMask.shiftLeft(s));
      int oppRank =
          oppOnFile.any()
              ? AppUtils.selectScaledByFlag(
                  side, BoardTables.bitIndex(other, oppOnFile), engine.settings.maxRank)
              : 0;

      // pos is the distance to the nearer edge, capped at 3; with fileCount 8, s = 6 gives min(6,
      // 2) = 2.
      int pos = Math.min(Math.min(s, engine.settings.fileCount - s), 3);

      int v = 0;
      if (pos < EvalTables.fileWeightsA.length) {
        int[] ownRow = EvalTables.fileWeightsA[pos];
        // An ownRank past the row length scores 0 instead of throwing.
        v = ownRank < ownRow.length ? ownRow[ownRank] : 0;
      }

      int score = MathUtil.pack(v, 0);

      // aggressiveMode doubles the own weight when ownRank is 0 or 1.
      int factor = 1 + (engine.settings.aggressiveMode && ownRank <= 1 ? 1 : 0);

      engine.prepare();

      acc += factor * score;

      // When the own rank sits directly below the opponent's, rankWeights replaces the
      // fileWeightsB term: ownRank 1 and oppRank 2 subtract rankWeights[2].
      if (ArrayUtil.isValid(ownRank) && ownRank == oppRank - 1) {

        int adj = oppRank >= EvalTables.rankWeights.length ? 0 : EvalTables.rankWeights[oppRank];

        acc -= adj;
      } else {
        v = 0;
        if (pos < EvalTables.fileWeightsB.length) {
          int[] oppRow = EvalTables.fileWeightsB[pos];
          v = oppRank < oppRow.length ? oppRow[oppRank] : 0;
        }
        acc -= MathUtil.pack(v, 0);
      }
    }

    int attackedBySide = engine.isSquareAttacked(board, side, square) ? 1 : 0;
    // Not attacked by either side subtracts pairWeights[0][0]; attacked only by side subtracts
    // pairWeights[1][0].
    acc -= EvalTables.pairWeights[attackedBySide][engine.isSquareAttacked(board, other, square) ? 1 : 0];

    return acc;
  }

  // The same arrays under the names the evaluation reads; MiscProvider, which makes the entries,
  // sets all names: passed pawns, pawn attacks and their span, the king squares, castling rights
  // and shelter scores cached per color.
  public Bitboard[] firstTable;
  public Bitboard[] secondTable;
  public Bitboard[] thirdTable;
  public int[] offsets;
  public int[] lengths;
  public Bitboard[] masks;
  public Bitboard[] passedPawns;
  public Bitboard[] pawnAttacks;
  public Bitboard[] pawnAttacksSpan;
  public int[] kingSquares;
  public int[] castlingCache;
  public int[] shelterScores;

  public final int evaluateShelter(BoardTables board, int side, Position engine, int square) {
    return evaluateDifference(board, side, engine, square);
  }
}
