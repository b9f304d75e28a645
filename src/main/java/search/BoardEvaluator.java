/*
 * Scores a Position using packed integers: the low 16 bits hold the midgame half, and
 * MathUtil.egValue reads back the endgame half. initSide must run for each side first, because it
 * seeds the shared per-side arrays: the mobility mask in pieceBonus, attacksByPiece, the
 * twice-attacked set allAttacks, kingZone and the attacker counters. pieceTerm runs once per piece
 * type. It rebuilds that type's attack set and extends the unions, mobility and counters, while
 * the three-argument threatBonus adds drop attacks to the same counters. kingSafety, threatScore,
 * spaceScore, passedPawnScore and variantScore then read the completed arrays. evaluatePosition
 * scales a combined score with cache and params, which must be assigned beforehand.
 */
package search;

import mask.BitMask;

import cells.CellMath;

import com.google.android.gms.internal.play_billing.s0_2;

import app.core.ArrayUtil;
import app.core.BaseUtils;
import model.Slot;

import app.game.LeaderboardScreenData;

import grid.CellIndexer;

import java.util.Objects;

import java.util.Iterator;
import java.util.TreeSet;

import app.util2.AppUtils;

import board.ChessBoard;

import math.MathUtil;

import text.StringUtil;

public final class BoardEvaluator {
    /**
     * Per-side mask of squares that count for mobility, set by initSide and read by pieceTerm and
     * by threatScore's queen targets.
     */
    public final Bitboard[] pieceBonus = ArrayUtil.bitboards(2);
    /**
     * Per-side packed mobility sum; pieceTerm and the three-argument threatBonus only ever add to
     * it, and kingSafety uses the difference of the midgame halves.
     */
    public final int[] mobility = new int[]{0, 0};
    /**
     * Indexed [side][piece type]; entry 0 is the union of all the side's attacks. initSide seeds
     * types 63, 1 and 19, and pieceTerm rebuilds each other type.
     */
    public final Bitboard[][] attacksByPiece = ArrayUtil.bitboardTable();
    /**
     * Despite the name, holds per side the squares attacked at least twice.
     */
    public final Bitboard[] allAttacks = ArrayUtil.bitboards(2);
    /**
     * Per-side zone around the type-63 piece, used to count attackers and checks against it.
     */
    public final Bitboard[] kingZone = ArrayUtil.bitboards(2);
    /**
     * Number of enemy attackers reaching this side's zone, indexed by the attacking side.
     */
    public final int[] moveCounts = new int[2];
    /**
     * Sum of in-hand piece counts whose drops reach the enemy zone; threatBonus updates it and
     * kingSafety multiplies it by attackCounts.
     */
    public final int[] attackWeights = new int[2];
    /**
     * Sum of KING_ATTACK_WEIGHTS over the pieces of each side that reach the enemy zone.
     */
    public final int[] attackCounts = new int[2];
    /**
     * In-hand counts times KING_ATTACK_WEIGHTS for drops into the enemy zone.
     */
    public final int[] weightedAttacks = new int[2];
    /**
     * Squares attacked both by a piece or drop reaching the enemy zone and by the enemy type-63
     * piece, counted per attacking side.
     */
    public final int[] kingAttacks = new int[2];
    public final Position board;
    public final int phase;
    /**
     * Supplies the endgame slots, scaleFactors, age (the blend weight in evaluatePosition) and
     * extra (the capture-to-hand scale in kingSafety).
     */
    public CacheEntry cache;
    /**
     * Supplies pawn attacks, passed pawns, pawnAttacksSpan, total and the shelter cache; initSide
     * reads it, so it must be set before that call.
     */
    public Evaluator params;
    public Evaluator material;

    public BoardEvaluator(Position board) {
        this.board = board;
        this.phase = 1;
    }

    /**
     * Returns true when half the absolute sum of the two score halves exceeds margin plus one 64th
     * of both sides' getAttackCount. The cast to short sign-extends the midgame half. Example: mg
     * 300 and eg 500 give 400; counts of 3200 each add 100, so with margin 250 the test 400 > 350
     * holds.
     */
    public static boolean isLazyCutoff(int score, int margin, Position board) {
        int mg = (short) (0xFFFF & score);
        int sum = MathUtil.egValue(score) + mg;
        int material = board.getAttackCount(0);
        boolean cutoff = ((Math.abs(sum) / 2) > (((material + board.getAttackCount(1)) / 64) + margin));
        return cutoff;
    }

    /**
     * Prepares the state for side and resets the counters that describe them attacking side's
     * zone. Both sides need this before pieceTerm, threatBonus or kingSafety read the arrays. With
     * trace enabled, the pawn attack set is recorded under a key built from side.
     */
    public final void initSide(BoardTables tables, LeaderboardScreenData trace, int side) {
        int them = side ^ 1;
        int up = s0_2.h(side);
        int down = -up;
        Position board = this.board;
        // Two ranks, picked for the side through selectByFlag from indices 1 and 2. Own type-1
        // pieces standing on them are left out of mobility, like the blocked ones.
        Bitboard lowRanks = BoardTables.rankBits(AppUtils.selectByFlag(side, 1, board.settings.maxRank))
                .or(BoardTables.rankBits(AppUtils.selectByFlag(side, 2, board.settings.maxRank)));
        int kingSquare;
        // Without a type-63 piece, kingSquare becomes 120. Every later use of it sits behind the
        // same count test, so that value is never looked up.
        if (ArrayUtil.nonZero(board.count(side, 63))) {
            kingSquare = board.square(63, side);
        } else {
            kingSquare = 120;
        }
        Bitboard pawns = board.pieces(side, 1);
        tables.getClass();
        Bitboard doublePawnAttacks = BoardTables.pawnDoubleAttacks(side, pawns);
        // Own type-1 pieces whose square one step up is occupied, plus those on lowRanks.
        Bitboard blockedPawns = board.pieces(side, 1).and(board.squareBits[0].shift(down).or(lowRanks));
        boolean mustCapture = board.settings.mustCapture;
        Bitboard[] pieceBonus = this.pieceBonus;
        // Under mustCapture every square counts for mobility. Otherwise pieceBonus is the
        // complement of the excluded squares, so pieceTerm counts only the rest.
        if (mustCapture) {
            pieceBonus[side] = BoardTables.ALL_SQUARES;
        } else {
            // everything that does not count as a mobility square is excluded
            pieceBonus[side] = blockedPawns.or(board.colorPiecesOfTypes(side, 63, 5)).or(board.blockersForKing(side))
                    .or(params.pawnAttacks[them]).or(board.pieces(side, 19).and(board.colorBits[side].shift(down)))
                    .or(board.colorPiecesOfTypes(them, 19, 29).shift(down)).or(board.promotedSoldiers(tables, them).shift(1))
                    .or(board.promotedSoldiers(tables, them).shift(-1)).not();
        }
        Bitboard[][] attacksByPiece = this.attacksByPiece;
        attacksByPiece[side][63] = ArrayUtil.nonZero(board.count(side, 63))
                ? board.attacksFrom(tables, side, 63, kingSquare) : BoardTables.empty();
        attacksByPiece[side][1] = params.pawnAttacks[side];
        if (trace.enabled) {
            trace.record(StringUtil.concat("attackedBy-", side, "-PAWN"), attacksByPiece[side][1].toString());
        }
        // Type-19 pieces attack only the square one step up, computed for the whole set with a
        // single shift.
        attacksByPiece[side][19] = board.pieces(side, 19).shift(up);
        Bitboard[] sideAttacks = attacksByPiece[side];
        // Index 0 starts as the union of the three seeded types; pieceTerm keeps ORing into it, so
        // this seed must come first.
        sideAttacks[0] = sideAttacks[63].or(sideAttacks[1]).or(attacksByPiece[side][19]);
        // squares attacked at least twice
        Bitboard doubleAttacks = sideAttacks[63].and(sideAttacks[1]).or(sideAttacks[63].and(sideAttacks[19]))
                .or(sideAttacks[1].and(sideAttacks[19])).or(doublePawnAttacks);
        // The twice-attacked seed is the pairwise overlaps of types 63, 1 and 19 plus doubly
        // pawn-attacked squares. pieceTerm later adds the squares where a new piece overlaps the
        // union.
        this.allAttacks[side] = doubleAttacks;
        boolean hasKing = ArrayUtil.nonZero(board.count(side, 63));
        Bitboard[] kingZone = this.kingZone;
        if (!hasKing) {
            kingZone[side] = BoardTables.empty();
        } else {
            // The zone centre is the type-63 square with its file clamped into 1..maxFile-1 and
            // its rank into 1..maxRank-1, so a piece on an edge gets a centre one step inside.
            // Example: square 0 (file 0, rank 0) is centred at file 1, rank 1. The zone is that
            // centre plus its type-63 pseudoAttacks.
            int center = CellIndexer.makeSquare(ArrayUtil.clamp(kingSquare % 12, 1, board.settings.maxFile - 1),
                    ArrayUtil.clamp(kingSquare / 12, 1, board.settings.maxRank - 1));
            kingZone[side] = tables.pseudoAttacks(center, 63).or(tables.squares[center]);
        }
        // moveCounts[them] starts at the number of zone squares hit by their pawn attacks or by
        // their type-19 pieces shifted down. The other three counters for them are zeroed, and
        // pieceTerm and threatBonus add to all four later.
        int pawnAttackers = kingZone[side].and(params.pawnAttacks[them].or(board.pieces(them, 19).shift(down))).popCount();
        this.moveCounts[them] = pawnAttackers;
        attackCounts[them] = 0;
        kingAttacks[them] = 0;
        weightedAttacks[them] = 0;
        attackWeights[them] = 0;
        // Squares doubly covered by own pawns leave the zone only after that count; the zone is
        // then clipped to the board mask.
        kingZone[side].andAssign(doublePawnAttacks.not());
        kingZone[side].andAssign(board.boardMask(tables));
    }

