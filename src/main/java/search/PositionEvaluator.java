/*
 * Computes a static evaluation of a Position as one clamped integer, with tables of packed pairs
 * built once in the static initializer. evaluate wraps the position in a BoardEvaluator and starts
 * from the board score, a context bias and the score of a pawn-hash CacheEntry keyed by
 * zobristHigh. It then adds the side 0 minus side 1 scores of a material-hash Evaluator entry
 * keyed by zobristLow. Both entries are attached to the evaluator before any piece, mobility,
 * attack, king or pawn term runs. Two lazy cutoffs can jump straight to finalizeScore. The total
 * is then scaled by the draw counter and clamped, and is returned after a walk over squares,
 * castling rights and state whose fetched values are not kept.
 */
package search;

import app.core.ArrayUtil;

import cells.CellMath;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import grid.CellIndexer;

import cache.SizedCache;

import java.util.Objects;

import java.util.Iterator;
import java.util.TreeSet;

import app.game.LeaderboardScreenData;

import games.client.LoggingCall;

import math.MathUtil;

import board.ChessBoard;

import app.ui.MiscProvider;

public abstract class PositionEvaluator {
    public static final int[] EMPTY = {};
    public static final int[][] UNPACKED_PAIRS;
    public static final int[][] PACKED_COUNT_TABLES;
    public static final int PAIR_150_200;
    public static final int PAIR_10_10;
    public static final int[] PADDED_SIX;
    public static final int[] PAIRS_8_9_6_9;
    public static final int[] PAIRS_57_38_31_24;
    public static final int[] SIX_PAIR_TABLE;
    public static final int[] PADDED_PAIR_TABLE;
    public static final int PAIR_1_10;
    public static final int PAIR_24_0;
    public static final int PAIR_4_5;
    public static final int PAIR_8_0;
    public static final int PAIR_69_36;
    public static final int PAIR_16_11;
    public static final int PAIR_45_0;
    public static final int PAIR_18_3;
    public static final int PAIR_11_8;
    public static final int PAIR_17_95;
    public static final int PAIR_31_22;
    public static final int PAIR_7_7;
    public static final int PAIR_16_0;
    public static final int PAIR_60_18;
    public static final int PAIR_24_89;
    public static final int PAIR_48_39;
    public static final int PAIR_173_94;
    public static final int PAIR_55_13;
    public static final int PAIR_14_0;
    public static final int PAIR_56_15;
    public static final int PAIR_2_6;
    public static final int PAIR_0_10;
    public static final int PAIR_20_20;
    public static final int[] SEVEN_PAIR_TABLE;
    public static final int PAIR_10_5;
    public static final int[] PAIRS_19_6_47_26;

