/*
 * Holds packed score constants and weight tables and scores one side's squares from
 * getOccupancyMask(side, 1), returning a packed total built with MathUtil.pack. evaluateSide pops
 * those squares one at a time and builds masks of enemy and friendly pieces ahead of, beside and
 * behind each square. It adds or subtracts constants depending on which of those masks are empty.
 * Along the way it rewrites the side's entries in the passed Evaluator (sums, depths, deltas,
 * highs) and adds to its total; Evaluator.evaluateDifference later reads deltas for the opposite
 * color. compute only forwards to evaluateSide.
 */
package search;

import com.google.android.gms.internal.play_billing.s0_2;

import java.util.Objects;

import math.MathUtil;
import grid.CellIndexer;
import app.util2.AppUtils;

public abstract class EvalTables {
  public static final int[] edgeBonus;
  public static final int bonusBase;
  public static final int penaltyScale;
  public static final int pressurePenalty;
  public static final int tempoPenalty;
  public static final int mobilityPenalty;
  public static final int[] typeWeights;
  /**
   * Rows are indexed by a file's distance to the nearer edge, capped at 3, and columns by the rank
   * of the side's own piece on that file; Evaluator.evaluateDifference adds these values.
   */
  public static final int[][] fileWeightsA;
  /**
   * Uses the same row indexing as fileWeightsA, but columns are the opponent's rank;
   * Evaluator.evaluateDifference subtracts these values unless the own rank is exactly one below
   * the opponent's.
   */
  public static final int[][] fileWeightsB;
  /**
   * Subtracted by opponent rank when the own rank sits directly below it; ranks 0 and 1 carry
   * zero.
   */
  public static final int[] rankWeights;
  /**
   * The first index is whether the square is attacked by the scoring side and the second whether
   * the other side attacks it, each 0 or 1.
   */
  public static final int[][] pairWeights;
  /**
   * The row is 1 when captureCheckMask has any bit and 0 otherwise; the column is currentDepth.
   */
  public static final int[][] depthWeights;
  public static final int kingPenalty;

  static {
    edgeBonus =
        new int[] {
            MathUtil.pack(-17, -6), MathUtil.pack(-9, 2), 0, 0
        };

    bonusBase = MathUtil.pack(9, 22);
    penaltyScale = MathUtil.pack(13, 51);
    pressurePenalty = MathUtil.pack(20, 7);
    tempoPenalty = MathUtil.pack(3, 15);
    mobilityPenalty = MathUtil.pack(4, 58);

    // Indexed by currentDepth, 0 to 7: a pawn may stand on the last rank without promoting.
    typeWeights = new int[] {0, 5, 7, 11, 23, 48, 87, 0};

    fileWeightsA =
        new int[][] {
            {-5, 82, 92, 54, 36, 22, 28}, {-44, 63, 33, -50, -30, -12, -62},
            {-11, 77, 22, -6, 31, 8, -45}, {-39, -12, -29, -50, -43, -68, -164}
        };

    fileWeightsB =
        new int[][] {
            {87, -288, -168, 96, 47, 44, 46}, {42, -25, 120, 45, 34, -9, 24},
            {-8, 51, 167, 35, -4, -16, -12}, {-17, -13, 100, 4, 9, -16, -31}
        };

    rankWeights =
        new int[] {
            MathUtil.pack(0, 0), MathUtil.pack(0, 0),
            MathUtil.pack(75, 78), MathUtil.pack(-8, 16),
            MathUtil.pack(-6, 10), MathUtil.pack(-6, 6),
            MathUtil.pack(0, 2)
        };

    pairWeights =
        new int[][] {
            {MathUtil.pack(-21, 10), MathUtil.pack(-7, 1)},
            {MathUtil.pack(0, -3), MathUtil.pack(9, -4)}
        };

    depthWeights =
        new int[][] {
            {5, 10, 20, 55, 55, 100, 80, 0}, {-10, 5, -10, 5, 25, 40, 30, 0}
        };

    kingPenalty = MathUtil.pack(13, 24);
  }