    /**
     * Turns a packed score into the final value from the side to move's view. A complexity term,
     * built in one rules configuration only, nudges the two halves. A scale factor from the cache
     * or an endgame slot then scales the endgame half. The halves are blended by cache.age and
     * truncated toward zero to a multiple of 16.
     */
    public final int evaluatePosition(BoardTables tables, ChessBoard chessBoard, Accumulator limits, int score) {
        Position board = this.board;
        int bothFlanks;
        int complexity;
        // Complexity is computed only when extinctionValue(0) is 32002 and captures do not go to
        // hand. Every other path leaves complexity at 0 and bothFlanks at 1.
        if (board.extinctionValue(0) == 32002) {
            BoardConfig rules = board.settings;
            if (!rules.capturesToHand) {
                rules.getClass();
                if (!ArrayUtil.nonZero(0)) {
                    board.settings.getClass();
                    if (!ArrayUtil.nonZero(0)) {
                        int outflanking;
                        // The rank of side 0's type-63 piece minus side 1's, plus their file
                        // distance. Example: squares 4 and 100 are rank 0 file 4 and rank 8 file
                        // 4, giving 0 - 8 + 0 = -8. If either piece is missing, the value is 0.
                        if (ArrayUtil.nonZero(board.count(0, 63)) && ArrayUtil.nonZero(board.count(1, 63))) {
                            int whiteKing = board.square(63, 0);
                            int blackKing = board.square(63, 1);
                            int fileDistance = Math.abs(whiteKing % 12 - blackKing % 12);
                            outflanking = board.square(63, 0) / 12 - board.square(63, 1) / 12 + fileDistance;
                        } else {
                            outflanking = 0;
                        }
                        Bitboard[] pieceBits = board.squareBits;
                        // 1 when squareBits[1] has bits on both QUEEN_SIDE and KING_SIDE.
                        if (pieceBits[1].and(BoardTables.QUEEN_SIDE).any() && pieceBits[1].and(BoardTables.KING_SIDE).any()) {
                            bothFlanks = 1;
                        } else {
                            bothFlanks = 0;
                        }
                        // Needs a negative outflanking, a reserveCount(0) of zero, and
                        // squareBits[1] not spread over both flanks.
                        int almostUnwinnable = outflanking < 0 && board.reserveCount(0) == 0 && bothFlanks == 0 ? 1 : 0;
                        // 1 when side 0's type-63 piece is above rank 3 or side 1's is below rank
                        // 4.
                        int infiltration = ArrayUtil.nonZero(board.count(0, 63)) && board.square(63, 0) / 12 > 3
                                || ArrayUtil.nonZero(board.count(1, 63)) && board.square(63, 1) / 12 < 4 ? 1 : 0;
                        Bitboard[] passed = params.passedPawns;
                        int passedTerm = passed[0].or(passed[1]).popCount() * 9;
                        int pawnTerm = board.totalCount(1) * 12 + passedTerm;
                        int sum = infiltration * 24 + (bothFlanks * 21 + (outflanking * 9 + (board.totalCount(29) * 15 + pawnTerm)));
                        int whiteMaterial = board.getAttackCount(0);
                        // complexity = 12 per type-1 piece + 9 per passed pawn + 15 per type-29
                        // piece + 9 × outflanking + 21 × bothFlanks + 24 × infiltration + 51 if
                        // both getAttackCount values are zero - 43 × almostUnwinnable - 110.
                        // Example: 10 type-1 pieces, 2 passed, no type 29, outflanking -2, both
                        // flanks, no infiltration gives 120 + 18 - 18 + 21 - 110 = 31.
                        complexity = (!ArrayUtil.nonZero(board.getAttackCount(1) + whiteMaterial) ? 1 : 0) * 51 + sum
                                - almostUnwinnable * 43 - 110;
                    } else {
                        complexity = 0;
                        bothFlanks = 1;
                    }
                } else {
                    complexity = 0;
                    bothFlanks = 1;
                }
            } else {
                complexity = 0;
                bothFlanks = 1;
            }
        } else {
            complexity = 0;
            bothFlanks = 1;
        }
        short mg = (short) (score & 0xffff);
        int eg = MathUtil.egValue(score);
        int mgSign = (mg > 0 ? 1 : 0) - (mg < 0 ? 1 : 0);
        // clamp(complexity + 50, -|mg|, 0) in mg's direction, so mg can only shrink toward zero,
        // never past it, and only when complexity is below -50. Example: complexity -80 and mg 20
        // give clamp(-30, -20, 0) = -20, so mgScore is 0.
        int mgBonus = ArrayUtil.clamp(complexity + 50, -Math.abs(mg), 0) * mgSign;
        int egSign = (eg > 0 ? 1 : 0) - (eg < 0 ? 1 : 0);
        // A positive complexity grows |eg|, while a negative one shrinks it at most to zero.
        // Example: eg -100 and complexity 31 give max(31, -100) × -1 = -31, so egScore is -131.
        // With eg 0 the sign is 0 and nothing changes.
        int egBonus = Math.max(complexity, -Math.abs(eg)) * egSign;
        int mgScore = mg + mgBonus;
        int egScore = eg + egBonus;
        int strongSide;
        // Only a positive adjusted endgame half selects side 0; zero and negative values both
        // select side 1.
        if (egScore > 0) {
            strongSide = 0;
        } else {
            strongSide = 1;
        }
        CacheEntry cache = this.cache;
        // A non-null slot for strongSide yields the computed factor below. A null slot yields 255,
        // which is then swapped for cache.scaleFactors[strongSide].
        Slot endgame = cache.slots[strongSide];
        int scaleFactor;
        if (endgame != null) {
            int toMove = board.sideToMove;
            endgame.getClass();
            // With side 0 to move and no moves from generateMoves, the factor is 0. Otherwise it
            // is built from the distance between the two type-63 squares, side 0's getAttackCount
            // and type-1 count, and how near side 1's type-63 square is to the edges.
            if (toMove == 0 && BaseUtils.generateMoves(tables, chessBoard, limits, 6, board).isEmpty()) {
                scaleFactor = 0;
            } else {
                endgame.getClass();
                int kingSquare = board.square(63, 0);
                int targetSquare = board.square(63, 1);
                int material = board.getAttackCount(0);
                int materialTerm = board.count(0, 1) * 208 + material;
                int rank = targetSquare / 12;
                int rankEdge = Math.min(rank, board.settings.maxRank - rank);
                int file = targetSquare % 12;
                int fileEdge = Math.min(file, board.settings.maxFile - file);
                int fileTerm = fileEdge * 7 * fileEdge / 2;
                // Each edge distance d (to the nearer rank edge and to the nearer file edge) costs
                // 7·d²/2 against 90. Example: a target in a corner and a distance of 2 give 140 -
                // 40 + 90 + materialTerm.
                int edgeTerm = 90 - (rankEdge * 7 * rankEdge / 2 + fileTerm) + materialTerm;
                scaleFactor = 140 - tables.distance(kingSquare, targetSquare) * 20 + edgeTerm;
                // 10000 is added at once if side 0 has type 5, type 4, or both types 2 and 3.
                // Otherwise it is added only when one listed combination holds, such as type-3
                // pieces on both colours of DARK_SQUARES. The result is capped at 31507.
                if (!ArrayUtil.nonZero(board.count(0, 5)) && !ArrayUtil.nonZero(board.count(0, 4))
                        && (!ArrayUtil.nonZero(board.count(0, 3)) || !ArrayUtil.nonZero(board.count(0, 2)))) {
                    Bitboard bishops = board.pieces(0, 3);
                    Bitboard darkSquares = BoardTables.DARK_SQUARES;
                    if (bishops.and(darkSquares.not()).any() && board.pieces(0, 3).and(darkSquares).any()
                            || board.count(0, 9) >= 2
                            || ArrayUtil.nonZero(board.count(0, 9)) && ArrayUtil.nonZero(board.count(0, 2))
                            || ArrayUtil.nonZero(board.count(0, 9)) && ArrayUtil.nonZero(board.count(0, 6))
                            || ArrayUtil.nonZero(board.count(0, 2)) && board.count(0, 6) >= 2
                            || board.count(0, 6) >= 3 && darkSquares.and(board.pieces(0, 6)).any()
                            && darkSquares.not().and(board.pieces(0, 6)).any()) {
                        scaleFactor += 10000;
                        scaleFactor = Math.min(scaleFactor, 31507);
                    }
                } else {
                    scaleFactor += 10000;
                    scaleFactor = Math.min(scaleFactor, 31507);
                }
                // The factor is negated when side 1 is to move.
                if (board.sideToMove != 0) {
                    scaleFactor = -scaleFactor;
                }
            }
        } else {
            scaleFactor = 255;
        }
        // 255 marks a missing slot; the cached factor for strongSide takes its place.
        if (scaleFactor == 255) {
            scaleFactor = cache.scaleFactors[strongSide];
        }
        // Only a factor of exactly 64 is refined, and only when captures do not go to hand. Each
        // break out of the labelled block leaves its value in adjusted.
        if (scaleFactor == 64) {
            BoardConfig rules = board.settings;
            if (!rules.capturesToHand) {
                rules.getClass();
                if (!ArrayUtil.nonZero(0)) {
                    int adjusted;
                    scale: {
                        if (board.count(0, 3) == 1 && board.count(1, 3) == 1) {
                            int whiteBishop = board.square(3, 0);
                            int blackBishop = board.square(3, 1);
                            // Squares are rank × 12 + file and 12 × rank is even, so rank + square
                            // has the parity of rank + file. An odd combined parity means the two
                            // type-3 pieces stand on different colours.
                            int colorSum = whiteBishop / 12 + whiteBishop + blackBishop;
                            // bishops on squares of opposite colour
                            if (ArrayUtil.nonZero(blackBishop / 12 + colorSum & 1)) {
                                // When both getAttackCount values are 825, the value is 18 plus 4
                                // per strong-side passed pawn; otherwise 22 plus 3 per strong-side
                                // type-0 count. Example: two passed pawns give 26.
                                adjusted = board.getAttackCount(0) == 825 && board.getAttackCount(1) == 825
                                        ? params.passedPawns[strongSide].popCount() * 4 + 18
                                        : board.count(strongSide, 0) * 3 + 22;
                                break scale;
                            }
                        }
                        // With both getAttackCount values at 1276, the value is 36 when three
                        // things hold. The strong side leads by at most one type-1 piece and has
                        // them on exactly one of KING_SIDE and QUEEN_SIDE. The weak side's type-63
                        // piece has an own type-1 piece within its pseudoAttacks.
                        if (board.getAttackCount(0) == 1276 && board.getAttackCount(1) == 1276) {
                            int pawnCount = board.count(strongSide, 1);
                            int weakSide = strongSide ^ 1;
                            if (pawnCount - board.count(weakSide, 1) <= 1
                                    && BoardTables.KING_SIDE.and(board.pieces(strongSide, 1)).any()
                                    != BoardTables.QUEEN_SIDE.and(board.pieces(strongSide, 1)).any()
                                    && ArrayUtil.nonZero(board.count(weakSide, 63))
                                    && tables.pseudoAttacks(board.square(63, weakSide), 63).and(board.pieces(weakSide, 1)).any()) {
                                adjusted = 36;
                                break scale;
                            }
                        }
                        // With exactly one type-5 piece on the board, the value is 37 plus 3 per
                        // type-3 or type-2 piece of the other side; one of each gives 43.
                        if (board.totalCount(5) == 1) {
                            int bishops;
                            int knights;
                            if (board.count(0, 5) == 1) {
                                bishops = board.count(1, 3);
                                knights = board.count(1, 2);
                            } else {
                                bishops = board.count(0, 3);
                                knights = board.count(0, 2);
                            }
                            adjusted = (knights + bishops) * 3 + 37;
                        } else {
                            int pawnCount = board.count(strongSide, 1);
                            // Otherwise the factor is capped at 36 + 7 per strong-side type-1 or
                            // type-29 piece, less 4 when squareBits[1] is not on both flanks.
                            adjusted = Math.min(scaleFactor, (board.count(strongSide, 29) + pawnCount) * 7 + 36) - (bothFlanks ^ 1) * 4;
                        }
                    }
                    // Every branch then loses 4 more in that one-flank case.
                    scaleFactor = adjusted - (1 ^ bothFlanks) * 4;
                }
            }
        }
        short gamePhase = this.cache.age;
        // The endgame half is weighted by 128 - age and scaled by factor/64, the midgame half is
        // weighted by age, and the sum is divided by 128 and truncated to a multiple of 16.
        // Example: age 64, eg 200, factor 64, mg 100 give (12800 + 6400) / 128 = 150, stored as
        // 144.
        int scaled = ((128 - gamePhase) * egScore * scaleFactor / 64 + mgScore * gamePhase) / 128 / 16 * 16;
        int result = board.sideToMove != 0 ? -scaled : scaled;
        // The sign flips for side 1 to move, and 80 is added after the flip when captures go to
        // hand.
        return (board.settings.capturesToHand ? 1 : 0) * 80 + result;
    }