    static {
        // Packed pair of zeros placed at index 0 of SIX_PAIR_TABLE, SEVEN_PAIR_TABLE and the
        // source table of PADDED_PAIR_TABLE.
        int zero = MathUtil.pack(0, 0);
        // Row 0 is empty and rows 1 to 6 hold raw two-element int pairs, unlike the other tables
        // here, which hold values passed through MathUtil.pack.
        UNPACKED_PAIRS = new int[][]{new int[0], {600, 600}, {803, 1292}, {639, 974}, {1087, 1878}, {759, 1132}, {600, 900}};
        // Four rows of packed pairs with lengths 9, 14, 15 and 28; an index into a row must stay
        // below that row's length.
        PACKED_COUNT_TABLES = new int[][]{{MathUtil.pack(-62, -79), MathUtil.pack(-53, -57), MathUtil.pack(-12, -31), MathUtil.pack(-3, -17), MathUtil.pack(3, 7),
                MathUtil.pack(12, 13), MathUtil.pack(21, 16), MathUtil.pack(28, 21), MathUtil.pack(37, 26)},
                {MathUtil.pack(-47, -59), MathUtil.pack(-20, -25), MathUtil.pack(14, -8), MathUtil.pack(29, 12), MathUtil.pack(39, 21),
                MathUtil.pack(53, 40), MathUtil.pack(53, 56), MathUtil.pack(60, 58), MathUtil.pack(62, 65), MathUtil.pack(69, 72),
                MathUtil.pack(78, 78), MathUtil.pack(83, 87), MathUtil.pack(91, 88), MathUtil.pack(96, 98)},
                {MathUtil.pack(-60, -82), MathUtil.pack(-24, -15), MathUtil.pack(0, 17), MathUtil.pack(3, 43), MathUtil.pack(4, 72),
                MathUtil.pack(14, 100), MathUtil.pack(20, 102), MathUtil.pack(30, 122), MathUtil.pack(41, 133), MathUtil.pack(41, 139),
                MathUtil.pack(41, 153), MathUtil.pack(45, 160), MathUtil.pack(57, 165), MathUtil.pack(58, 170), MathUtil.pack(67, 175)},
                {MathUtil.pack(-29, -49), MathUtil.pack(-16, -29), MathUtil.pack(-8, -8), MathUtil.pack(-8, 17), MathUtil.pack(18, 39),
                MathUtil.pack(25, 54), MathUtil.pack(23, 59), MathUtil.pack(37, 73), MathUtil.pack(41, 76), MathUtil.pack(54, 95),
                MathUtil.pack(65, 95), MathUtil.pack(68, 101), MathUtil.pack(69, 124), MathUtil.pack(70, 128), MathUtil.pack(70, 132),
                MathUtil.pack(70, 133), MathUtil.pack(71, 136), MathUtil.pack(72, 140), MathUtil.pack(74, 147), MathUtil.pack(76, 149),
                MathUtil.pack(90, 153), MathUtil.pack(104, 169), MathUtil.pack(105, 171), MathUtil.pack(106, 171), MathUtil.pack(112, 178),
                MathUtil.pack(114, 185), MathUtil.pack(114, 187), MathUtil.pack(119, 221)}};
        PAIR_150_200 = MathUtil.pack(150, 200);
        PAIR_10_10 = MathUtil.pack(10, 10);
        int[] source = {MathUtil.pack(3, 8), MathUtil.pack(3, 9), MathUtil.pack(2, 7), MathUtil.pack(2, 6)};
        // Copies the four source pairs and fills indices 4 and 5 with 0, so lookups up to index 5
        // stay in bounds.
        int[] padded = new int[6];
        for (int idx = 0; idx < 6; idx++) {
            padded[idx] = idx < 4 ? source[idx] : 0;
        }
        PADDED_SIX = padded;
        PAIRS_8_9_6_9 = new int[]{MathUtil.pack(8, 9), MathUtil.pack(6, 9)};
        PAIRS_57_38_31_24 = new int[]{MathUtil.pack(57, 38), MathUtil.pack(31, 24)};
        SIX_PAIR_TABLE = new int[]{zero, MathUtil.pack(5, 32), MathUtil.pack(55, 41), MathUtil.pack(77, 56), MathUtil.pack(89, 119), MathUtil.pack(79, 162)};
        int[] table = {zero, MathUtil.pack(3, 44), MathUtil.pack(37, 68), MathUtil.pack(42, 60), MathUtil.pack(0, 39), MathUtil.pack(58, 43)};
        // A 64-entry table whose first six entries come from table while entries 6 to 63 hold
        // plain 0, so any index from 0 to 63 is in bounds.
        int[] paddedTable = new int[64];
        for (int idx = 0; idx < 64; idx++) {
            paddedTable[idx] = idx < 6 ? table[idx] : 0;
        }
        PADDED_PAIR_TABLE = paddedTable;
        PAIR_1_10 = MathUtil.pack(1, 10);
        PAIR_24_0 = MathUtil.pack(24, 0);
        PAIR_4_5 = MathUtil.pack(4, 5);
        PAIR_8_0 = MathUtil.pack(8, 0);
        PAIR_69_36 = MathUtil.pack(69, 36);
        PAIR_16_11 = MathUtil.pack(16, 11);
        PAIR_45_0 = MathUtil.pack(45, 0);
        PAIR_18_3 = MathUtil.pack(18, 3);
        PAIR_11_8 = MathUtil.pack(11, 8);
        PAIR_17_95 = MathUtil.pack(17, 95);
        PAIR_31_22 = MathUtil.pack(31, 22);
        PAIR_7_7 = MathUtil.pack(7, 7);
        PAIR_16_0 = MathUtil.pack(16, 0);
        PAIR_60_18 = MathUtil.pack(60, 18);
        PAIR_24_89 = MathUtil.pack(24, 89);
        PAIR_48_39 = MathUtil.pack(48, 39);
        PAIR_173_94 = MathUtil.pack(173, 94);
        PAIR_55_13 = MathUtil.pack(55, 13);
        PAIR_14_0 = MathUtil.pack(14, 0);
        PAIR_56_15 = MathUtil.pack(56, 15);
        PAIR_2_6 = MathUtil.pack(2, 6);
        PAIR_0_10 = MathUtil.pack(0, 10);
        PAIR_20_20 = MathUtil.pack(20, 20);
        SEVEN_PAIR_TABLE = new int[]{zero, MathUtil.pack(7, 27), MathUtil.pack(16, 32), MathUtil.pack(17, 40), MathUtil.pack(64, 71), MathUtil.pack(170, 174), MathUtil.pack(278, 262)};
        PAIR_10_5 = MathUtil.pack(10, 5);
        PAIRS_19_6_47_26 = new int[]{MathUtil.pack(19, 6), MathUtil.pack(47, 26)};
    }