  /**
   * Needs evaluator.sums, deltas, highs and depths to have an entry at index side, because those
   * entries are replaced or rewritten in place.
   */
  public static int evaluateSide(
      BoardTables board, int side, Position engine, Evaluator evaluator) {
    engine.computeKey();

    // Sides are 0 and 1, so xor with 1 gives the opponent.
    int other = side ^ 1;
    int stepForward = s0_2.h(side);
    // The negated step lets the same shift and offset helpers look one row back.
    int stepBackward = -stepForward;

    Bitboard allPieces = engine.getOccupancyMask(side, 1);
    Bitboard friendlyPieces = engine.getOccupancyMask(side, 1);
    Bitboard enemyPieces = engine.getOccupancyMask(other, 1);

    Bitboard enemyPairs = BoardTables.shiftPairSimple(other, enemyPieces);

    Bitboard landingSquares = evaluator.sums[side];

    // The side's sums entry is cleared in place before the loop ors squares into it, so a previous
    // call's squares do not carry over.
    landingSquares.high = 0L;
    landingSquares.low = 0L;

    evaluator.depths[side] = 120;

    Bitboard tempA = BoardTables.shiftPair(side, friendlyPieces);
    evaluator.deltas[side] = tempA;

    Bitboard tempB = new Bitboard(tempA);
    Bitboard[] highs = evaluator.highs;
    highs[side] = tempB;

    // Counts the friendly squares whose forward shift lands on an enemy piece or an enemyPairs
    // square; this goes into evaluator.total, not the returned score.
    evaluator.total +=
        (friendlyPieces.shift(stepForward).and(enemyPieces.or(enemyPairs)).popCount());

    int totalScore = 0;
    while (allPieces.any()) {
      // popLowest removes the square it returns from allPieces, which is what ends the loop.
      int currentSquare = BoardTables.popLowest(allPieces);
      int currentDepth = AppUtils.selectScaledByFlag(side, currentSquare, engine.settings.maxRank);

      Bitboard captureCheckMask = enemyPieces.and(BoardTables.shiftKey(side, currentSquare));

      int forwardSquare = currentSquare + stepForward;
      // The forward square can fall off the board on the last row; it is tested before keyTable is
      // indexed with it.
      boolean isForwardSafe = CellIndexer.isOnBoard(forwardSquare);
      Bitboard[] keyTable = board.keyTable;
      Bitboard forwardCheckMask =
          isForwardSafe
              ? enemyPieces.and(keyTable[forwardSquare])
              : BoardTables.zeroKey();

      Bitboard retractPairs =
          BoardTables.shiftKeyOr(side, currentSquare)
              .and(BoardTables.pairKey(currentSquare))
              .or(BoardTables.shiftKey(side, currentSquare));
      Bitboard retreatCheckMask = enemyPieces.and(retractPairs);

      Bitboard totalRayMask = enemyPieces.and(board.rayBetween(side, currentSquare));

      Bitboard nextTotalRayMask;
      if (AppUtils.selectScaledByFlag(other, currentSquare, engine.settings.maxRank) > 0) {
        nextTotalRayMask = enemyPieces.and(board.rayBetween(side, forwardSquare));
      } else {
        nextTotalRayMask = BoardTables.zeroKey();
      }

      // Only look one step back when the piece is not on its first rank
      Bitboard checkStep =
          currentDepth > 0
              ? friendlyPieces.and(keyTable[currentSquare - stepForward])
              : BoardTables.zeroKey();
      // Here "backup" means a friendly piece on the square one step behind.
      boolean hasBackupSupport = checkStep.any();

      Bitboard adjacentFriends = friendlyPieces.and(BoardTables.pairKey(currentSquare));
      Bitboard startingRankKey = adjacentFriends.and(BoardTables.rowMaskAt(currentSquare / 12));

      Bitboard oldRankLanding;
      if (currentDepth > 0) {
        oldRankLanding =
            adjacentFriends.and(BoardTables.rowMaskAt((currentSquare - stepForward) / 12));
      } else {
        oldRankLanding = BoardTables.zeroKey();
      }

      // pressurePenalty applies when backup exists and no friendly piece stands one step behind an
      // enemy piece or an enemy pair square.
      if (hasBackupSupport
          && !friendlyPieces
              .and(enemyPieces.or(BoardTables.shiftPair(other, enemyPieces)).shift(stepBackward))
              .any()) {
        totalScore -= pressurePenalty;
      }

      int isPromoteAllowed;
      // The flag is set only when the forward square is on the board, no adjacent friend is in
      // shiftKeyOr(other, forwardSquare), and the retreat and forward masks share a bit.
      if (CellIndexer.isOnBoard(forwardSquare)
          && !adjacentFriends.and(BoardTables.shiftKeyOr(other, forwardSquare)).any()
          && retreatCheckMask.and(forwardCheckMask).any()) {
        isPromoteAllowed = 1;
      } else {
        isPromoteAllowed = 0;
      }

      // When neither the flag nor an enemy piece ahead applies, the squares in both shiftKeyOr and
      // pairKey of this square are added to the side's highs entry.
      if (isPromoteAllowed == 0 && !forwardCheckMask.any()) {
        highs[side].orAssign(
            BoardTables.shiftKeyOr(side, currentSquare).and(BoardTables.pairKey(currentSquare)));
      }

      boolean totalMobilityEmpty;

      // The flag stays false only when all three grouped tests hold; if any one fails, the square
      // counts as having empty mobility.
      if (retreatCheckMask.xor(totalRayMask).any()
          && (retreatCheckMask.xor(nextTotalRayMask).any()
              || startingRankKey.popCount() < nextTotalRayMask.popCount())
          && (!retreatCheckMask.equals(forwardCheckMask)
              || currentDepth < 4
              || !oldRankLanding.shift(stepForward).and(enemyPieces.or(enemyPairs).not()).any())) {
        totalMobilityEmpty = false;
      } else {
        totalMobilityEmpty = true;
      }

      // Because & binds tighter than &&, the flag and the no-friend-ahead test are combined first,
      // and both are always evaluated.
      if (totalMobilityEmpty & !BoardTables.shiftKey(side, currentSquare).and(friendlyPieces).any()
          && CellIndexer.isOnBoard(forwardSquare)
          && !engine.settings.noPromotion) {
        Bitboard[] bitboardArray = evaluator.sums;
        bitboardArray[side].orAssign(keyTable[currentSquare]);
        Objects.toString(bitboardArray[side]);
      }

      boolean hasStructure = oldRankLanding.or(startingRankKey).any();
      int penaltyBase = penaltyScale;
      if (hasStructure && !engine.settings.noPromotion) {
        int[] weights = EvalTables.typeWeights;
        // currentDepth indexes an 8-entry table here, 0 to 7.
        int mobilityScore = weights[currentDepth];

        // With a friend on the same row and no capture threat the factor is 1 + 2 - 0 = 3, so at
        // depth 3 the score is 3 × 11 = 33; at depth 1 in aggressive mode it is 3 × 5 × 3 = 45.
        int baseScore =
            ((startingRankKey.any() ? 1 : 0) + 2 - (captureCheckMask.any() ? 1 : 0))
                * mobilityScore
                * (currentDepth == 1 && engine.settings.aggressiveMode ? 3 : 1);

        // Each friend on the row behind adds 22, so two such friends and a baseScore of 33 give
        // 77.
        int selectedScore = oldRankLanding.popCount() * 22 + baseScore;

        // When the side's type-1 count exceeds a quarter of the blocker count, the score is
        // replaced: two supporting friends, no capture threat and depth 3 give 2 ×
        // depthWeights[0][3] = 110.
        if (engine.getCountOf(side, 1) > engine.getBlockerMask(board).popCount() / 4) {
          int counterState = oldRankLanding.or(startingRankKey).popCount();

          int flipped = captureCheckMask.any() ? 1 : 0;
          selectedScore = counterState * EvalTables.depthWeights[flipped][currentDepth];
        }

        // The second packed part grows with depth. A selectedScore of 110 at depth 3 gives 1 × 110
        // / 4 = 27, and at depth 1 it gives -27.
        totalScore += MathUtil.pack(selectedScore, (currentDepth - 2) * selectedScore / 4);

        int unusedWeight = weights[currentDepth];
        allPieces.toString();
        friendlyPieces.toString();
        BoardTables.pairKey(currentSquare).toString();
        adjacentFriends.toString();
        oldRankLanding.toString();
        BoardTables.rowMaskAt((currentSquare - stepForward) / 12).toString();
        oldRankLanding.popCount();
      } else {
        boolean hasNeighbours = adjacentFriends.any();
        int kingWeight = EvalTables.kingPenalty;
        if (!hasNeighbours) {
          int penalty;
          if (captureCheckMask.any()
              && (friendlyPieces.and(BoardTables.shiftKey(other, currentSquare)).any()
                  && !enemyPieces.and(BoardTables.pairKey(currentSquare)).any())) {
            // forcedMode triples the penalty; otherwise the factor is 1.
            penalty = ((engine.settings.forcedMode ? 1 : 0) * 2 + 1) * penaltyBase;
          } else {
            int isolatedPenalty = ((engine.settings.forcedMode ? 1 : 0) * 2 + 1) * tempoPenalty;
            // kingPenalty is added only when captureCheckMask is empty.
            penalty = kingWeight * (!captureCheckMask.any() ? 1 : 0) + isolatedPenalty;
          }
          totalScore -= penalty;
        } else if (isPromoteAllowed != 0) {
          int penalty = kingWeight * (!captureCheckMask.any() ? 1 : 0);
          // bonusBase is subtracted on this path whatever the file test gives; kingPenalty is
          // included only when the file test yields 1 and there is no capture threat.
          totalScore -=
              (BoardTables.FIRST_FILE
                          .or(BoardTables.LAST_FILE)
                          .and(keyTable[currentSquare])
                          .not()
                          .any()
                      ? 1
                      : 0)
                  * penalty
                  + bonusBase;
        }
      }

      // With no friend on the row behind, a true hasMultiple on the ray costs mobilityPenalty, and
      // backup support costs penaltyScale.
      if (!oldRankLanding.any()) {
        totalScore -=
            (BoardTables.hasMultiple(totalRayMask) ? 1 : 0) * mobilityPenalty
                + penaltyBase * (hasBackupSupport ? 1 : 0);
      }

      // Depths 4 to 7 index edgeBonus, where only 4 and 5 score; the decrement affects only this
      // iteration.
      if (forwardCheckMask.any() && currentDepth >= 4) {
        currentDepth -= 4;
        totalScore += EvalTables.edgeBonus[currentDepth];
      }
    }

    // The whole packed total is doubled when getCountOf reports the same number for types 0 and 1.
    if (engine.getCountOf(side, 0) == engine.getCountOf(side, 1)) {
      totalScore *= 2;
    }

    return totalScore;
  }

  /** Where the pawn entries of a position start; the table is looked up by key alone. */
  public static final int OFFSET = 0;

  /**
   * Delegates to evaluateSide with the same arguments and returns its result unchanged.
   */
  public static int compute(BoardTables board, int side, Position engine, Evaluator evaluator) {
    return evaluateSide(board, side, engine, evaluator);
  }
}