    /**
     * Attack set of one type for side, widened by every empty square where an in-hand piece of
     * that type could be dropped. Drops count only when drops are enabled and getPieceTypeCount is
     * positive. kingSafety uses it to find checking squares.
     */
    public final Bitboard attackSet(BoardTables tables, int side, int pieceType) {
        Bitboard attacks = this.attacksByPiece[side][pieceType];
        Position board = this.board;
        Bitboard dropSquares = BoardTables.empty();
        if (board.settings.pieceDrops && board.getPieceTypeCount(side, pieceType) > 0) {
            dropSquares = board.getAttackMask(tables, side, pieceType).and(board.squareBits[0].not());
        }
        return attacks.or(dropSquares);
    }

    /**
     * Midgame-only score for squares in spaceMask that enemy pawns do not attack, squared-weighted
     * by piece count, plus a flag-region bonus.
     */
    public final int spaceScore(BoardTables tables, int side) {
        Position board = this.board;
        // True when every piece of side is type 1, or side has none.
        boolean onlyPawns = !board.colorBits[side].xor(board.pieces(side, 1)).any();
        int whiteMaterial = board.getAttackCount(0);
        // Returns 0 when total getAttackCount is below 11551, side has more than pawns, and
        // checkSpaceThreshold is set; with only pawns the threshold never applies.
        if (board.getAttackCount(1) + whiteMaterial < 11551 && !onlyPawns && board.settings.checkSpaceThreshold) {
            return 0;
        }
        int them = side ^ 1;
        int down = -s0_2.h(side);
        // CENTER_FILES on ranks 2 to 4 for side 0 and 5 to 7 for side 1, minus squares holding own
        // type-1 pieces.
        Bitboard spaceMask = (side == 0
                ? BoardTables.CENTER_FILES.and(BoardTables.RANK_2.or(BoardTables.RANK_3).or(BoardTables.RANK_4))
                : BoardTables.CENTER_FILES.and(BoardTables.RANK_7.or(BoardTables.RANK_6).or(BoardTables.RANK_5)))
                .and(board.pieces(side, 1).not());
        Bitboard[][] attacksByPiece = this.attacksByPiece;
        Bitboard safe = spaceMask.and(attacksByPiece[them][1].not());
        Bitboard behind = board.pieces(side, 1);
        // The first OR adds one step in the down direction and the second adds two more to that
        // doubled set. behind then holds each own type-1 piece and the three squares after it.
        behind.orAssign(behind.shift(down));
        behind.orAssign(behind.shift(down + down));
        // With only pawns, safe becomes the board squares side attacks twice and them does not, or
        // that side's pawns attack without an own pawn on them. behind is cleared.
        if (onlyPawns) {
            Bitboard mask = board.boardMask(tables);
            Bitboard[] allAttacks = this.allAttacks;
            safe = mask.and(allAttacks[side].and(allAttacks[them].not())
                    .or(attacksByPiece[side][1].and(board.pieces(side, 1).not())));
            behind = BoardTables.empty();
        }
        int safeCount = safe.popCount();
        // Each square in safe counts once, and again if it is in behind and them does not attack
        // it at all.
        int bonus = behind.and(safe.and(attacksByPiece[them][0].not())).popCount() + safeCount;
        int pieceCount = board.count(side, 0) - 3;
        // weight = min(params.total, 9) + side's type-0 count - 3, and the score is bonus ×
        // weight² / 16 in the midgame half. Example: bonus 10, total 12, count 16 give weight 22
        // and 10 × 484 / 16 = 302.
        int weight = Math.min(params.total, 9) + pieceCount;
        int score = MathUtil.makeScore(bonus * weight * weight / 16, 0);
        // With a flag region, each square in behind, safe and the region adds 200 to both halves.
        if (board.flagRegion(side).any()) {
            int flagBonus = MathUtil.makeScore(200, 200);
            score += behind.and(safe).and(board.flagRegion(side)).popCount() * flagBonus;
        }
        return score;
    }

    /**
     * Handles one in-hand piece type. It returns only the penalty for the type named
     * dropNoDoubled; king-attack counters and mobility[side] change as side effects. With nothing
     * in hand, or for type 63, it returns 0 and changes nothing.
     */
    public final int threatBonus(BoardTables tables, int side, int pieceType) {
        int them = side ^ 1;
        Position board = this.board;
        int inHand = board.getPieceTypeCount(side, pieceType);
        int score = 0;
        if (inHand > 0 && pieceType != 63) {
            Bitboard drops = board.getAttackMask(tables, side, pieceType).and(board.squareBits[0].not());
            Bitboard unprotected = this.allAttacks[them].not();
            Bitboard[][] attacksByPiece = this.attacksByPiece;
            // A drop square counts when them does not attack it twice, or when side already
            // attacks it.
            Bitboard safeDrops = drops.and(unprotected.or(attacksByPiece[side][0]));
            // Drops reaching the enemy zone count as attacks weighted by the number in hand,
            // except type 19. The KING_ATTACK_WEIGHTS index is capped at 6. kingAttacks grows by
            // the drop squares their type-63 piece attacks.
            if (safeDrops.and(this.kingZone[them]).any() && pieceType != 19) {
                this.attackWeights[side] += board.getPieceTypeCount(side, pieceType);
                this.weightedAttacks[side] += board.getPieceTypeCount(side, pieceType)
                        * EvalConstants.KING_ATTACK_WEIGHTS[Math.min(pieceType, 6)];
                this.kingAttacks[side] += safeDrops.and(attacksByPiece[them][63]).popCount();
                Bitboard darkSquares = BoardTables.DARK_SQUARES;
            }
            Bitboard mask = board.boardMask(tables);
            int maxRank = board.settings.maxRank;
            // area is the board minus the ranks ranksFrom returns for them, starting from a rank
            // chosen by selectByFlag at (maxRank - 1) / 2. Each drop square there that them does
            // not attack adds DROP_MOBILITY.
            Bitboard area = mask.and(BoardTables.ranksFrom(them, AppUtils.selectByFlag(them, (maxRank - 1) / 2, maxRank)).not());
            this.mobility[side] += safeDrops.and(area.and(attacksByPiece[them][0].not())).popCount() * EvalConstants.DROP_MOBILITY;
            if (board.promotedPieceType(pieceType) != 0) {
                board.settings.getClass();
            }
            board.settings.getClass();
            if (ArrayUtil.nonZero(0)) {
                this.mobility[side] += safeDrops.popCount() * MathUtil.makeScore(500, 500);
            }
            board.settings.getClass();
            if (pieceType == board.settings.dropNoDoubled) {
                int penalty = MathUtil.makeScore(50, 20);
                // Only pieces beyond maxFile + 1, counting board and hand, cost 50/20 each.
                // Example: maxFile 8 and 11 pieces give 11 - 9 = 2, so the score is -2 × penalty.
                score = 0 - Math.max(board.countWithHand(side, pieceType) - board.settings.maxFile - 1, 0) * penalty;
            }
        }
        return score;
    }

    public final int pieceThreat(BoardTables tables, int side, int square) {
        Position board = this.board;
        // Distance from side's type-63 square to square, capped at 5. It is 5 when side has no
        // such piece and 0 whenever extinctionValue(0) is 32000; passedPawnScore weighs these
        // values per passed pawn.
        return board.extinctionValue(0) != 32000
                ? ArrayUtil.nonZero(board.count(side, 63)) ? Math.min(tables.distance(board.square(63, side), square), 5) : 5
                : 0;
    }