    /**
     * Each call builds a fresh BoardEvaluator, and board is that evaluator's view of ctx.
     * search.record is called only while search.enabled is true, and timer only supplies the tag
     * that the lazy cutoffs compare with chess. model and renderer feed the table computations and
     * term methods, and rowStack reaches only finalizeScore.
     */
    public static int evaluate(BoardTables model, ChessBoard renderer, Accumulator rowStack, LeaderboardScreenData search, LoggingCall timer, Position ctx) {
        BoardEvaluator ev = new BoardEvaluator(ctx);
        int[][] weights = ScoreWeights.QUADRATIC_WEIGHTS;
        Position board = ev.board;
        // Pawn hash entry, rebuilt when the stored key differs
        long pawnKey = board.state.zobristHigh;
        SizedCache pawnTable = board.context.smallCache;
        // The slot is the key masked with size - 1, which reaches every slot only when size is a
        // power of two.
        int pawnSlot = (int) (pawnTable.size - 1 & pawnKey);
        Object[] pawnEntries = (Object[]) pawnTable.entries;
        Object pawnFound = pawnEntries[pawnSlot];
        // An empty slot is filled once from the table's factory, so later calls whose keys land on
        // the same slot reuse and overwrite that object.
        if (pawnFound == null) {
            pawnFound = ((MiscProvider) pawnTable.factory).get();
            pawnEntries[pawnSlot] = pawnFound;
        }
        CacheEntry entry = (CacheEntry) pawnFound;
        int previousScore = entry.score;
        // A key mismatch means the slot holds another position, so every derived field is reset
        // and recomputed; on a match the stored score is reused unchanged.
        if (entry.key != pawnKey) {
            entry.key = 0L;
            entry.score = 0;
            entry.age = 0;
            entry.extra = 0;
            byte[] data = entry.data;
            // data must hold at least two bytes; both are zeroed here and then set to 64 once the
            // new key is stored.
            for (int idx = 0; idx < 2; idx++) {
                data[idx] = 0;
            }
            entry.key = pawnKey;
            data[1] = 64;
            data[0] = 64;
            int whiteMaterial = board.nonPawnMaterial(0);
            // The combined non-pawn material of both sides is clamped to 3915..15258 before either
            // branch uses it.
            int material = ArrayUtil.clamp(board.nonPawnMaterial(1) + whiteMaterial, 3915, 15258);
            BoardConfig settings = board.settings;
            if (!settings.usesHand) {
                board.verify();
                // Maps the clamped material linearly onto 0..128, since 15258 - 3915 = 11343; for
                // example, material 9586 gives 5671 * 128 / 11343 = 63.
                entry.age = (short) ((material - 3915) * 128 / 11343);
            } else {
                // With hands, each configured piece type adds both sides' hand counts times that
                // type's value from row 0 of renderer.pieceValues, looked up with the side 0 piece
                // code from CellMath.makePiece.
                int handValue = 0;
                for (Integer type : settings.pieceTypes) {
                    int pieceType = type;
                    int[][] hand = board.handCounts;
                    handValue = (hand[0][pieceType] + hand[1][pieceType]) * ((int[][]) renderer.pieceValues)[0][CellMath.makePiece(0, pieceType)] + handValue;
                }
                int total = material + handValue;
                // age is the board material's share of total in 128ths, and Math.max keeps the
                // divisor at least 1 if total is zero or negative. Example: material 6000 and
                // handValue 2000 give 6000 * 128 / 8000 = 96.
                entry.age = (short) (material * 128 / Math.max(total, 1));
                int whitePieces = board.pieceCount(0, 0);
                int pieces = board.pieceCount(1, 0) + whitePieces;
                // The piece count of both colors is multiplied by countFor(1) * 126 plus total.
                // The product is then divided by the number of board squares, (maxRank + 1) *
                // (maxFile + 1), so an 8 by 8 board divides it by 64.
                int weighted = (board.countFor(1) * 126 + total) * pieces;
                BoardConfig size = board.settings;
                int files = size.maxFile + 1;
                entry.extra = weighted / ((size.maxRank + 1) * files);
            }
            // Per side: a pair of type 3, then the counts of types 1 to 5.
            int[][] counts = {{board.count(0, 3) > 1 ? 1 : 0, board.count(0, 1), board.count(0, 2), board.count(0, 3), board.count(0, 4), board.count(0, 5)},
                    {board.count(1, 3) > 1 ? 1 : 0, board.count(1, 1), board.count(1, 2), board.count(1, 3), board.count(1, 4), board.count(1, 5)}};
            // The cached score is side 0's computeScore minus side 1's, both built from the same
            // counts table, reduced with MathUtil.roundShift by 16.
            entry.score = MathUtil.roundShift(ScoreWeights.computeScore(board, counts, 0) - ScoreWeights.computeScore(board, counts, 1), 16);
        }
        // Attaching the entry here lets the lazy path and the full path both read it through
        // ev.cache.
        ev.cache = entry;
        int score = board.score;
        if (search.enabled) search.record("", String.valueOf(score));
        // Whenever ev.phase has any bit set, the board score goes into trace row 64 even with
        // tracing off, so search.traceSlots needs at least 65 rows of two or more ints.
        if (ArrayUtil.isNonZero(CellMath.bitCount(ev.phase))) {
            int[] slot = ((int[][]) search.traceSlots)[64];
            slot[0] = score;
            slot[1] = 0;
        }
        // The running score starts from the cached pawn-entry score, the context bias and the
        // board score.
        int evalScore = ev.cache.score + board.context.bias + score;
        boolean tracing = search.enabled;
        if (tracing) search.record("", String.valueOf(evalScore));
        // Material entry, rebuilt when the stored key differs
        int offset = EvalTables.OFFSET;
        long materialKey = board.state.zobristLow;
        SizedCache materialTable = board.context.largeCache;
        int materialSlot = (int) (materialTable.size - 1 & materialKey);
        Object[] materialEntries = (Object[]) materialTable.entries;
        Object materialFound = materialEntries[materialSlot];
        if (materialFound == null) {
            materialFound = ((MiscProvider) materialTable.factory).get();
            materialEntries[materialSlot] = materialFound;
        }
        Evaluator materialEntry = (Evaluator) materialFound;
        long storedKey = materialEntry.key;
        Bitboard[] masks = materialEntry.masks;
        // The material entry is reused only when its key matches and squareBits[19] has no bit
        // set; otherwise it is rebuilt, even on a matching key.
        if (storedKey == materialKey && !board.squareBits[19].any()) {
            Objects.toString(masks[0]);
            Objects.toString(masks[1]);
        } else {
            materialEntry.key = materialKey;
            // total is cleared before both colors are computed into this entry, and scores[0] and
            // scores[1] then hold side 0 and side 1.
            materialEntry.total = 0;
            int whiteScore = EvalTables.compute(model, 0, board, materialEntry);
            int[] scores = materialEntry.scores;
            scores[0] = whiteScore;
            scores[1] = EvalTables.compute(model, 1, board, materialEntry);
            Objects.toString(masks[0]);
            Objects.toString(masks[1]);
        }
        // params and material refer to the same entry object.
        ev.material = ev.params = materialEntry;
        Objects.toString(masks[0]);
        Objects.toString(ev.material.masks[1]);
        int[] materialScores = ev.material.scores;
        evalScore = materialScores[0] - materialScores[1] + evalScore;
        if (tracing) search.record("", String.valueOf(evalScore));
        Objects.toString(ev.material.masks[0]);
        Objects.toString(ev.material.masks[1]);
        // Lazy evaluation cutoff
        if (BoardEvaluator.isLazyCutoff(evalScore, 1565, board) && timer.tag.equals("chess")) {
            evalScore = ev.finalizeScore(model, renderer, rowStack, evalScore);
        } else {
            // Every attack bitboard is cleared before initSide fills them for side 0 and then side
            // 1, so the terms below start from empty attack sets.
            for (Bitboard[] s : ev.attacksByPiece) {
                for (Bitboard bb : s) {
                    bb.high = 0L;
                    bb.low = 0L;
                }
            }
            ev.initSide(model, search, 0);
            ev.initSide(model, search, 1);
            Objects.toString(ev.material.masks[0]);
            Objects.toString(ev.material.masks[1]);
            // Copying the piece types into a TreeSet visits each one once, in ascending order.
            // Types 19, 1 and 63 get no piece term, and every other type adds side 0's term minus
            // side 1's.
            for (Iterator iterator = new TreeSet<>(board.settings.pieceTypes).iterator(); iterator.hasNext();) {
                Integer type = (Integer) iterator.next();
                int pt = type;
                if (pt != 19 && pt != 1 && pt != 63) {
                    int who = ev.pieceTerm(model, renderer, 0, pt);
                    int opp = ev.pieceTerm(model, renderer, 1, pt);
                    evalScore = who - opp + evalScore;
                    if (tracing) search.record("sv-pieces-white-" + pt, String.valueOf(who));
                    if (tracing) search.record("sv-pieces-black-" + pt, String.valueOf(opp));
                }
            }
            if (tracing) search.record("", String.valueOf(evalScore));
            Objects.toString(ev.material.masks[0]);
            Objects.toString(ev.material.masks[1]);
            BoardConfig settings = board.settings;
            // Mobility scores are added only when mobilityEnabled is set; they iterate
            // settings.pieceTypes in its own order and skip no type.
            if (settings.mobilityEnabled) {
                for (Integer type : settings.pieceTypes) {
                    int pt = type;
                    evalScore += ev.mobilityScore(model, 0, pt) - ev.mobilityScore(model, 1, pt);
                }
            }
            if (tracing) search.record("", String.valueOf(evalScore));
            Objects.toString(ev.material.masks[0]);
            Objects.toString(ev.material.masks[1]);
            int[] mobility = ev.mobility;
            // mobilityDiff is captured as an int before prepare and allAttacks run, so any later
            // change they make to ev.mobility is not counted.
            int mobilityDiff = mobility[0] - mobility[1];
            BoardConfig flags = board.settings;
            // The multiplier is 1, plus one for usesHand and one for altImbalance, so it ranges
            // from 1 to 3; with both set, a mobility edge of 10 adds 30.
            int multiplier = (flags.usesHand ? 1 : 0) + 1 + (flags.altImbalance ? 1 : 0);
            board.prepare();
            Objects.toString(ev.material.masks[0]);
            Objects.toString(ev.material.masks[1]);
            int whiteMobility = mobility[0];
            int blackMobility = mobility[1];
            evalScore = ev.allAttacks(model, 0) - ev.allAttacks(model, 1) + (multiplier * mobilityDiff + evalScore);
            if (tracing) search.record("", String.valueOf(evalScore));
            Objects.toString(ev.material.masks[0]);
            Objects.toString(ev.material.masks[1]);
            Objects.toString(ev.material.masks[0]);
            Objects.toString(ev.material.masks[1]);
            // King safety and king pressure each enter as side 0's value minus side 1's.
            int kingSafety = ev.kingSafety(model, renderer, 0) - ev.kingSafety(model, renderer, 1);
            evalScore = ev.kingPressure(model, renderer, 0) + kingSafety - ev.kingPressure(model, renderer, 1) + evalScore;
            if (tracing) search.record("", String.valueOf(evalScore));
            Objects.toString(ev.material.masks[0]);
            Objects.toString(ev.material.masks[1]);
            // Lazy cutoff after first pass
            if (BoardEvaluator.isLazyCutoff(evalScore, 1102, board) && timer.tag.equals("chess")) {
                evalScore = ev.finalizeScore(model, renderer, rowStack, evalScore);
            } else {
                // Passed-pawn and threat terms run before finalizeScore only when neither cutoff
                // applies.
                evalScore = ev.passedPawnScore(model, renderer, 0) - ev.passedPawnScore(model, renderer, 1) + evalScore;
                if (tracing) search.record("", String.valueOf(evalScore));
                evalScore = ev.threatBonus(model, 0) - ev.threatBonus(model, 1) + evalScore;
                if (tracing) search.record("", String.valueOf(evalScore));
                evalScore = ev.finalizeScore(model, renderer, rowStack, evalScore);
            }
        }
        // Scale toward zero as the move counter approaches the draw limit
        if (ArrayUtil.isNonZero(ctx.settings.drawMoves)) {
            int draw = ctx.settings.drawMoves * 2;
            evalScore = (draw - ctx.state.epSquare) * evalScore / draw;
            if (ArrayUtil.isNonZero(0)) {
                evalScore += 0 / (Math.max(ctx.settings.drawMoves * 2 - ctx.state.epSquare, 1) * 10);
            }
        }
        ctx.verify();
        // result is clamped to -31507..31507 here and is not changed again before it is returned.
        int result = ArrayUtil.clamp(evalScore, -31507, 31507);
        ctx.computeKey();
        // Walks the board rank by rank; the piece characters read are not kept
        for (int rank = ctx.settings.maxRank; rank >= 0; rank--) {
            for (int file = 0; file <= ctx.settings.maxFile; file++) {
                // The inner loop skips empty squares and can run past maxFile, which is why the
                // bounds check below is needed; the outer loop's increment then steps past the
                // square just read.
                while (file <= ctx.settings.maxFile && ctx.isEmpty(CellIndexer.index(file, rank))) {
                    file++;
                }
                if (file <= ctx.settings.maxFile) {
                    int square = CellIndexer.index(file, rank);
                    int[] promoted = ctx.flags;
                    // A nonzero entry in ctx.flags picks the character by that value instead of by
                    // the piece on the square.
                    if (ArrayUtil.isNonZero(promoted[square])) {
                        ctx.settings.pieceChars.charAt(promoted[CellIndexer.index(file, rank)]);
                    } else {
                        String chars = ctx.settings.pieceChars;
                        int at = CellIndexer.index(file, rank);
                        chars.charAt(ctx.squares[at]);
                        // Only hand variants also call isPawnOn, and only for occupied squares
                        // with no flag value.
                        if (ctx.settings.usesHand) {
                            ctx.isPawnOn(model, CellIndexer.index(file, rank));
                        }
                    }
                }
            }
        }
        if (ctx.settings.mobilityEnabled) {
            if ("" == "-") {
                UnmodifiableListIterator colors = ImmutableList.of(0, 1).listIterator(0);
                while (colors.hasNext()) {
                    int color = (Integer) colors.next();
                    for (int count = 63; count >= 1; count--) {
                        String symbol = String.valueOf(ctx.settings.pieceChars.charAt(CellMath.makePiece(color, count)));
                        MathUtil.expect(ctx.handCounts[color][count], symbol);
                    }
                }
            }
        }
        // Castling rights are tested with the single bits 1, 2, 4 and 8 and the masks 3, 12 and
        // 15; the squares fetched are not kept.
        if (ctx.customCastling && ctx.hasCastlingRight(3) && ctx.castlingPath(0, ctx.settings.castlingFiles).and(BoardTables.squareBit(ctx.kingSquare(0))).bitCount() > 1) {
            int rookSquare = ctx.state.castlingKingSquare[0];
        }
        boolean rightOne = ctx.hasCastlingRight(1);
        int[] castleSquares = ctx.kingSquares;
        if (rightOne && ctx.customCastling) {
            int rookSquare = castleSquares[1];
        }
        if (ctx.hasCastlingRight(2) && ctx.customCastling) {
            int rookSquare = castleSquares[2];
        }
        if (ctx.customCastling && ctx.hasCastlingRight(12) && ctx.castlingPath(1, ctx.settings.castlingFiles).and(BoardTables.squareBit(ctx.kingSquare(1))).bitCount() > 1) {
            int rookSquare = ctx.state.castlingKingSquare[1];
        }
        if (ctx.hasCastlingRight(4) && ctx.customCastling) {
            int rookSquare = castleSquares[4];
        }
        if (ctx.hasCastlingRight(8) && ctx.customCastling) {
            int rookSquare = castleSquares[8];
        }
        ctx.hasCastlingRight(15);
        // With checkers present, only isDrawish is consulted; otherwise a square name is built
        // from gamePly unless gamePly equals 120.
        if (ArrayUtil.isNonZero(ctx.state.checkerCount)) {
            if (!ctx.isDrawish()) {
                int checkers = ctx.state.checkerCount;
            }
        } else if (ctx.state.gamePly != 120) {
            // Square name of the en passant target
            StringBuilder builder = new StringBuilder(" ");
            int ep = ctx.state.gamePly;
            // gamePly is split into rows of 12: ep % 12 picks the file letter counting from a, and
            // ep / 12 the rank. Ranks below 9 print one digit and higher ones two; for example, 27
            // gives d3 and 110 gives c10.
            int rank = ep / 12;
            String squareName;
            if (rank < 9) {
                squareName = String.valueOf((char) (ep % 12 + 97)) + String.valueOf((char) (rank % 10 + 49));
            } else {
                String fileName = String.valueOf((char) (ep % 12 + 97));
                int rankNumber = rank + 1;
                squareName = fileName + String.valueOf((char) (rankNumber / 10 + 48)) + String.valueOf((char) (rankNumber % 10 + 48));
            }
            builder.append(squareName).append(" ");
        }
        ctx.prepare();
        if (ArrayUtil.isNonZero(ctx.state.checkerCount)) {
            ctx.getPhaseScore();
        } else {
            int clock = ctx.state.epSquare;
        }
        // The last trace record is keyed by computeKey and holds the clamped result.
        if (tracing) search.record("evaluation-" + ctx.computeKey(), String.valueOf(result));
        return result;
    }
}