    /**
     * Adds two variant terms: a race to the flag region when side has one, and extinction terms
     * when extinctionValue(0) differs from 32002. The race starts from the flagPiece squares and
     * rewards each region square by how soon it is reached.
     */
    public final int variantScore(BoardTables tables, ChessBoard chessBoard, int side) {
        int them = side ^ 1;
        int theirUp = s0_2.h(them);
        Position board = this.board;
        boolean hasFlagRegion = board.flagRegion(side).any();
        Bitboard[][] attacksByPiece = this.attacksByPiece;
        int score;
        if (hasFlagRegion) {
            int flagPiece = board.settings.flagPiece;
            Bitboard current = board.pieces(side, flagPiece);
            Bitboard target = board.flagRegion(side).and(board.boardMask(tables));
            Bitboard next = BoardTables.empty();
            Bitboard later = BoardTables.empty();
            Bitboard visited = BoardTables.empty();
            Bitboard blocked = board.pieces(side, 1).or(attacksByPiece[them][0]);
            // Squares them attacks twice, own type-1 pieces with something in front or under their
            // attack, and their pieces or pawn targets covered by their pawn attacks.
            Bitboard contested = this.allAttacks[them]
                    .or(board.pieces(side, 1).and(board.squareBits[0].shift(theirUp).or(attacksByPiece[them][0])))
                    .or(board.colorBits[them].and(params.pawnAttacks[them]))
                    .or(BoardTables.pawnAttacks(them, board.pieces(them, 1)).and(params.pawnAttacks[them]));
            Bitboard pawnBlocked = board.pieces(side, 1).and(board.pieces(them, 1).shift(theirUp));
            score = 0;
            int distance = 0;
            // breadth-first walk of the flag piece towards the flag region
            while ((current.any() || next.any() || later.any()) && target.and(visited.not()).any()) {
                // Adds 4000/4000 times reached / (distance² + reached). One square reached at
                // distance 0 earns the full amount; at distance 2 it earns a fifth.
                int reached = target.and(current).popCount();
                if (ArrayUtil.nonZero(reached)) {
                    score = MathUtil.makeScore(4000, 4000) * reached / (distance * distance + reached) + score;
                }
                // Target squares are scored but not expanded further.
                Bitboard frontier = current.and(target.not());
                visited.orAssign(current);
                // Tiers move down one round; visited is updated first, so seen squares never
                // re-enter.
                current = next.and(visited.not());
                next = later.and(visited.not());
                later = BoardTables.empty();
                while (frontier.any()) {
                    int square = BoardTables.popLsb(frontier);
                    // Capture-table squares that are occupied plus quiet-table squares that are
                    // empty, limited to unvisited board squares.
                    Bitboard reachable = tables.captureTable.get(side, flagPiece, square).and(board.squareBits[0])
                            .or(tables.quietTable.get(side, flagPiece, square).and(board.squareBits[0].not()))
                            .and(visited.not().and(board.boardMask(tables)));
                    // A square free of blocked is reached next round, one free of contested a
                    // round later, and one free of pawnBlocked two rounds later. Later tiers drop
                    // visited squares, so the earliest tier wins.
                    current.orAssign(reachable.and(blocked.not()));
                    next.orAssign(reachable.and(contested.not()));
                    later.orAssign(reachable.and(pawnBlocked.not()));
                }
                distance++;
            }
        } else {
            score = 0;
        }
        board.rules();
        // Each listed nonzero type scores by value and count. Type 0 falls into one of three
        // cases, checked in order.
        if (board.extinctionValue(0) != 32002) {
            for (Integer pieceType : board.settings.extinctionPieceTypes) {
                int type = pieceType;
                if (type != 0) {
                    int ownCount = board.count(side, type);
                    board.settings.getClass();
                    int divisor = Math.max(ownCount, 1);
                    int theirCount = board.count(them, type);
                    board.settings.getClass();
                    if (theirCount < 0) {
                        board.status();
                        continue;
                    }
                    int[][] values = (int[][]) chessBoard.pieceValues;
                    // value = makeScore(1000000 / (mg value + 500), 1000000 / (eg value + 500)),
                    // divided by the square of the own count (at least 1). A piece worth 500 gives
                    // 1000, and two of them leave 250.
                    int value = MathUtil.makeScore(1000000 / (values[0][type] + 500), 1000000 / (values[1][type] + 500))
                            / (divisor * divisor);
                    // Multiplied by the integer quotient extinctionValue(0) / 32000, so the sign
                    // of that value decides whether the term adds or subtracts.
                    score += board.extinctionValue(0) / 32000 * value;
                    continue;
                }
                // With extinctionValue(0) at 32000, adds getAttackCount(side) to both halves,
                // divided by the side's type-0 count (at least 1).
                if (board.extinctionValue(0) == 32000) {
                    score = MathUtil.makeScore(board.getAttackCount(side), board.getAttackCount(side))
                            / Math.max(board.count(side, 0), 1) + score;
                    continue;
                }
                int pawnCount = board.count(side, 1);
                int pieceCount = board.count(side, 0);
                int divisor = 2;
                // When all of side's pieces are type 1, each file costs 80/80 per pawn on it,
                // lowered by 10/15 when its distance from the nearer edge is odd. The cost is
                // divided by 1 + (pawns on the previous file × pawns on the next). Example: a pawn
                // with one pawn on each neighbouring file costs half.
                if (pawnCount == pieceCount) {
                    int fileCount = board.pieces(side, 1).and(BoardTables.FILE_A.shiftLeft(0)).popCount();
                    int file = 0;
                    int previous = 0;
                    while (file <= board.settings.maxFile) {
                        Bitboard pawns = board.pieces(side, 1);
                        Bitboard fileBits = BoardTables.FILE_A.shiftLeft(file);
                        tables.getClass();
                        int nextCount = pawns.and(fileBits.shift(1)).popCount();
                        score -= MathUtil.makeScore(80 - Math.min(file, board.settings.maxFile - file) % 2 * 10,
                                80 - Math.min(file, board.settings.maxFile - file) % 2 * 15) * fileCount / (previous * nextCount + 1);
                        file++;
                        previous = fileCount;
                        fileCount = nextCount;
                    }
                    continue;
                }
                // When them has only type-1 pieces, side earns 70/70 per enemy pawn, divided by
                // blockers² + 1 and then by 2, or by 4 when side has no type-5 piece.
                if (board.count(them, 1) == board.count(them, 0)) {
                    Bitboard attacks = attacksByPiece[side][0];
                    int maxRank = board.settings.maxRank;
                    Bitboard lastRankAttacks = attacks.and(BoardTables.rankBits(AppUtils.selectByFlag(side, maxRank, maxRank)));
                    int blockers;
                    // If side attacks the chosen rank, blockers is 1 when no type-5 attack reaches
                    // it and 0 otherwise. If not, blockers is the fewest squareBits[1] bits on any
                    // file, starting from 8. Example: 4 enemy pawns, blockers 1 and a type-5 piece
                    // give 4 × unit / 2 / 2.
                    if (lastRankAttacks.any()) {
                        blockers = !attacksByPiece[side][5].and(lastRankAttacks).any() ? 1 : 0;
                    } else {
                        blockers = 8;
                        for (int fileIndex = 0; fileIndex <= board.settings.maxFile; fileIndex++) {
                            blockers = Math.min(blockers, board.squareBits[1].and(BoardTables.FILE_A.shiftLeft(fileIndex)).popCount());
                        }
                    }
                    int unit = MathUtil.makeScore(70, 70);
                    int bonus = board.count(them, 1) * unit / (blockers * blockers + 1);
                    if (!board.pieces(side, 5).any()) {
                        divisor = 4;
                    }
                    score = bonus / divisor + score;
                }
            }
        }
        board.settings.getClass();
        board.flagRule();
        if (ArrayUtil.nonZero(0)) {
            board.flagRule();
            Bitboard kingReach = BoardTables.empty();
            Bitboard drops = board.getAttackMask(tables, them, 26);
            while (drops.any()) {
                int square = BoardTables.popLsb(drops);
                board.flagRule();
                kingReach.orAssign(tables.captureTable.get(them, 63, square).and(board.colorBits[side]));
            }
            int penalty = MathUtil.makeScore(200, 200);
            score -= kingReach.popCount() * penalty;
        }
        return score;
    }

    /**
     * Scores every side piece of one type and rebuilds that type's attack set, returning
     * positional terms. allAttacks, the index-0 union, mobility and the zone counters are updated
     * in place. initSide must have seeded index 0 so that overlaps with pawn and type-63 attacks
     * count as double.
     */
    public final int pieceTerm(BoardTables tables, ChessBoard chessBoard, int side, int pieceType) {
        int them = side ^ 1;
        int down = -s0_2.h(side);
        Bitboard outpostRanks = side == 0 ? BoardTables.RANK_4.or(BoardTables.RANK_5).or(BoardTables.RANK_6)
                : BoardTables.RANK_5.or(BoardTables.RANK_4).or(BoardTables.RANK_3);
        Position board = this.board;
        Bitboard pieces = board.pieces(side, pieceType);
        Bitboard[][] attacksByPiece = this.attacksByPiece;
        Bitboard typeAttacks = attacksByPiece[side][pieceType];
        // The per-type entry is emptied before the loop, so a repeated call replaces that type's
        // set; index 0 keeps growing.
        typeAttacks.high = 0L;
        typeAttacks.low = 0L;
        int score = 0;
        while (pieces.any()) {
            int square = BoardTables.popLsb(pieces);
            Bitboard attacks;
            // Type 3 uses sliderAttacks with squareBits[5] removed from the occupancy, so it sees
            // through those pieces. Type 4, when no diagonal lines are set, also sees through own
            // type-4 pieces.
            if (pieceType == 3) {
                Bitboard[] pieceBits = board.squareBits;
                attacks = tables.sliderAttacks(1, square, pieceBits[0].xor(pieceBits[5]));
            } else if (pieceType == 4 && !board.settings.diagonalLines.any()) {
                Bitboard[] pieceBits = board.squareBits;
                attacks = tables.rookAttacks(square, pieceBits[0].xor(pieceBits[5]).xor(board.pieces(side, 4)));
            } else {
                attacks = board.attacksFrom(tables, side, pieceType, square);
            }
            // Attacks are cut to allowedSquares; a piece in blockersForKing keeps only the line
            // through it and its own type-63 square.
            attacks.andAssign(board.allowedSquares(tables, side, pieceType));
            if (board.blockersForKing(side).and(tables.squares[square]).any()) {
                int kingSquare = board.square(63, side);
                attacks.andAssign(tables.lineTable.line(kingSquare, square));
            }
            // The overlap is taken before the union grows. With the two steps swapped, every
            // attacked square would count as attacked twice.
            this.allAttacks[side].orAssign(attacksByPiece[side][0].and(attacks));
            attacksByPiece[side][pieceType].orAssign(attacks);
            attacksByPiece[side][0].orAssign(attacks);
            Bitboard[] kingZone = this.kingZone;
            // Reaching the enemy zone counts the piece in moveCounts and adds its
            // KING_ATTACK_WEIGHTS (index capped at 6). kingAttacks grows by the squares their
            // type-63 piece also attacks.
            if (attacks.and(kingZone[them]).any()) {
                this.moveCounts[side]++;
                this.attackCounts[side] += EvalConstants.KING_ATTACK_WEIGHTS[Math.min(pieceType, 6)];
                int[] kingAttacks = this.kingAttacks;
                int current = kingAttacks[side];
                kingAttacks[side] = attacks.and(attacksByPiece[them][63]).popCount() + current;
            } else {
                // A piece missing the zone may still earn ROOK_ON_KING_RING when its type-4 file
                // crosses the zone. A type-3 piece earns BISHOP_ON_KING_RING when its lines
                // through pawns reach the zone.
                if (pieceType == 4 && BoardTables.fileOf(square).and(kingZone[them]).any()) {
                    score += EvalConstants.ROOK_ON_KING_RING;
                } else if (pieceType == 3 && tables.sliderAttacks(1, square, board.squareBits[1]).and(kingZone[them]).any()) {
                    score += EvalConstants.BISHOP_ON_KING_RING;
                }
            }
            // Types above 5 are counted on occupied squares among their attacks plus moveSquares
            // onto empty board squares.
            if (pieceType > 5) {
                attacks = attacks.and(board.squareBits[0]).or(board.moveSquares(tables, side, pieceType, square)
                        .and(board.squareBits[0].not()).and(board.boardMask(tables)));
            }
            // Mobility counts only squares allowed by pieceBonus.
            int mob = attacks.and(pieceBonus[side]).popCount();
            int[] mobility = this.mobility;
            // Types up to 5 read MOBILITY_BONUS[pieceType - 2][mob], taking 0 when mob or the row
            // lies past the table.
            if (pieceType <= 5) {
                int current = mobility[side];
                int[][] bonusTable = EvalConstants.MOBILITY_BONUS;
                int row = pieceType - 2;
                int bonus;
                if (row < bonusTable.length) {
                    int[] rowValues = bonusTable[row];
                    if (mob < rowValues.length) {
                        bonus = rowValues[mob];
                    } else {
                        bonus = 0;
                    }
                } else {
                    bonus = 0;
                }
                mobility[side] = bonus + current;
            } else {
                int current = mobility[side];
                // Other types use (mob - 2) × EXTRA_MOBILITY / (mob + 8): 0 at mob 2, half the
                // weight at mob 12, and negative below 2.
                mobility[side] = MathUtil.divide((mob - 2) * EvalConstants.EXTRA_MOBILITY, mob + 8) + current;
            }
            int promotedType = board.promotedPieceType(pieceType);
            Bitboard[] squares = tables.squares;
            // A piece that promotes and stands in or attacks the promotion zone gains the value
            // gap to its promoted type. The gap is divided by 6 when the piece stands in the zone
            // and attacks something, else by 12.
            if (promotedType != 0) {
                BoardConfig rules = board.settings;
                Bitboard zone = BoardTables.promotionZone(side, rules.promotionRank, rules.maxRank);
                if (zone.and(attacks.or(squares[square])).any()) {
                    int mgPromoted = ((int[][]) chessBoard.pieceValues)[0][board.promotedPieceType(pieceType)];
                    int[][] values = (int[][]) chessBoard.pieceValues;
                    score += MathUtil.divide(MathUtil.makeScore(mgPromoted - values[0][pieceType],
                            values[1][board.promotedPieceType(pieceType)] - values[1][pieceType]),
                            zone.and(squares[square]).any() && attacks.any() ? 6 : 12);
                }
            } else {
                board.settings.getClass();
                // With captures to hand, a piece whose square has a nonzero flags entry adds an
                // eighth of its value minus the value of the type stored there.
                if (board.settings.capturesToHand && ArrayUtil.nonZero(board.flags[square])) {
                    int[][] values = (int[][]) chessBoard.pieceValues;
                    int[] mgValues = values[0];
                    int mgValue = mgValues[pieceType];
                    int original = board.flags[square];
                    int mgLoss = mgValue - mgValues[original];
                    int[] egValues = values[1];
                    score += MathUtil.divide(MathUtil.makeScore(mgLoss, egValues[pieceType] - egValues[original]), 8);
                }
            }
            // With captures to hand and both type-63 pieces present, a piece attacking neither
            // zone loses KING_PROXIMITY × its distance to each type-63 piece, the two distances
            // multiplied. Nothing else in this block applies then.
            proximity: {
                if (!board.settings.capturesToHand) {
                    board.status();
                } else if (ArrayUtil.nonZero(board.count(them, 63)) && ArrayUtil.nonZero(board.count(side, 63))) {
                    if (!attacks.and(kingZone[side].or(kingZone[them])).any()) {
                        int weight = EvalConstants.KING_PROXIMITY;
                        int ownDistance = tables.distance(square, board.square(63, side)) * weight;
                        score -= tables.distance(square, board.square(63, them)) * ownDistance;
                    }
                    break proximity;
                }
                // In all other cases, types 6 and 9 lose KING_DISTANCE per step beyond 2 from
                // their own type-63 piece; at distance 1 this is a gain.
                if (ArrayUtil.nonZero(board.count(side, 63)) && (pieceType == 6 || pieceType == 9)) {
                    int weight = EvalConstants.KING_DISTANCE;
                    score -= (tables.distance(square, board.square(63, side)) - 2) * weight;
                }
            }
            // A type-29 piece earns SOLDIER_RANK when another own type-29 piece is on its rank in
            // an adjacent file.
            if (pieceType == 29 && board.pieces(side, 29).and(BoardTables.rankBits(square / 12).and(BoardTables.adjacentFiles(square))).any()) {
                score += EvalConstants.SOLDIER_RANK;
            }
            if (pieceType == 3 || pieceType == 2) {
                // Squares on outpostRanks that own pawns attack or that lie one step down from any
                // squareBits[1] piece, outside them's pawnAttacksSpan.
                Bitboard outposts = outpostRanks.and(attacksByPiece[side][1].or(board.squareBits[1].shift(down)))
                        .and(params.pawnAttacksSpan[them].not());
                Bitboard targets = board.colorBits[them].and(board.squareBits[1].not());
                outpost: {
                    // A type-2 piece on an outpost outside CENTER_FILES that attacks no targets,
                    // with at most one target on its flank, earns UNCONTESTED_OUTPOST per
                    // squareBits[1] piece on that flank. It then skips the ordinary outpost bonus.
                    if (pieceType == 2 && outposts.and(squares[square].and(BoardTables.CENTER_FILES.not())).any()
                            && !attacks.and(targets).any()) {
                        Bitboard here = squares[square];
                        Bitboard flank = BoardTables.QUEEN_SIDE;
                        if (!BoardTables.moreThanOne(targets.and(here.and(flank).any() ? flank : BoardTables.KING_SIDE))) {
                            int weight = EvalConstants.UNCONTESTED_OUTPOST;
                            Bitboard pawns = board.squareBits[1];
                            if (!squares[square].and(flank).any()) {
                                flank = BoardTables.KING_SIDE;
                            }
                            score += pawns.and(flank).popCount() * weight;
                            break outpost;
                        }
                    }
                    // Otherwise standing on an outpost gives OUTPOST, at index 1 for type 3. A
                    // type-2 piece attacking an outpost not held by own pieces gets
                    // REACHABLE_OUTPOST.
                    if (outposts.and(squares[square]).any()) {
                        score += EvalConstants.OUTPOST[pieceType == 3 ? 1 : 0];
                    } else if (pieceType == 2 && outposts.and(attacks.and(board.colorBits[side].not())).any()) {
                        score += EvalConstants.REACHABLE_OUTPOST;
                    }
                }
                // Applies when a squareBits[1] piece stands one step up from this piece.
                if (board.squareBits[1].shift(down).and(squares[square]).any()) {
                    score += EvalConstants.MINOR_BEHIND_PAWN;
                }
                if (ArrayUtil.nonZero(board.count(side, 63))) {
                    // KING_PROTECTOR is taken once per step from the own type-63 piece.
                    int weight = EvalConstants.KING_PROTECTOR[pieceType == 3 ? 1 : 0];
                    score -= tables.distance(board.square(63, side), square) * weight;
                }
                if (pieceType == 3) {
                    // Penalty = same-colour own type-1 pieces × BISHOP_PAWNS weight by file edge
                    // distance × (blocked own pawns on CENTER_FILES + 1 if no own pawn defends the
                    // piece). Example: 3 such pawns, weight w, 2 blocked central pawns and a
                    // defended piece give 6w.
                    Bitboard blocked = board.pieces(side, 1).and(board.squareBits[0].shift(down));
                    int[] bishopPawns = EvalConstants.BISHOP_PAWNS;
                    int file = square % 12;
                    int fileWeight = bishopPawns[Math.min(file, board.settings.maxFile - file)];
                    Bitboard pawns = board.pieces(side, 1);
                    Bitboard sameColor = BoardTables.DARK_SQUARES;
                    if (!sameColor.and(squares[square]).any()) {
                        sameColor = sameColor.not();
                    }
                    int colorPawns = pawns.and(sameColor).popCount() * fileWeight;
                    int unsupported = !attacksByPiece[side][1].and(squares[square]).any() ? 1 : 0;
                    int afterPawns = score - (blocked.and(BoardTables.CENTER_FILES).popCount() + unsupported) * colorPawns;
                    int xrayWeight = EvalConstants.BISHOP_XRAY_PAWNS;
                    score = afterPawns - tables.pseudoAttacks(square, 3).and(board.pieces(them, 1)).popCount() * xrayWeight;
                    // LONG_DIAGONAL_BISHOP applies when the lines through pawns see more than one
                    // CENTER square, after BISHOP_XRAY_PAWNS per enemy type-1 piece on its pseudo
                    // lines.
                    if (BoardTables.moreThanOne(tables.sliderAttacks(1, square, board.squareBits[1]).and(BoardTables.CENTER))) {
                        score += EvalConstants.LONG_DIAGONAL_BISHOP;
                    }
                    // corner bishop blocked by an own pawn
                    if (board.chess960 && (square == CellIndexer.makeSquare(0, AppUtils.selectScaledByFlag(side, 0, 7))
                            || square == CellIndexer.makeSquare(7, AppUtils.selectScaledByFlag(side, 7, 7)))) {
                        // pawnSquare is one step up and one file inward from the corner. The cost
                        // is 4 × 50/50 when the square beyond that pawn is occupied, else 3 ×
                        // 50/50.
                        int pawnSquare = s0_2.h(side) + (file == 0 ? 1 : -1) + square;
                        if (board.pieceCodes[pawnSquare] == CellMath.makePiece(side, 1)) {
                            score -= !board.isEmpty(s0_2.h(side) + pawnSquare)
                                    ? MathUtil.makeScore(50, 50) * 4 : MathUtil.makeScore(50, 50) * 3;
                        }
                    }
                }
            }
            if (pieceType == 4) {
                // Index 1 of ROOK_ON_FILE applies when the file is also semi-open for them.
                if (board.isOnSemiopenFile(tables, side, square)) {
                    score += EvalConstants.ROOK_ON_FILE[board.isOnSemiopenFile(tables, them, square) ? 1 : 0];
                } else {
                    if (board.pieces(side, 1).and(board.squareBits[0].shift(down).and(BoardTables.fileOf(square))).any()) {
                        score -= EvalConstants.ROOK_ON_CLOSED_FILE;
                    }
                    if (mob <= 3 && ArrayUtil.nonZero(board.count(side, 63))) {
                        int kingFile = board.square(63, side) % 12;
                        // A low-mobility type-4 piece counts as trapped when it is on the same
                        // side of its type-63 piece as file 4 is. Example: king file 6 and rook
                        // file 7 make both tests 0. The penalty doubles once side has no castling
                        // rights.
                        if ((kingFile < 4 ? 1 : 0) == (square % 12 < kingFile ? 1 : 0)) {
                            int weight = EvalConstants.TRAPPED_ROOK;
                            score -= ((!ArrayUtil.nonZero(BitMask.forColor(side, board.state.castlingRights)) ? 1 : 0) + 1) * weight;
                        }
                    }
                }
            }
            if (pieceType == 5) {
                Bitboard pinners = new Bitboard(0L);
                // WEAK_QUEEN applies when their type-4 or type-3 pieces have a slider blocker
                // toward this square.
                if (board.sliderBlockers(tables, board.colorPiecesOfTypes(them, 4, 3), square, pinners, them).any()) {
                    score -= EvalConstants.WEAK_QUEEN;
                }
            }
        }
        return score;
    }

    /**
     * Scores side's passed pawns from params.passedPawns and rescales the sum by the largest
     * promotion values. A separate promotion bonus is then added for type-19 pieces.
     */
    public final int passedPawnScore(BoardTables tables, ChessBoard chessBoard, int side) {
        int them = side ^ 1;
        int up = s0_2.h(side);
        Bitboard passed = new Bitboard(params.passedPawns[side]);
        passed.toString();
        Position board = this.board;
        Bitboard enemyPawns = board.pieces(them, 1);
        tables.getClass();
        // Passed pawns with an enemy type-1 piece one step up.
        Bitboard blocked = passed.and(enemyPawns.shift(-up));
        boolean hasBlocked = blocked.any();
        Bitboard[] allAttacks = this.allAttacks;
        Bitboard[][] attacksByPiece = this.attacksByPiece;
        if (hasBlocked) {
            // A blocked passer stays only when a helper lies one file to either side. A helper is
            // an own pawn push target not held by them and either not attacked twice by them or
            // attacked by side.
            Bitboard helpers = board.pieces(side, 1).shift(up).and(board.colorBits[them].not())
                    .and(allAttacks[them].not().or(attacksByPiece[side][0]));
            passed = passed.and(blocked.not().or(helpers.shift(-1)).or(helpers.shift(1)));
        }
        int score = 0;
        Bitboard[] squares;
        while (true) {
            boolean more = passed.any();
            squares = tables.squares;
            if (!more) {
                break;
            }
            int square = BoardTables.popLsb(passed);
            BoardConfig rules = board.settings;
            // rank climbs to 7 as the pawn nears promotionRank on selectScaledByFlag's scale: one
            // short gives 6, and seven or more short gives 0.
            int rank = Math.max(7 - Math.max(rules.promotionRank - AppUtils.selectScaledByFlag(side, square, rules.maxRank), 0), 0);
            int bonus = EvalConstants.PASSED_RANK[rank];
            // From rank 3 the weight is 5 × rank - 13, from 2 at rank 3 to 17 at rank 6.
            if (rank > 2) {
                int weight = rank * 5 - 13;
                int blockSquare = square + up;
                // Endgame terms set the enemy type-63 distance to the block square (× 19/4)
                // against the own distance (× 2). Below rank 6 the own distance to the next square
                // is subtracted as well.
                bonus = MathUtil.makeScore(0, (pieceThreat(tables, them, blockSquare) * 19 / 4
                        - pieceThreat(tables, side, blockSquare) * 2) * weight) + bonus;
                if (rank != 6) {
                    bonus -= MathUtil.makeScore(0, pieceThreat(tables, side, blockSquare + up) * weight);
                }
                if (board.isEmpty(blockSquare)) {
                    Bitboard squaresToQueen = BoardTables.forwardFile(side, square);
                    Bitboard unsafeSquares = BoardTables.forwardRanks(side, square).and(BoardTables.adjacentFiles(square))
                            .or(BoardTables.forwardFile(side, square));
                    // Unless them has a type-4 or type-5 piece behind the pawn on its file, unsafe
                    // squares shrink to those them attacks or occupies.
                    Bitboard behindMajors = BoardTables.forwardFile(them, square).and(board.piecesOfTypes(4, 5));
                    if (!board.colorBits[them].and(behindMajors).any()) {
                        unsafeSquares.andAssign(attacksByPiece[them][0].or(board.colorBits[them]));
                    }
                    int freeBonus;
                    // Tiers: no unsafe squares 36, all of them covered by own pawns 30, none on
                    // the path 17, block square free 7, else 0.
                    if (!unsafeSquares.any()) {
                        freeBonus = 36;
                    } else if (!unsafeSquares.and(attacksByPiece[side][1].not()).any()) {
                        freeBonus = 30;
                    } else if (!unsafeSquares.and(squaresToQueen).any()) {
                        freeBonus = 17;
                    } else if (!unsafeSquares.and(squares[blockSquare]).any()) {
                        freeBonus = 7;
                    } else {
                        freeBonus = 0;
                    }
                    // 5 more when own majors are behind the pawn or side attacks the block square;
                    // the sum is multiplied by the weight in both halves.
                    if (board.colorBits[side].and(behindMajors).any() || attacksByPiece[side][0].and(squares[blockSquare]).any()) {
                        freeBonus += 5;
                    }
                    int weighted = freeBonus * weight;
                    bonus = MathUtil.makeScore(weighted, weighted) + bonus;
                }
            }
            int fileWeight = EvalConstants.PASSED_FILE;
            int file = square % 12;
            // PASSED_FILE is taken per file of distance from the nearer edge.
            score = bonus - Math.min(file, board.settings.maxFile - file) * fileWeight + score;
        }
        int egMax = 0;
        int mgMax = 0;
        // The midgame sum is rescaled by (largest promotion mg value - 126) / 2412, and the
        // endgame sum by (largest eg value - 208) / 2474.
        for (Integer pieceType : (TreeSet<Integer>) board.settings.promotionPieceTypes) {
            int type = pieceType;
            mgMax = Math.max(mgMax, ((int[][]) chessBoard.pieceValues)[0][type]);
            egMax = Math.max(egMax, ((int[][]) chessBoard.pieceValues)[1][type]);
        }
        mgMax -= 126;
        int mg = mgMax * (short) (0xffff & score) / 2412;
        int eg = MathUtil.egValue(score);
        egMax -= 208;
        int result = MathUtil.makeScore(mg, egMax * eg / 2474);
        int promoted = board.promotedPieceType(19);
        if (promoted != 0) {
            Bitboard shogiPawns = board.pieces(side, 19);
            while (shogiPawns.any()) {
                int square = BoardTables.popLsb(shogiPawns);
                // A type-19 piece with no enemy type-19 ahead on its file and not on the last rank
                // adds its promoted value / steps². steps is twice its distance to promotionRank
                // (at least 1), plus one if them attacks the next square and side does not attack
                // it twice. Example: distance 2 with a free next square gives value / 16.
                if (!board.pieces(them, 19).and(BoardTables.forwardFile(side, square)).any()) {
                    int relativeRank = AppUtils.selectScaledByFlag(side, square, board.settings.maxRank);
                    BoardConfig rules = board.settings;
                    int maxRank = rules.maxRank;
                    if (relativeRank == maxRank) {
                        continue;
                    }
                    int distance = Math.max(rules.promotionRank - AppUtils.selectScaledByFlag(side, square, maxRank), 1) * 2;
                    int steps = (attacksByPiece[them][0].and(allAttacks[side].not()).and(squares[square + up]).any() ? 1 : 0) + distance;
                    int[][] values = (int[][]) chessBoard.pieceValues;
                    result += MathUtil.divide(MathUtil.makeScore(values[0][promoted], values[1][promoted]), steps * steps);
                }
            }
        }
        return result;
    }

    /**
     * Returns 0 unless side has a type-63 piece, checking is permitted and checkmateValue(0) is
     * -32000. Otherwise it combines the cached shelter with a danger sum. That sum draws on the
     * counters from initSide, pieceTerm and threatBonus, the checks available to them, flank
     * pressure and mobility.
     */
    public final int kingSafety(BoardTables tables, int side) {
        int them = side ^ 1;
        Position board = this.board;
        int maxRank = board.settings.maxRank;
        // Board squares outside ranksFrom(side, campRank), with campRank chosen by selectByFlag
        // from the middle rank plus one and capped at maxRank.
        int campRank = AppUtils.selectByFlag(side, Math.min((maxRank - 1) / 2 + 1, maxRank), board.settings.maxRank);
        Bitboard camp = board.boardMask(tables).and(BoardTables.ranksFrom(side, campRank).not());
        board.checkmateValue(0);
        if (ArrayUtil.nonZero(board.count(side, 63)) && board.settings.checkingPermitted && board.checkmateValue(0) == -32000) {
            Bitboard unsafeChecks = BoardTables.empty();
            int kingSquare = board.square(63, side);
            Evaluator entry = params;
            int[] kingSquares = entry.kingSquares;
            int cachedSquare = kingSquares[side];
            int currentSquare = board.square(63, side);
            int[] shelterScores = entry.shelterScores;
            int[] castlingCache = entry.castlingCache;
            int shelter;
            // the cached shelter is reused while king square and castling rights are unchanged
            if (cachedSquare == currentSquare && castlingCache[side] == BitMask.forColor(side, board.state.castlingRights)) {
                // Shelter is recomputed when the square or castling rights changed, and the new
                // values are written back into params.
                shelter = shelterScores[side];
            } else {
                int square = board.square(63, side);
                kingSquares[side] = square;
                castlingCache[side] = BitMask.forColor(side, board.state.castlingRights);
                // Keeps the shelter with the largest midgame half among the current square and
                // each castling destination still available.
                int best = entry.evaluateShelter(tables, side, board, square);
                if (board.canCastle(BitMask.forColor(side, 5))) {
                    int castled = entry.evaluateShelter(tables, side, board,
                            CellIndexer.makeSquare(board.settings.kingsideCastlingFile, board.castlingRank(side)));
                    if ((short) (best & 0xffff) < (short) (castled & 0xffff)) {
                        best = castled;
                    }
                }
                if (board.canCastle(BitMask.forColor(side, 10))) {
                    int castled = entry.evaluateShelter(tables, side, board,
                            CellIndexer.makeSquare(board.settings.queensideCastlingFile, board.castlingRank(side)));
                    if ((short) (best & 0xffff) < (short) (castled & 0xffff)) {
                        best = castled;
                    }
                }
                // 1 when an own pawn lies in type-63 pseudoAttacks, otherwise the nearest own pawn
                // distance, at most 6; each step costs 16 in the endgame half.
                Bitboard pawns = board.pieces(side, 1);
                int pawnDistance;
                if (pawns.and(tables.pseudoAttacks(square, 63)).any()) {
                    pawnDistance = 1;
                } else {
                    pawnDistance = 6;
                    while (pawns.any()) {
                        pawnDistance = Math.min(pawnDistance, tables.distance(square, BoardTables.popLsb(pawns)));
                    }
                }
                shelter = best - MathUtil.makeScore(0, pawnDistance * 16);
                shelterScores[side] = shelter;
            }
            Bitboard[][] attacksByPiece = this.attacksByPiece;
            Bitboard enemyAttacks = attacksByPiece[them][0];
            Bitboard[] allAttacks = this.allAttacks;
            // Squares them attacks that side does not attack twice and either does not attack or
            // covers with type 63 or type 5.
            Bitboard weak = enemyAttacks.and(allAttacks[side].not())
                    .and(attacksByPiece[side][0].not().or(attacksByPiece[side][63]).or(attacksByPiece[side][5]));
            Bitboard safe = board.colorBits[them].not();
            board.rules();
            // Check squares count when them does not occupy them and side either does not attack
            // them or they are weak and attacked twice by them.
            safe.andAssign(attacksByPiece[side][0].not().or(weak.and(allAttacks[them])));
            // Lines from kingSquare ignore own type-5 pieces, so checks through them are found.
            Bitboard rookLines = tables.rookAttacks(kingSquare, board.squareBits[0].xor(board.pieces(side, 5)));
            Bitboard bishopLines = tables.sliderAttacks(1, kingSquare, board.squareBits[0].xor(board.pieces(side, 5)));
            int kingDanger = 0;
            // Types 1 (drops only), 2 to 5 and 19 (as its promoted type, in their promotion zone)
            // get their own check rules; 63 is skipped and the rest use SAFE_CHECK[6]. A check on
            // a square in safe adds SAFE_CHECK by type and by whether there is more than one.
            // Otherwise the squares join unsafeChecks, except for type 5.
            for (Iterator iterator = new TreeSet<>(board.settings.pieceTypes).iterator(); iterator.hasNext();) {
                Integer pieceType = (Integer) iterator.next();
                int type = pieceType;
                int bonus;
                if (type != 1) {
                    if (type != 2 && type != 3 && type != 4) {
                        int checkBonus;
                        if (type != 5) {
                            if (type != 19) {
                                if (type != 63) {
                                    Bitboard checks = tables.attacks(side, type, kingSquare, board.squareBits[0])
                                            .and(attackSet(tables, them, type)).and(board.boardMask(tables));
                                    if (checks.and(safe).any()) {
                                        kingDanger += EvalConstants.SAFE_CHECK[6][BoardTables.moreThanOne(checks.and(safe)) ? 1 : 0];
                                    } else {
                                        unsafeChecks.orAssign(checks);
                                    }
                                }
                                continue;
                            }
                            if (!ArrayUtil.nonZero(board.promotedPieceType(type))) {
                                continue;
                            }
                            Bitboard checks = tables.attacks(side, board.promotedPieceType(type), kingSquare, board.squareBits[0])
                                    .and(attacksByPiece[them][type]);
                            BoardConfig rules = board.settings;
                            Bitboard promotionChecks = checks.and(BoardTables.promotionZone(them, rules.promotionRank, rules.maxRank))
                                    .and(board.boardMask(tables));
                            if (!promotionChecks.and(safe).any()) {
                                unsafeChecks.orAssign(promotionChecks);
                                continue;
                            }
                            checkBonus = EvalConstants.SAFE_CHECK[6][BoardTables.moreThanOne(promotionChecks.and(safe)) ? 1 : 0];
                        } else {
                            // Queen checks drop squares own type-5 pieces attack and rook-line
                            // squares their type-4 pieces attack.
                            Bitboard queenChecks = rookLines.or(bishopLines).and(attackSet(tables, them, 5)).and(board.boardMask(tables))
                                    .and(safe).and(attacksByPiece[side][5].not()).and(rookLines.and(attacksByPiece[them][4]).not());
                            if (!queenChecks.any()) {
                                continue;
                            }
                            checkBonus = EvalConstants.SAFE_CHECK[5][BoardTables.moreThanOne(queenChecks) ? 1 : 0];
                        }
                        kingDanger += checkBonus;
                        continue;
                    }
                    Bitboard checks = tables.attacks(side, type, kingSquare, board.squareBits[0].xor(board.pieces(side, 5)))
                            .and(attackSet(tables, them, type)).and(board.boardMask(tables));
                    if (!checks.and(safe).any()) {
                        unsafeChecks.orAssign(checks);
                        continue;
                    }
                    bonus = EvalConstants.SAFE_CHECK[type][BoardTables.moreThanOne(checks.and(safe)) ? 1 : 0];
                } else {
                    if (!board.settings.pieceDrops || board.getPieceTypeCount(them, type) <= 0) {
                        continue;
                    }
                    Bitboard checks = tables.attacks(side, type, kingSquare, board.squareBits[0])
                            .and(board.squareBits[0].not()).and(board.boardMask(tables));
                    if (!checks.and(safe).any()) {
                        unsafeChecks.orAssign(checks);
                        continue;
                    }
                    bonus = EvalConstants.SAFE_CHECK[1][BoardTables.moreThanOne(checks.and(safe)) ? 1 : 0];
                }
                kingDanger += bonus;
            }
            board.status();
            board.rules();
            int file = kingSquare % 12;
            // kingSquare moves one file inward from an edge before adjacentFiles uses it; file
            // keeps the original value for KING_FLANK.
            if (file == 0) {
                kingSquare++;
            } else if (file == board.settings.maxFile) {
                kingSquare--;
            }
            Bitboard kingFlank;
            if (board.settings.maxFile == 7) {
                kingFlank = BoardTables.KING_FLANK[file];
            } else {
                kingFlank = BoardTables.fileOf(kingSquare).or(BoardTables.adjacentFiles(kingSquare));
            }
            // Flank attacks inside camp; squares them attacks twice are counted again.
            Bitboard flankAttacks = attacksByPiece[them][0].and(kingFlank.and(camp));
            Bitboard flankDoubleAttacks = flankAttacks.and(allAttacks[them]);
            Bitboard flankDefense = attacksByPiece[side][0].and(kingFlank).and(camp);
            int attackCount = flankAttacks.popCount();
            int kingFlankAttack = flankDoubleAttacks.popCount() + attackCount;
            int kingFlankDefense = flankDefense.popCount();
            int attackers = this.moveCounts[them];
            int weights = attackCounts[them];
            // danger = attackers × (attackCounts + weightedAttacks) + attackWeights × attackCounts
            // + kingDanger, all taken for them.
            int dangerSum = attackWeights[them] * weights + (attackers * weights + kingDanger);
            int danger = attackers * weightedAttacks[them] + dangerSum;
            // 183 per zone square that is weak or outside allowedSquares for type 63, doubled when
            // captures go to hand.
            int ringTerm = this.kingZone[side].and(weak.or(board.allowedSquares(tables, side, 63).not())).popCount() * 183;
            int handFactor = (board.settings.capturesToHand ? 1 : 0) + 1;
            board.rules();
            int uncheckedTerm = unsafeChecks.popCount() * 148;
            board.rules();
            int blockersTerm = board.blockersForKing(side).popCount() * 98;
            int kingAttackTerm = kingAttacks[them] * 69;
            board.rules();
            int handFlag = board.settings.capturesToHand ? 1 : 0;
            int kingAttackSum = (2 + handFlag) * kingAttackTerm / 2 + blockersTerm;
            // Flank attacks enter as 3/8 of their square. kingAttacks × 69 rises by half with
            // captures to hand. Each unsafe check square costs 148 and each king blocker 98.
            int total = kingFlankAttack * 3 * kingFlankAttack / 8 + kingAttackSum + (uncheckedTerm + (handFactor * ringTerm + danger));
            int[] mobility = this.mobility;
            // them's lead in midgame mobility is added unless captures go to hand.
            int withMobility = (short) (mobility[them] - mobility[side] & 0xffff) * (handFlag ^ 1) + total;
            Bitboard enemyPieces = board.colorBits[them];
            Bitboard[] pieceBits = board.squareBits;
            // -1746 applies when them has none of types 5, 10, 12, 13 or 14 and captures do not go
            // to hand. It is divided by 2 for kingType 63, else by 3 with diagonal lines or 4
            // without, giving -873, -582 or -436.
            int noQueenTerm = (!enemyPieces.and(pieceBits[5].or(pieceBits[10].or(pieceBits[12].or(pieceBits[13].or(pieceBits[14]))))).any()
                    && !board.settings.capturesToHand ? 1 : 0) * -1746;
            board.rules();
            board.status();
            board.settings.getClass();
            BoardConfig rules = board.settings;
            int withQueens = noQueenTerm / ((rules.kingType != 63 ? 1 : 0) * (rules.diagonalLines.any() ? 1 : 2) + 2) + withMobility;
            Bitboard[] sideAttacks = attacksByPiece[side];
            // Then 100 is subtracted when own type-2 and type-63 attacks overlap, along with 6/8
            // of the shelter midgame half and 4 per flank defence square; 37 is added.
            int kingDangerTotal = (sideAttacks[2].and(sideAttacks[63]).any() ? 1 : 0) * -100
                    - (short) (shelter & 0xffff) * 6 / 8 - kingFlankDefense * 4 + 37 + withQueens;
            // Above 100, danger d costs min(d, 3500) × d / 4096 in the midgame and d / 16 in the
            // endgame; d = 1000 gives 244 and 62.
            if (kingDangerTotal > 100) {
                shelter -= MathUtil.makeScore(Math.min(kingDangerTotal, 3500) * kingDangerTotal / 4096, kingDangerTotal / 16);
            }
            // PAWNLESS_FLANK applies when no squareBits[1] piece is on the flank. FLANK_ATTACKS
            // per flank attack is multiplied by 6 with captures to hand.
            int afterFlank = !board.squareBits[1].and(kingFlank).any() ? shelter - EvalConstants.PAWNLESS_FLANK : shelter;
            int flankPenalty = EvalConstants.FLANK_ATTACKS * kingFlankAttack;
            int flankFactor = (board.settings.capturesToHand ? 1 : 0) * 5 + 1;
            board.rules();
            int result = afterFlank - flankFactor * flankPenalty;
            board.rules();
            // For kingType 34, half the midgame half is added to the endgame half.
            if (board.settings.kingType == 34) {
                result += MathUtil.makeScore(0, (short) (result & 0xffff) / 2);
            }
            if (!board.settings.capturesToHand) {
                board.status();
                return result;
            }
            // With captures to hand, both halves become the midgame half × cache.extra / 11000.
            int scaled = (short) (result & 0xffff) * this.cache.extra / 11000;
            return MathUtil.makeScore(scaled, scaled);
        }
        return 0;
    }

    /**
     * Sums the threats side makes against them: must-capture terms, attacks on extinction targets,
     * attacks on weak or pawn-protected pieces, restricted squares, pawn threats and attacks on a
     * lone enemy type-5 piece.
     */
    public final int threatScore(BoardTables tables, int side) {
        int them = side ^ 1;
        int up = s0_2.h(side);
        Bitboard thirdRank = side == 0 ? BoardTables.RANK_3 : BoardTables.RANK_6;
        Position board = this.board;
        boolean mustCapture = board.settings.mustCapture;
        Bitboard[] allAttacks = this.allAttacks;
        Bitboard[][] attacksByPiece = this.attacksByPiece;
        int score;
        // Under mustCapture, having any capture costs 2000/2000 divided by one plus the captures
        // on squares them attacks and side does not attack twice.
        if (mustCapture) {
            Bitboard captures = attacksByPiece[side][0].and(board.colorBits[them]);
            int captureTerm = captures.any()
                    ? 0 - MathUtil.divide(MathUtil.makeScore(2000, 2000),
                    captures.and(attacksByPiece[them][0]).and(allAttacks[side].not()).popCount() + 1)
                    : 0;
            Bitboard moves = BoardTables.empty();
            Bitboard own = new Bitboard(board.colorBits[side]);
            while (own.any()) {
                int square = BoardTables.popLsb(own);
                int pieceType = board.pieceCodes[square] & 0x3f;
                if (pieceType != 63) {
                    moves = moves.or(board.moveSquares(tables, side, pieceType, square));
                }
            }
            int weight = MathUtil.makeScore(200, 200);
            int partial = attacksByPiece[them][0].and(moves).and(board.squareBits[0].not()).popCount() * weight + captureTerm;
            int unprotectedWeight = MathUtil.makeScore(200, 220);
            // Each empty square side could move to that them attacks adds 200/200, and 200/220
            // more when side does not attack it twice.
            score = attacksByPiece[them][0].and(moves).and(board.squareBits[0].not()).and(allAttacks[side].not()).popCount()
                    * unprotectedWeight + partial;
        } else {
            score = 0;
        }
        // When extinctionValue(0) is -32000, each attacked enemy piece of a listed type adds
        // 1000/1000 divided by the square of their count including hand (at least 1); with 2 left
        // each attack is worth 250.
        if (board.extinctionValue(0) == -32000) {
            Bitboard captures = attacksByPiece[side][0].and(board.colorBits[them]);
            for (Integer pieceType : board.settings.extinctionPieceTypes) {
                int type = pieceType;
                if (type == 0) {
                    continue;
                }
                int remaining = board.countWithHand(them, type);
                board.settings.getClass();
                int divisor = Math.max(remaining, 1);
                board.extinctionRule();
                int weight = MathUtil.divide(MathUtil.makeScore(1000, 1000), divisor * divisor);
                Bitboard attacked = captures.and(board.pieces(them, type));
                Bitboard darkSquares = BoardTables.DARK_SQUARES;
                score += attacked.popCount() * weight;
            }
        }
        // Their pieces other than types 1 and 19 and squareBits[29].
        Bitboard nonPawnEnemies = board.colorBits[them].and(board.piecesOfTypes(1, 19).not()).and(board.squareBits[29].not());
        Bitboard[] enemyAttacks = attacksByPiece[them];
        // Squares their type-1, type-19 or type-29 pieces attack, or that they attack twice while
        // side does not.
        Bitboard stronglyProtected = enemyAttacks[1].or(enemyAttacks[19]).or(attacksByPiece[them][29])
                .or(allAttacks[them].and(allAttacks[side].not()));
        Bitboard defended = nonPawnEnemies.and(stronglyProtected);
        // Their pieces that are not strongly protected and that side attacks.
        Bitboard weak = board.colorBits[them].and(stronglyProtected.not()).and(attacksByPiece[side][0]);
        if (defended.or(weak).any()) {
            Bitboard targets = defended.or(weak);
            Bitboard[] ownAttacks = attacksByPiece[side];
            // THREAT_BY_MINOR is indexed by the low six bits of the piece code and gives 0 past
            // the table.
            Bitboard minorThreats = targets.and(ownAttacks[2].or(ownAttacks[3]));
            while (minorThreats.any()) {
                int square = BoardTables.popLsb(minorThreats);
                int type = board.pieceCodes[square] & 0x3f;
                int[] bonus = EvalConstants.THREAT_BY_MINOR;
                score += type < bonus.length ? bonus[type] : 0;
            }
            // Only weak pieces count for THREAT_BY_ROOK. THREAT_BY_KING is added once when any
            // weak piece lies in side's type-63 attacks.
            Bitboard rookThreats = weak.and(attacksByPiece[side][4]);
            while (rookThreats.any()) {
                int[] bonus = EvalConstants.THREAT_BY_ROOK;
                int square = BoardTables.popLsb(rookThreats);
                score += bonus[board.pieceCodes[square] & 0x3f];
            }
            if (weak.and(attacksByPiece[side][63]).any()) {
                score += EvalConstants.THREAT_BY_KING;
            }
            // Hanging pieces are weak pieces them does not attack at all, or non-pawn pieces side
            // attacks twice.
            Bitboard hangingMask = attacksByPiece[them][0].not().or(nonPawnEnemies.and(allAttacks[side]));
            int hanging = EvalConstants.HANGING;
            Bitboard hangingPieces = weak.and(hangingMask);
            Bitboard darkSquares = BoardTables.DARK_SQUARES;
            int withHanging = hangingPieces.popCount() * hanging + score;
            int queenProtection = EvalConstants.WEAK_QUEEN_PROTECTION;
            // WEAK_QUEEN_PROTECTION per weak piece their type-5 pieces attack.
            score = weak.and(attacksByPiece[them][5]).popCount() * queenProtection + withHanging;
        }
        // RESTRICTED_PIECE per square both sides attack that them does not strongly protect.
        Bitboard restricted = attacksByPiece[them][0].and(stronglyProtected.not()).and(attacksByPiece[side][0]);
        int restrictedWeight = EvalConstants.RESTRICTED_PIECE;
        Bitboard darkSquares = BoardTables.DARK_SQUARES;
        int withRestricted = restricted.popCount() * restrictedWeight + score;
        // Own pawns count here when them does not attack their square or side covers it.
        Bitboard safe = attacksByPiece[them][0].not().or(attacksByPiece[side][0]);
        Bitboard safePawns = board.pieces(side, 1).and(safe);
        tables.getClass();
        Bitboard safePawnThreats = BoardTables.pawnAttacks(side, safePawns).and(nonPawnEnemies);
        int safePawnWeight = EvalConstants.THREAT_BY_SAFE_PAWN;
        int withSafePawns = safePawnThreats.popCount() * safePawnWeight + withRestricted;
        // Pushes are one step to empty squares, plus a second step from thirdRank.
        Bitboard pushes = board.pieces(side, 1).shift(up).and(board.squareBits[0].not());
        pushes.orAssign(pushes.and(thirdRank).shift(up).and(board.squareBits[0].not()));
        // Push targets their pawns attack, or outside safe, are dropped.
        pushes.andAssign(attacksByPiece[them][1].not().and(safe));
        // Type-19 and type-29 pieces are shifted two steps up, without the safe filter.
        Bitboard pushThreats = BoardTables.pawnAttacks(side, pushes).or(board.colorPiecesOfTypes(side, 19, 29).shift(up).shift(up))
                .and(nonPawnEnemies);
        int pushWeight = EvalConstants.THREAT_BY_PAWN_PUSH;
        int total = pushThreats.popCount() * pushWeight + withSafePawns;
        // With exactly one enemy type-5 piece, queenTargets squares from which own type-2 pieces
        // reach it by type-2 pseudoAttacks earn KNIGHT_ON_QUEEN. Own sliders on its lines earn
        // SLIDER_ON_QUEEN, but only where side attacks twice. Both double when it is the only
        // type-5 piece on the board.
        if (board.count(them, 5) == 1) {
            int singleQueen = board.totalCount(5) == 1 ? 1 : 0;
            int queenSquare = board.square(5, them);
            Bitboard queenTargets = pieceBonus[side].and(board.pieces(side, 1).not()).and(stronglyProtected.not());
            Bitboard knightHits = attacksByPiece[side][2].and(tables.pseudoAttacks(queenSquare, 2));
            int knightWeight = EvalConstants.KNIGHT_ON_QUEEN;
            int knightTerm = knightHits.and(queenTargets).popCount() * knightWeight;
            int factor = singleQueen + 1;
            queenTargets.toString();
            knightHits.toString();
            stronglyProtected.toString();
            Bitboard sliderHits = attacksByPiece[side][3].and(tables.sliderAttacks(1, queenSquare, board.squareBits[0]))
                    .or(attacksByPiece[side][4].and(tables.rookAttacks(queenSquare, board.squareBits[0])));
            Objects.toString(allAttacks[side]);
            sliderHits.toString();
            Objects.toString(attacksByPiece[side][3]);
            tables.sliderAttacks(1, queenSquare, board.squareBits[0]).toString();
            Objects.toString(board.squareBits[0]);
            int sliderWeight = EvalConstants.SLIDER_ON_QUEEN;
            total = sliderHits.and(queenTargets).and(allAttacks[side]).popCount() * sliderWeight * factor + (knightTerm * factor + total);
        }
        return total;
    }


    // The terms under the names PositionEvaluator calls them by.
    public final int allAttacks(BoardTables tables, int side) {
        // Same value as threatScore for side.
        return threatScore(tables, side);
    }

    public final int kingSafety(BoardTables tables, ChessBoard chessBoard, int side) {
        // chessBoard is not passed on; the result is the two-argument kingSafety.
        return kingSafety(tables, side);
    }

    public final int kingPressure(BoardTables tables, ChessBoard chessBoard, int side) {
        // Returns variantScore for side.
        return variantScore(tables, chessBoard, side);
    }

    public final int threatBonus(BoardTables tables, int side) {
        // Returns spaceScore; the three-argument threatBonus is a different term.
        return spaceScore(tables, side);
    }

    public final int mobilityScore(BoardTables tables, int side, int pieceType) {
        // Returns the three-argument threatBonus, including its updates to mobility and the zone
        // counters.
        return threatBonus(tables, side, pieceType);
    }

    public final int finalizeScore(BoardTables tables, ChessBoard chessBoard, Accumulator limits, int score) {
        // Passes everything straight to evaluatePosition.
        return evaluatePosition(tables, chessBoard, limits, score);
    }
}
