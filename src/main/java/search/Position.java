/*
 * Keeps one board position for a multi-variant search: a piece code per square, bitboards by type
 * and by color, piece counts on the board and in hand, and a chain of PositionState records linked
 * through previous. doMove copies part of the current record into one the caller supplies and
 * updates board, scores and hash keys step by step. It then switches the side and calls
 * setCheckInfo, which fills the check, pin and threat data that givesCheck, isLegalMove and
 * isLegalCandidate read. undoMove reverses the board changes and steps back to previous, so moves
 * and undos must nest in last-in, first-out order with the same move value. Piece codes carry the
 * color in bit 6 and the type in the low six bits, and squares run 0..119 on a grid 12 files wide.
 */
package search;

import app.core.ArrayUtil;
import app.core.BaseUtils;
import app.factory.DispatchHolder;
import app.util2.AppUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.play_billing.s0_2;

import board.ChessBoard;

import grid.TwoDimTable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import moves.BitOps;

import cells.CellMath;

import grid.CellIndexer;

import mask.BitMask;

/**
 * Board position with incremental hashing, move making and legality checks.
 * Move types (bits 14..17 of a move): 16384 en passant, 32768 castling, 49152 promotion,
 * 65536 drop, 81920 piece promotion, 98304 piece demotion.
 */
public final class Position {
    /**
     * Head of a singly linked chain of PositionState records; doMove pushes the caller's record,
     * and undoMove and undoNullMove step back through previous, so a pushed record must stay
     * untouched until its move is undone.
     */
    public PositionState state;
    /**
     * Piece code per square, 0 when empty, for squares 0..119; the color sits in bit 6 and the
     * type in the low six bits, so 0x44 is a color-1 piece of type 4.
     */
    public int[] board;
    /**
     * Bitboards indexed by piece type; entry 0 is the union of all occupied squares, and every
     * placement or removal updates it together with the type entry.
     */
    public Bitboard[] squareBits;
    /**
     * Running sum of chessBoard.squareScores for each piece on the board, plus column 120 of that
     * table for each piece in hand.
     */
    public int score;
    /**
     * Squares that hold a promoted piece: placePieceFlag adds the square when promoted is true,
     * movePiece carries the bit along with the piece, and removePiece clears it.
     */
    public Bitboard pawnBits;
    /**
     * Raised by doMove and lowered by undoMove, so it follows the depth of the state chain.
     */
    public int ply;
    /**
     * gameResult scores a missing opposing type-63 piece as a win only while this is set.
     */
    public boolean initialized;
    public boolean chess960;
    public SearchState context;
    /**
     * Hand counts as [color][type]; column 0 of each row is that color's total, which
     * addPieceCount and removeFromHand keep in step with the type entry.
     */
    public int[][] pieceCountInHand;
    /**
     * Per square, the piece code that the promoted piece standing there came from, or 0; demotion
     * and undoMove read it back, movePiece carries it, removePiece resets it.
     */
    public int[] flags;
    /**
     * Per square, the castling-rights bits that are lost when a move leaves or lands on that
     * square; doMove clears them from state.rule50.
     */
    public int[] attackers;
    public int[] kingSquares;
    /**
     * Indexed by a single castling-rights bit in castlingPath.
     */
    public Bitboard[] attackBoards;
    /**
     * Bitboards of all pieces per color, indexed 0 and 1 by the color bit of the piece code.
     */
    public Bitboard[] occupancy;
    /**
     * Board counts indexed by piece code; the code built from a color and type 0 holds that
     * color's total, so getCountOf(color, 0) is the number of its pieces on the board.
     */
    public int[] pieceCount;
    public BoardConfig settings;
    /**
     * Either 0 or 1; every switch is an XOR with 1.
     */
    public int sideToMove;

    /**
     * Returns true only when no captures go to hand, side holds nothing in hand, getScore(0)
     * equals 32002, and either no flag piece is configured or side has none on the board; the
     * remaining steps then inspect the pieces left. mask collects the enemy type-63 squares plus
     * side's pieces whose allowed region never meets that of the enemy type-63 piece, and the
     * result turns false as soon as a piece outside mask is found that the tests below do not
     * allow.
     */
    public static boolean isSafe(BoardTables tables, Position pos, int side) {
        // A capture-to-hand variant, or a side with anything in hand (column 0 is the hand total),
        // ends in false.
        if (!pos.settings.capturesToHand && !ArrayUtil.isSet(pos.getPieceTypeCount(side, 0))) {
            // Only a getScore(0) value of exactly 32002 goes on; any other value also ends in
            // false.
            if (pos.getScore(0) != 32002) {
                pos.settings.getClass();
            } else if (!ArrayUtil.isSet(pos.settings.flagPiece) || !ArrayUtil.isSet(pos.getCountOf(side, pos.settings.flagPiece))) {
                int them = side ^ 1;
                // mask starts as the enemy type-63 squares; the loop below adds side's pieces of
                // each type that passes the overlap test.
                Bitboard mask = pos.getOccupancyMask(them, 63);
                pos.settings.getClass();
                for (Integer type : pos.settings.pieceTypes) {
                    int pieceType = type;
                    // A type whose allowed region overlaps the enemy type-63 region stays out of
                    // mask; if it is a type from 37 to 62 and side has one on the board, the
                    // answer is false at once.
                    if (pieceType != 63 && pos.getCheckMask(tables, side, pieceType).and(pos.getCheckMask(tables, them, 63)).any()) {
                        if (pieceType >= 37 && pieceType <= 62 && pos.getCountOf(side, pieceType) > 0) {
                            return false;
                        }
                        continue;
                    }
                    // Types without overlap, and type 63 itself because the overlap test is
                    // skipped for it, add side's pieces to mask.
                    mask.orAssign(pos.getOccupancyMask(side, pieceType));
                }
                // Any of side's pieces of these eight types outside mask, or one of these types
                // being a promotion target while side still has type-1 pieces, makes the result
                // false.
                Object[] majorTypes = {4, 5, 12, 13, 9, 22, 35, 36};
                UnmodifiableListIterator majorIt = ImmutableList.copyOf(majorTypes).listIterator(0);
                while (majorIt.hasNext()) {
                    Integer type = (Integer) majorIt.next();
                    if (pos.getOccupancyMask(side, type).and(mask.not()).any()
                            || ArrayUtil.isSet(pos.getCountOf(side, 1)) && pos.settings.promotionPieceTypes.contains(type)) {
                        return false;
                    }
                }
                Bitboard minors = BoardTables.empty();
                // Collects pieces of these five types of either color outside mask; byType is
                // indexed by type, not by color.
                Object[] minorTypes = {3, 6, 8, 7, 31};
                UnmodifiableListIterator minorIt = ImmutableList.copyOf(minorTypes).listIterator(0);
                Bitboard[] byType;
                while (true) {
                    boolean hasNext = minorIt.hasNext();
                    byType = pos.squareBits;
                    if (!hasNext) {
                        break;
                    }
                    minors.orAssign(byType[((Integer) minorIt.next()).intValue()].and(mask.not()));
                }
                // rest is every occupied square outside mask that is not among those minors; mask
                // and minors only hold occupied squares, so the XORs remove them from the union.
                Bitboard rest = byType[0].xor(mask).xor(minors);
                Bitboard[] byColor = pos.occupancy;
                // When side has such a minor, minors on both dark and light squares, any other
                // piece outside mask, or a nonzero stalemate score all give false.
                if (minors.and(byColor[side]).any()) {
                    Bitboard dark = BoardTables.darkSquares;
                    if (dark.and(minors).any() && dark.not().and(minors).any() || rest.any() || pos.getStalemateScore(0) != 0) {
                        return false;
                    }
                    pos.prepare();
                    pos.settings.getClass();
                }
                // A side piece in rest is accepted only when it is the single occupied square
                // outside mask and the stalemate score is 0.
                if (byColor[side].and(rest).any()) {
                    if (byType[0].xor(mask).popCount() >= 2 || pos.getStalemateScore(0) != 0) {
                        return false;
                    }
                    pos.prepare();
                    pos.settings.getClass();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Fills every hash table from one XorShiftRandom with a fixed seed, so keys repeat from run to
     * run; the order of the draws decides which number lands in which slot, so adding or
     * reordering a loop changes every later key. It then builds the cuckoo table from the keys
     * just drawn, so it must run after them.
     */
    public static void initZobrist(BoardTables tables, Accumulator zobrist, DispatchHolder cuckoo) {
        XorShiftRandom rng = new XorShiftRandom();
        rng.seed = 1070372L;
        UnmodifiableListIterator colors = ImmutableList.of(0, 1).listIterator(0);
        while (colors.hasNext()) {
            int color = (Integer) colors.next();
            // Keys per piece code and square: 2 colors by types 1..63 by squares 0..119; type 0
            // entries are not drawn.
            for (int type = 1; type <= 63; type++) {
                for (int square = 0; square <= 119; square++) {
                    zobrist.attackTable[CellMath.makePiece(color, type)][square] = rng.nextLong();
                }
            }
        }
        // Twelve keys indexed by the file of the en passant square, as doMove reads
        // weightsA[square % 12].
        for (int i = 0; i <= 11; i++) {
            zobrist.weightsA[i] = rng.nextLong();
        }
        // Sixteen keys, one for each combination of four castling-rights bits held in
        // state.rule50.
        for (int i = 0; i <= 15; i++) {
            zobrist.biasA[i] = rng.nextLong();
        }
        // hashMask is the side-to-move key that doMove and doNullMove XOR into the position key
        // once per ply.
        zobrist.hashMask = rng.nextLong();
        zobrist.hashSize = rng.nextLong();
        UnmodifiableListIterator checkColors = ImmutableList.of(0, 1).listIterator(0);
        while (checkColors.hasNext()) {
            int color = (Integer) checkColors.next();
            for (int i = 0; i < 11; i++) {
                zobrist.biasB[color][i] = rng.nextLong();
            }
        }
        UnmodifiableListIterator handColors = ImmutableList.of(0, 1).listIterator(0);
        while (handColors.hasNext()) {
            int color = (Integer) handColors.next();
            // Hand keys per piece code and count 0..119; a hand change by one piece swaps the key
            // for the old count with the key for the new one.
            for (int type = 1; type <= 63; type++) {
                for (int count = 0; count < 120; count++) {
                    zobrist.weightsB[CellMath.makePiece(color, type)][count] = rng.nextLong();
                }
            }
        }
        // Cuckoo table of reversible piece moves, used for repetition detection
        long[] keys = (long[]) cuckoo.primary;
        // Both arrays are cleared first because a move of 0 marks a free slot for the insertion
        // loop below.
        Arrays.fill(keys, 0L);
        int[] moves = (int[]) cuckoo.secondary;
        Arrays.fill(moves, 0);
        UnmodifiableListIterator cuckooColors = ImmutableList.of(0, 1).listIterator(0);
        while (cuckooColors.hasNext()) {
            int color = (Integer) cuckooColors.next();
            int type = 2;
            // Visits types 2, 3, 4, 5 and then 63: after 5 the type jumps to 63, and the loop ends
            // once it becomes 64.
            while (type <= 5 || type == 63) {
                int piece = CellMath.makePiece(color, type);
                int next;
                for (int from = 0; from <= 119; from = next) {
                    int to;
                    next = to = from + 1;
                    for (; to <= 119; to++) {
                        int pieceType = piece & 0x3f;
                        // Stores only pairs with from below to that the piece attacks on an empty
                        // board, so each reversible move is kept once, encoded as (from << 7) +
                        // to; from 13 to 14 gives 1678.
                        if (pieceType != 1 && tables.attacksBB(color, pieceType, from, BoardTables.empty()).and(tables.squares[to]).any()) {
                            int move = (from << 7) + to;
                            long[] pieceKeys = zobrist.attackTable[piece];
                            long key = pieceKeys[from] ^ pieceKeys[to] ^ zobrist.hashMask;
                            // The first slot is the low 15 bits of the key and the second is bits
                            // 16..30, so both arrays need at least 32768 entries.
                            int slot = (int) (key & 0x7fffL);
                            // Cuckoo insertion: the new entry takes its slot, the evicted entry
                            // moves to its other slot, and this repeats until the evicted move is
                            // 0, meaning the slot had been free.
                            while (true) {
                                long displacedKey = keys[slot];
                                keys[slot] = key;
                                long displacedMove = moves[slot];
                                moves[slot] = move;
                                move = (int) displacedMove;
                                if (move == 0) {
                                    break;
                                }
                                int firstSlot = (int) (displacedKey & 0x7fffL);
                                // An evicted entry sitting in its first slot moves to its second,
                                // otherwise back to its first.
                                if (slot == firstSlot) {
                                    slot = (int) (displacedKey >> 16 & 0x7fffL);
                                } else {
                                    slot = firstSlot;
                                }
                                key = displacedKey;
                            }
                        }
                    }
                }
                if (type != 5) {
                    type++;
                } else {
                    type = 63;
                }
            }
        }
    }

    /**
     * The square step of one rank forward on the 12-file grid: +12 for color 0, -12 for color 1;
     * two steps make the 24 that doMove tests for a double push.
     */
    public static int pawnPush(int color) {
        return color == 0 ? 12 : -12;
    }

    /**
     * Makes move and pushes newState, a record the caller must not reuse until the matching
     * undoMove. The new position key is built in newKey from the previous key by XOR updates and
     * stored only after the board is done, while pawn and material keys change in the state as
     * pieces move. givesCheck decides whether the checkers are computed, so it must match
     * givesCheck(move) on the position before the move.
     */
    public final void doMove(BoardTables tables, ChessBoard chessBoard, Accumulator zobrist, int move, PositionState newState, boolean givesCheck) {
        this.context.counter.incrementAndGet();
        PositionState prev = this.state;
        // Toggling hashMask flips the side to move in the key before any piece change is applied.
        long key = prev.pawnKey ^ zobrist.hashMask;
        // copyCore fills the new record from prev; linking it through previous lets undoMove
        // return to prev.
        newState.copyCore(prev);
        newState.previous = this.state;
        this.state = newState;
        // halfMoveClock holds the move itself; setCheckInfo takes the from and to squares of the
        // last move back out of it.
        newState.halfMoveClock = move;
        this.ply++;
        // epSquare counts plies since the last capture or type-1 move and is zeroed below in both
        // cases; castlingRights counts plies since the last null move, which doNullMove zeroes.
        // Together they bound the repetition search at the end.
        newState.epSquare++;
        newState.castlingRights++;
        // Once a counting limit is active in checkerCount, pliesFromRoot advances by one per ply.
        if (ArrayUtil.isSet(newState.checkerCount)) {
            this.state.pliesFromRoot++;
        }
        this.state.counters.getClass();
        int us = this.sideToMove;
        int them = us ^ 1;
        int from = BitOps.fromSquare(move);
        int to = move & 0x7f;
        computeKey();
        int piece = getMovingPiece(move);
        int moveType = move & 0x3c000;
        // For en passant the destination is empty, so the captured piece is the opponent's type-1
        // piece; otherwise it is whatever stands on the destination.
        int captured = moveType == 16384 ? CellMath.makePiece(them, 1) : this.board[to];
        // A move with equal from and to squares passes without moving, so nothing is captured.
        if (to == from) {
            captured = 0;
        }
        // These three fields feed undoMove: whether the destination piece is promoted, the code it
        // came from, and whether the move is a pass. They are read before removePiece clears flags
        // and pawnBits.
        this.state.whiteToMove = isPromotedSquare(tables, to);
        this.state.captureSquare = ArrayUtil.isSet(captured) ? flags[to] : 0;
        this.state.passMove = BitOps.isPass(move);
        prepare();
        long[][] psq = zobrist.attackTable;
        if (moveType == 32768) {
            // Castling: the encoded destination is the rook's square
            CastlingSquares castling = new CastlingSquares(0);
            castling.kingTo = to;
            // doCastling reads kingTo as the rook's square, overwrites it with the king
            // destination and fills rookFrom and rookTo; both pieces are moved here, so the
            // ordinary move code below skips castling.
            doCastling(tables, chessBoard, true, us, from, castling);
            to = castling.kingTo;
            int rookFrom = castling.rookFrom;
            int rookTo = castling.rookTo;
            // captured holds the mover's own rook code here, so its keys move the rook in the
            // position key; it is then zeroed so castling is not handled as a capture.
            long[] rookKeys = psq[captured];
            long rookFromKey = rookKeys[rookFrom];
            key ^= rookKeys[rookTo] ^ rookFromKey;
            captured = 0;
        }
        boolean capture = ArrayUtil.isSet(captured);
        int[][] inHand = this.pieceCountInHand;
        int[] counts = this.pieceCount;
        long[][] handKeys = zobrist.weightsB;
        if (capture) {
            int captureSquare;
            // A captured type-1 piece changes only the pawn key; any other type lowers the
            // opponent's non-type-1 material by its value.
            if ((captured & 0x3f) == 1) {
                if (moveType == 16384) {
                    // En passant removes the piece one rank behind the destination: destination 52
                    // with color 0 moving gives 40.
                    captureSquare = to - pawnPush(us);
                } else {
                    captureSquare = to;
                }
                this.state.zobristLow ^= psq[captured][captureSquare];
            } else {
                this.state.pieceCounts[them] -= ((int[][]) chessBoard.pieceValues)[0][captured];
                captureSquare = to;
            }
            boolean wasPromoted = isPromotedSquare(tables, captureSquare);
            int unpromoted = flags[captureSquare];
            removePiece(tables, chessBoard, captureSquare);
            if (moveType == 16384) {
                this.board[captureSquare] = 0;
            }
            BoardConfig config = this.settings;
            // A captured piece joins the capturer's hand by flipping the color bit, so 0x44
            // becomes 0x04. A promoted piece goes there as its recorded original code with the bit
            // flipped, or as a type-1 piece of the capturer when no original was recorded.
            if (config.capturesToHand) {
                int handPiece;
                if (wasPromoted) {
                    config.getClass();
                    if (ArrayUtil.isSet(unpromoted)) {
                        handPiece = unpromoted ^ 0x40;
                    } else {
                        handPiece = CellMath.makePiece(captured >> 6 ^ 1, 1);
                    }
                } else {
                    handPiece = captured ^ 0x40;
                }
                addPieceCount(chessBoard, handPiece);
                long[] keys = handKeys[handPiece];
                // count is read after addPieceCount, so the key moves from count-1 to count; going
                // from 0 to 1 XORs keys[0] and keys[1].
                int count = inHand[handPiece >> 6][handPiece & 0x3f];
                key ^= keys[count - 1] ^ keys[count];
            }
            long[] capturedKeys = psq[captured];
            // The captured piece leaves the position key on its square.
            key ^= capturedKeys[captureSquare];
            PositionState captureState = this.state;
            // The material key is indexed by piece count; counts[captured] is already lowered by
            // removePiece, so losing the second of two pieces toggles index 1, the same index
            // placePieceFlag's count-1 used when it arrived.
            captureState.zobristHigh ^= capturedKeys[counts[captured]];
            // A capture resets the epSquare ply counter.
            captureState.epSquare = 0;
        }
        long newKey;
        if (moveType == 65536) {
            // A drop adds the piece on its target and moves the hand key from count to count-1;
            // count is read before placePiece takes the piece from hand.
            int dropped = CellMath.makePiece(us, BitOps.dropType(move));
            long dropKey = psq[piece][to];
            long[] keys = handKeys[dropped];
            int count = inHand[dropped >> 6][dropped & 0x3f];
            long combined = dropKey ^ keys[count - 1];
            newKey = key ^ (keys[count] ^ combined);
        } else {
            long[] keys = psq[piece];
            newKey = key ^ (keys[from] ^ keys[to]);
        }
        PositionState epState = this.state;
        int epSquare = epState.gamePly;
        long[] epKeys = zobrist.weightsA;
        // gamePly holds the en passant square, 120 when none; a set square's file key leaves the
        // key and the square is cleared.
        if (epSquare != 120) {
            newKey ^= epKeys[epSquare % 12];
            epState.gamePly = 120;
        }
        // Castling rights change only for board moves other than passes and only while some right
        // remains. With rights 15 and attackers[from] equal to 3, 12 remains, and the key swaps
        // biasA[15] for biasA[12].
        if (moveType != 65536 && !BitOps.isPass(move) && ArrayUtil.isSet(this.state.rule50)) {
            int[] rightsMask = this.attackers;
            if (ArrayUtil.isSet(rightsMask[from]) | ArrayUtil.isSet(rightsMask[to])) {
                PositionState rightsState = this.state;
                int rights = rightsState.rule50;
                long[] castlingKeys = zobrist.biasA;
                long cleared = newKey ^ castlingKeys[rights];
                int fromMask = rightsMask[from];
                newKey = cleared ^ castlingKeys[rightsState.rule50 = ~(rightsMask[to] | fromMask) & rights];
            }
        }
        this.state.flippedPieces = BoardTables.empty();
        refresh();
        if (ArrayUtil.isSet(0) && !BitOps.isPass(move)) {
            refresh();
            // When this branch runs, the opposing pieces in flippedPieces change color one at a
            // time, each with its position key, material key and material updated; undoMove flips
            // them back from the same set.
            this.state.flippedPieces = tables.pseudoAttacks.e(us, 63, to).and(occupancy[them]);
            Bitboard flipped = this.state.flippedPieces;
            while (flipped.any()) {
                int square = BoardTables.popLsb(flipped);
                int oldPiece = this.board[square];
                int newPiece = oldPiece ^ 0x40;
                removePiece(tables, chessBoard, square);
                long[] oldKeys = psq[oldPiece];
                long flippedKey = newKey ^ oldKeys[square];
                PositionState current = this.state;
                current.zobristHigh ^= oldKeys[counts[oldPiece]];
                int[] material = current.pieceCounts;
                int themMaterial = material[them];
                int[][] values = (int[][]) chessBoard.pieceValues;
                material[them] = themMaterial - values[0][oldPiece];
                putPiece(tables, chessBoard, newPiece, square);
                long[] newKeys = psq[newPiece];
                newKey = flippedKey ^ newKeys[square];
                PositionState after = this.state;
                after.zobristHigh ^= newKeys[counts[newPiece] - 1];
                after.pieceCounts[us] += values[0][newPiece];
            }
        }
        if (moveType == 65536) {
            // placePiece puts the piece down and also takes it from hand; the material key then
            // adds it at index count-1. Type-1 drops leave the non-type-1 material unchanged.
            placePiece(tables, chessBoard, CellMath.makePiece(us, BitOps.dropType(move)), piece, to);
            PositionState dropState = this.state;
            dropState.zobristHigh ^= psq[piece][counts[piece] - 1];
            if ((piece & 0x3f) != 1) {
                dropState.pieceCounts[us] += ((int[][]) chessBoard.pieceValues)[0][piece];
            }
            onDrop();
        } else if (moveType != 32768) {
            // Ordinary moves relocate the piece; any capture was removed first because movePiece
            // XORs both squares and would break the bitboards on an occupied destination.
            movePiece(tables, chessBoard, from, to);
        }
        int pieceType = piece & 0x3f;
        Bitboard[] squares = tables.squares;
        if (pieceType == 1) {
            // After a 24-square double push the en passant square is set only when the en passant
            // region test passes and an enemy type-1 piece attacks the skipped square, so the key
            // changes only when the capture is possible. From 26 to 50 for color 0 sets square 38.
            if (moveType != 65536 && Math.abs(to - from) == 24 && this.settings.enPassantRegion.and(squares[to - s0_2.h(us)]).any()
                    && tables.pawnAttacks(us, to - pawnPush(us)).and(getOccupancyMask(them, 1)).any()) {
                flushStats();
                this.state.gamePly = to - pawnPush(us);
                newKey ^= epKeys[this.state.gamePly % 12];
            } else if (moveType == 49152 || moveType == 81920) {
                // Promotion replaces the type-1 piece on the destination: 49152 takes the type
                // from the move and 81920 uses promotedPieceType of type 1, which also records the
                // original code for a later demotion.
                int promoted = CellMath.makePiece(us, moveType == 49152 ? BitOps.promotionType(move) : getPieceIndex(1));
                removePiece(tables, chessBoard, to);
                placePieceFlag(tables, chessBoard, promoted, to, true, moveType == 81920 ? piece : 0);
                long[] pawnKeys = psq[piece];
                long pawnKey = pawnKeys[to];
                long[] promotedKeys = psq[promoted];
                newKey ^= promotedKeys[to] ^ pawnKey;
                PositionState promotionState = this.state;
                // The pawn key gets the type-1 key for the destination here and again below, so
                // the two cancel and only the origin key leaves; without promotion the block below
                // moves the key from origin to destination.
                promotionState.zobristLow = pawnKey ^ promotionState.zobristLow;
                // In the material key the promoted piece is added at index count-1 after placement
                // and the type-1 piece removed at its lowered count.
                promotionState.zobristHigh ^= promotedKeys[counts[promoted] - 1] ^ pawnKeys[counts[piece]];
                promotionState.pieceCounts[us] += ((int[][]) chessBoard.pieceValues)[0][promoted];
            }
            PositionState pawnState = this.state;
            pawnState.zobristLow ^= (moveType != 65536 ? psq[piece][from] : 0L) ^ psq[piece][to];
            // Every type-1 move resets the epSquare counter, as a capture does.
            pawnState.epSquare = 0;
        } else if (moveType == 81920) {
            // A non-type-1 piece promotion swaps the piece for promotedPieceType of its type and
            // records the original code; material changes by the value difference, so going from
            // value 100 to 300 adds 200.
            int promoted = CellMath.makePiece(us, getPieceIndex(pieceType));
            removePiece(tables, chessBoard, to);
            placePieceFlag(tables, chessBoard, promoted, to, true, piece);
            long[] pieceKeys = psq[piece];
            long oldKey = pieceKeys[to];
            long[] promotedKeys = psq[promoted];
            newKey ^= oldKey ^ promotedKeys[to];
            PositionState promotionState = this.state;
            long material = promotionState.zobristHigh;
            promotionState.zobristHigh = promotedKeys[counts[promoted] - 1] ^ pieceKeys[counts[piece]] ^ material;
            int[] nonPawn = promotionState.pieceCounts;
            int ourMaterial = nonPawn[us];
            int[] values = ((int[][]) chessBoard.pieceValues)[0];
            nonPawn[us] = values[promoted] - values[piece] + ourMaterial;
        } else if (moveType == 98304) {
            // Demotion restores the code stored in flags for the destination, which movePiece
            // carried over from the origin; putPiece leaves the square unmarked as promoted.
            int demoted = flags[to];
            removePiece(tables, chessBoard, to);
            putPiece(tables, chessBoard, demoted, to);
            long[] pieceKeys = psq[piece];
            long oldKey = pieceKeys[to];
            long[] demotedKeys = psq[demoted];
            newKey ^= oldKey ^ demotedKeys[to];
            PositionState demotionState = this.state;
            long material = demotionState.zobristHigh;
            demotionState.zobristHigh = demotedKeys[counts[demoted] - 1] ^ pieceKeys[counts[piece]] ^ material;
            int[] nonPawn = demotionState.pieceCounts;
            int ourMaterial = nonPawn[us];
            int[] values = ((int[][]) chessBoard.pieceValues)[0];
            nonPawn[us] = values[demoted] - values[piece] + ourMaterial;
        }
        // pieceTypes keeps the captured code, 0 when none, for undoMove, getLimit and the chasing
        // data in setCheckInfo.
        this.state.pieceTypes = captured;
        if (BitOps.isGating(move)) {
            // Gating puts a hand piece, with its type from bits 18..23 of the move, on the gating
            // square and toggles that square in checkBoards for the mover.
            int gateSquare = CellIndexer.gatingSquare(move);
            int gated = CellMath.makePiece(us, move >> 18 & 0x3f);
            putPiece(tables, chessBoard, gated, gateSquare);
            removeFromHand(chessBoard, gated);
            this.state.checkBoards[us].xorAssign(squares[gateSquare]);
            long[] gatedKeys = psq[gated];
            newKey ^= gatedKeys[gateSquare];
            PositionState gateState = this.state;
            gateState.zobristHigh ^= gatedKeys[counts[gated] - 1];
            gateState.pieceCounts[us] += ((int[][]) chessBoard.pieceValues)[0][gated];
        }
        this.settings.getClass();
        computePassword();
        if (ArrayUtil.isSet(captured)) {
            onCapture();
            this.settings.getClass();
        }
        flushStats();
        PositionState finalState = this.state;
        finalState.pawnKey = newKey;
        // The mover's pieces that attack the other type-63 piece, computed only when givesCheck is
        // true; after the side switch these are the checkers facing the new side to move, and
        // isInCheck tests this set.
        finalState.materialKey = givesCheck ? getAttacksFor(tables, squareOf(63, them), squareBits[0], us).and(occupancy[us]) : BoardTables.empty();
        // The side switches before the counting rule and setCheckInfo, which both read sideToMove
        // as the new side to move.
        this.sideToMove ^= 1;
        if (ArrayUtil.isSet(this.settings.countingRule)) {
            // The count starts once countingLimit gives a limit for the material on the board.
            int limit = countingLimit();
            // Starts the count when a type-1 piece was captured, the mover is left with one piece,
            // no type-1 piece remains on the board and a limit exists; the count then starts at
            // twice the pieces on the board minus one.
            if (this.settings.countingRule != 3 && (captured & 0x3f) == 1 && getCountOf(this.sideToMove ^ 1, 0) == 1
                    && !ArrayUtil.isSet(getSumCounts(1)) && ArrayUtil.isSet(limit)) {
                PositionState countState = this.state;
                countState.checkerCount = limit;
                countState.pliesFromRoot = getSumCounts(0) * 2 - 1;
            }
            // Also starts or restarts it when no count is active, or when a capture or promotion
            // leaves the new side to move with one piece; it starts at twice the pieces on the
            // board if that side has at most one piece and the rule is not 3, else at 0.
            if ((!ArrayUtil.isSet(this.state.checkerCount) || (ArrayUtil.isSet(captured) || moveType == 49152) && getCountOf(this.sideToMove, 0) == 1)
                    && ArrayUtil.isSet(limit)) {
                PositionState countState = this.state;
                countState.checkerCount = limit;
                countState.pliesFromRoot = this.settings.countingRule != 3 && getCountOf(this.sideToMove, 0) <= 1 ? getSumCounts(0) * 2 : 0;
            }
        }
        setCheckInfo(tables, this.state);
        PositionState last = this.state;
        // fullMoveNumber ends as 0 when no repetition is found, as the distance when one is found,
        // or as minus the distance when the earlier position was itself marked as a repetition.
        last.fullMoveNumber = 0;
        int end;
        // With captures to hand only castlingRights bounds the search; otherwise the smaller of
        // epSquare and castlingRights does.
        if (this.settings.capturesToHand) {
            end = last.castlingRights;
        } else {
            end = Math.min(last.epSquare, last.castlingRights);
        }
        // Repetition detection: compare keys of earlier positions with the same side to move
        int distance = 4;
        // The search starts 4 plies back and steps by 2 so the side to move matches; with end 6 it
        // compares the positions 4 and 6 plies back.
        if (end >= 4) {
            PositionState earlier = this.state.previous.previous;
            for (; distance <= end; distance += 2) {
                earlier = earlier.previous.previous;
                long earlierKey = earlier.pawnKey;
                PositionState now = this.state;
                if (earlierKey == now.pawnKey) {
                    now.fullMoveNumber = ArrayUtil.isSet(earlier.fullMoveNumber) ? -distance : distance;
                    return;
                }
            }
            return;
        }
    }

    /**
     * Passes the turn without touching the board: the key loses any en passant file key and
     * toggles the side key, epSquare advances, and castlingRights is set to 0 so the repetition
     * search of later doMove calls never reaches across the null move. undoNullMove only pops the
     * state and flips the side back.
     */
    public final void doNullMove(BoardTables tables, Accumulator zobrist, PositionState newState) {
        newState.copyForNullMove(this.state);
        newState.previous = this.state;
        this.state = newState;
        newState.counters.getClass();
        PositionState current = this.state;
        ((int[]) current.counters.data)[0] = 0;
        int epSquare = current.gamePly;
        if (epSquare != 120) {
            current.pawnKey ^= zobrist.weightsA[epSquare % 12];
            current.gamePly = 120;
        }
        current.pawnKey ^= zobrist.hashMask;
        current.epSquare++;
        current.castlingRights = 0;
        sideToMove ^= 1;
        setCheckInfo(tables, current);
        this.state.fullMoveNumber = 0;
    }

    /**
     * Puts a hand piece down as piece; when the two codes differ the square is marked promoted
     * with handPiece as the original code, so a later capture sends that original code to hand.
     */
    public final void placePiece(BoardTables tables, ChessBoard chessBoard, int handPiece, int piece, int square) {
        placePieceFlag(tables, chessBoard, piece, square, piece != handPiece, piece != handPiece ? handPiece : 0);
        removeFromHand(chessBoard, handPiece);
        int handCount = pieceCountInHand[handPiece >> 6][handPiece & 0x3f];
    }

    /**
     * Squares where a piece of the type may be dropped: the color's drop region within the type's
     * allowed region, narrowed by the type-1, no-doubling and first-rank rules below.
     */
    public final Bitboard getAttackMask(BoardTables tables, int color, int pieceType) {
        BoardConfig config = this.settings;
        Bitboard targets = (color == 0 ? config.whiteDropRegion : config.blackDropRegion).and(getCheckMask(tables, color, pieceType));
        this.settings.getClass();
        if (pieceType == 1) {
            this.settings.getClass();
            BoardConfig pawnConfig = this.settings;
            int promotionRank = pawnConfig.promotionRank;
            int maxRank = pawnConfig.maxRank;
            tables.getClass();
            // Type-1 pieces may not be dropped inside BoardTables.rankRange(color, promotionRank,
            // maxRank) nor on the rank AppUtils.selectByFlag picks for the color.
            targets.andAssign(BoardTables.rankRange(color, promotionRank, maxRank).not());
            this.settings.getClass();
            targets.andAssign(BoardTables.rankBB(AppUtils.selectByFlag(color, 0, this.settings.maxRank)).not());
        }
        // Each file already holding dropNoDoubledCount or more of the color's pieces of this type
        // is closed; with a count of 1, a single piece on a file closes it.
        if (pieceType == this.settings.dropNoDoubled) {
            for (int file = 0; file <= this.settings.maxFile; file++) {
                Bitboard fileA = BoardTables.fileA;
                if (fileA.shiftLeft(file).and(getOccupancyMask(color, pieceType)).popCount() >= this.settings.dropNoDoubledCount) {
                    targets.andAssign(fileA.shiftLeft(file).not());
                }
            }
        }
        if (pieceType == 4) {
            BoardConfig rookConfig = this.settings;
            // With dropRestrictFirstRank, type-4 drops are limited to that one rank.
            if (rookConfig.dropRestrictFirstRank) {
                targets.andAssign(BoardTables.rankBB(AppUtils.selectByFlag(color, 0, rookConfig.maxRank)));
            }
        }
        this.settings.getClass();
        if (ArrayUtil.isSet(0)) {
            this.settings.getClass();
            squareBits[0].getClass();
            throw null;
        }
        return targets;
    }

    public final boolean isEmpty(int square) {
        return board[square] == 0;
    }

    /**
     * True only when extinctionValue is exactly -32000 and the extinction set holds a type other
     * than 0; the loop skips 0 entries and returns false once the set runs out, so an empty set
     * gives false.
     */
    public final boolean hasExtinctionPieceTypes() {
        BoardConfig config = this.settings;
        int value = config.extinctionValue;
        boolean result = false;
        if (value == -32000) {
            Iterator iterator = config.extinctionPieceTypes.iterator();
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
            } while (((Integer) iterator.next()).equals(0));
            result = true;
        }
        return result;
    }

    public final int getScore(int ply) {
        return com.google.gson.internal.sql.d_2.h(settings.extinctionValue, ply);
    }

    public final void refresh() {
        settings.getClass();
    }

    /**
     * Decides, before move is made, whether it attacks the opposing type-63 piece, trying direct
     * attacks, discovered attacks, gating, diagonal lines and each special move type in turn, and
     * returning at the first hit. It reads state.checkSquares, blockersForKing and
     * nonSlidingRiders, so setCheckInfo must have run for the current state.
     */
    public final boolean givesCheck(BoardTables tables, int move) {
        int from = BitOps.fromSquare(move);
        int to = move & 0x7f;
        // Without an opposing type-63 piece no move gives check.
        if (!ArrayUtil.isSet(getCountOf(this.sideToMove ^ 1, 63))) {
            return false;
        }
        int moveType = 0x3c000 & move;
        Bitboard[] byType = squareBits;
        Bitboard[] squares = tables.squares;
        // Direct check
        if (moveType != 49152 && moveType != 81920 && moveType != 98304 && moveType != 32768) {
            int pieceType = getMovingPiece(move) & 0x3f;
            // Types with riderTypes bits in 0x1db8 get their attacks recomputed from the
            // destination with the origin emptied and the destination filled; all other types use
            // checkSquares from setCheckInfo.
            boolean isRider = ArrayUtil.isSet(tables.riderTypes[pieceType] & 0x1db8);
            if (isRider) {
                Bitboard occupied = (moveType != 65536 ? byType[0].xor(squares[from]) : byType[0]).or(squares[to]);
                if (tables.attacksBB(this.sideToMove, pieceType, to, occupied).and(squares[squareOf(63, this.sideToMove ^ 1)]).any()) {
                    return true;
                }
            } else if (state.checkSquares[pieceType].and(squares[to]).any()) {
                return true;
            }
        }
        // hoppers is the type-28 set as it would stand after the move: a moving type-28 piece goes
        // from origin to destination, and a captured one is removed.
        Bitboard hoppers = byType[28];
        if ((getMovingPiece(move) & 0x3f) == 28) {
            if (moveType != 65536) {
                hoppers = hoppers.xor(squares[from]);
            }
            hoppers = hoppers.or(squares[to]);
        } else if (hoppers.and(squares[to]).any()) {
            hoppers = hoppers.xor(squares[to]);
        }
        Bitboard[] byColor = this.occupancy;
        // Discovered check
        if ((moveType != 65536 && state.blockersForKing[this.sideToMove ^ 1].and(squares[from]).any() || state.nonSlidingRiders.and(byColor[this.sideToMove]).any())
                && getAttackMaskVariant(tables, squareOf(63, this.sideToMove ^ 1), moveType == 65536 ? byType[0] : byType[0].xor(squares[from]).or(squares[to]), this.sideToMove).any()) {
            return true;
        }
        // A gated piece appears on its gating square, so its attacks from there count, with origin
        // emptied and destination filled.
        if (BitOps.isGating(move)) {
            int us = this.sideToMove;
            int gateSquare = CellIndexer.gatingSquare(move);
            Bitboard afterFrom = byType[0].xor(squares[from]);
            if (tables.attacksBB(us, move >> 18 & 0x3f, gateSquare, afterFrom.or(squares[to])).and(squares[squareOf(63, this.sideToMove ^ 1)]).any()) {
                return true;
            }
        }
        Bitboard diagonals = settings.diagonalLines;
        // When the destination and the opposing king both lie on diagonalLines, types 34, 29 and 4
        // also attack as types 6, 1 and 3, and type 28 is tested with rider kind 256 against the
        // adjusted hopper set.
        boolean onDiagonal = BoardTables.moreThanOne(diagonals.and(squares[to].or(squares[squareOf(63, this.sideToMove ^ 1)])));
        if (onDiagonal) {
            int pieceType = getMovingPiece(move) & 0x3f;
            int diagonalType;
            if (pieceType == 34) {
                diagonalType = 6;
            } else if (pieceType == 29) {
                diagonalType = 1;
            } else if (pieceType == 4) {
                diagonalType = 3;
            } else {
                diagonalType = 0;
            }
            Bitboard occupied;
            if (moveType == 65536) {
                occupied = byType[0];
            } else {
                occupied = byType[0].xor(squares[from]);
            }
            if (ArrayUtil.isSet(diagonalType) && tables.attacksBB(this.sideToMove, diagonalType, to, occupied).and(squares[squareOf(63, this.sideToMove ^ 1)]).any()) {
                return true;
            }
            if (pieceType == 28 && tables.riderAttacks(256, to, occupied).and(tables.riderAttacks(256, to, occupied.and(hoppers.not())))
                    .and(squares[squareOf(63, this.sideToMove ^ 1)]).any()) {
                return true;
            }
        }
        if (moveType != 0) {
            if (moveType == 16384) {
                // En passant rebuilds the occupancy with origin and captured square emptied; the
                // captured square takes the destination's file and the origin's rank.
                int captureSquare = CellIndexer.makeSquare(to % 12, from / 12);
                Bitboard occupied = byType[0].xor(squares[from]).xor(squares[captureSquare]).or(squares[to]);
                int kingSquare = squareOf(63, this.sideToMove ^ 1);
                // Attackers of both colors are gathered and then limited to the mover's pieces
                // still on the board.
                return getAttacksFor(tables, kingSquare, occupied, 0).or(getAttacksFor(tables, kingSquare, occupied, 1)).and(byColor[this.sideToMove]).and(occupied).any();
            }
            if (moveType == 49152) {
                return tables.attacksBB(this.sideToMove, BitOps.promotionType(move), to, byType[0].xor(squares[from])).and(squares[squareOf(63, this.sideToMove ^ 1)]).any();
            }
            if (moveType != 65536) {
                if (moveType == 81920) {
                    return tables.attacksBB(this.sideToMove, getPieceIndex(getMovingPiece(move) & 0x3f), to, byType[0].xor(squares[from])).and(squares[squareOf(63, this.sideToMove ^ 1)]).any();
                }
                if (moveType == 98304) {
                    return tables.attacksBB(this.sideToMove, flags[from] & 0x3f, to, byType[0].xor(squares[from])).and(squares[squareOf(63, this.sideToMove ^ 1)]).any();
                }
                if (moveType != 114688) {
                    // Castling: check given by the rook on its destination
                    int kingTo = CellIndexer.makeSquare(to > from ? settings.castlingKingsideFile : settings.castlingQueensideFile, getDirectionCount(this.sideToMove));
                    int rookTo = (to > from ? -1 : 1) + kingTo;
                    // A discovered check needs the rook's square to be a blocker of the opposing
                    // king or a nonSlidingRider among the mover's pieces; the occupancy has both
                    // pieces lifted from their origins and set on their destinations.
                    if (getDirectionCount(0) > 0 && ((state.blockersForKing[this.sideToMove ^ 1].and(squares[to]).any() || state.nonSlidingRiders.and(byColor[this.sideToMove]).any())
                            && getAttacksFor(tables, squareOf(63, this.sideToMove ^ 1), byType[0].xor(squares[from]).xor(squares[to]).or(squares[rookTo]).or(squares[kingTo]), this.sideToMove).any())) {
                        return true;
                    }
                    int us = this.sideToMove;
                    int[] pieces = this.board;
                    int rookType = pieces[to] & 0x3f;
                    // Otherwise the rook gives check only when it reaches the opposing king from
                    // rookTo through the occupancy after castling.
                    return tables.pseudoAttacks.e(us, rookType, rookTo).and(squares[squareOf(63, this.sideToMove ^ 1)]).any() && tables.attacksBB(this.sideToMove, pieces[to] & 0x3f, rookTo,
                            byType[0].xor(squares[from]).xor(squares[to]).or(squares[rookTo]).or(squares[kingTo])).and(squares[squareOf(63, this.sideToMove ^ 1)]).any();
                }
            }
        }
        return false;
    }

    /**
     * Caches the answer in state.pawnCount: 0 unknown, 1 no legal capture, 2 at least one;
     * setCheckInfo resets it to 0 for each new state. Moves come from generator kind 4 while in
     * check and kind 1 otherwise, and each capture goes through isLegalMove until one passes. Only
     * captures are tested and isLegalMove asks this method only about non-captures, so the two
     * never call each other in a loop.
     */
    public final boolean hasLegalCapture(BoardTables tables, ChessBoard chessBoard, Accumulator zobrist) {
        PositionState current = this.state;
        int cached = current.pawnCount;
        boolean result = false;
        if (cached != 0) {
            return cached == 2 ? true : result;
        }
        if (current.materialKey.any()) {
            for (ExtMove extMove : (ArrayList<ExtMove>) BaseUtils.generateMoves(tables, chessBoard, zobrist, 4, this)) {
                if (isCapture(extMove.move) && isLegalMove(tables, chessBoard, zobrist, extMove.move)) {
                    this.state.pawnCount = 2;
                    return true;
                }
            }
        } else {
            for (ExtMove extMove : (ArrayList<ExtMove>) BaseUtils.generateMoves(tables, chessBoard, zobrist, 1, this)) {
                if (isCapture(extMove.move) && isLegalMove(tables, chessBoard, zobrist, extMove.move)) {
                    this.state.pawnCount = 2;
                    return true;
                }
            }
        }
        this.state.pawnCount = 1;
        return false;
    }

    /**
     * Returns a ProbeResult whose flag tells whether the game is over and whose value is a score
     * for the side to move. Extinction, the flag region, two repeated kingsFacing states or
     * passes, and a missing opposing type-63 piece are tested in that order, and the first hit
     * decides.
     */
    public final ProbeResult gameResult(int ply) {
        if (getScore(0) != 32002) {
            settings.getClass();
            // The opponent is tested before the side to move, so when both have lost an extinction
            // type the opponent's loss is reported.
            UnmodifiableListIterator colors = ImmutableList.of(this.sideToMove ^ 1, this.sideToMove).listIterator(0);
            while (colors.hasNext()) {
                int color = (Integer) colors.next();
                for (Integer type : settings.extinctionPieceTypes) {
                    int pieceType = type;
                    int count = getTotalCount(color, pieceType);
                    settings.getClass();
                    if (count <= 0) {
                        int otherCount = getTotalCount(color ^ 1, pieceType);
                        settings.getClass();
                        settings.getClass();
                        if (otherCount >= 0) {
                            int us = this.sideToMove;
                            int extinctionScore = getScore(ply);
                            // The extinction score keeps its sign when the extinct color is the
                            // side to move and is negated otherwise.
                            int result = color != us ? -extinctionScore : extinctionScore;
                            return new ProbeResult(true, result);
                        }
                    }
                }
            }
        }
        if (ArrayUtil.isSet(settings.flagPiece)) {
            settings.getClass();
        }
        if (ArrayUtil.isSet(settings.flagPiece)) {
            settings.getClass();
            // An opposing flag piece inside the opposing flag region is a loss for the side to
            // move, scored ply - 32000.
            if (getPieceTypeCountAt(this.sideToMove ^ 1).and(getOccupancyMask(this.sideToMove ^ 1, settings.flagPiece)).any()) {
                settings.getClass();
                return new ProbeResult(true, ply - 32000);
            }
        }
        prepare();
        settings.getClass();
        PositionState current = this.state;
        // Two consecutive states both marked kingsFacing, or two passes in a row, end in a draw
        // scored 0; castlingRights > 0 requires at least one ply since the last null move.
        if (current.castlingRights > 0 && (current.kingsFacing && current.previous.kingsFacing || current.passMove && current.previous.passMove)) {
            settings.getClass();
            return new ProbeResult(true, 0);
        }
        // With initialized set, a side to move that is not in check and still has its type-63
        // piece while the opponent has none wins, scored 32000 - ply.
        if (initialized && !ArrayUtil.isSet(getCountOf(this.sideToMove ^ 1, 63)) && ArrayUtil.isSet(getCountOf(this.sideToMove, 63)) && !this.state.materialKey.any()) {
            return new ProbeResult(true, 32000 - ply);
        }
        onGameEndCheck();
        return new ProbeResult(false, 0);
    }

    /**
     * True when none of color's type 1, 19 or 29 pieces stands on the squares
     * BoardTables.adjacentSquares gives for square.
     */
    public final boolean isSquareAttacked(BoardTables tables, int color, int square) {
        Bitboard pieces = getOccupancyMask(color, 1).or(getOccupancyMaskPair(color, 19, 29));
        tables.getClass();
        return !pieces.and(BoardTables.adjacentSquares(square)).any();
    }

    /**
     * Tests pawnBits, so it answers whether the piece on square is promoted.
     */
    public final boolean isPromotedSquare(BoardTables tables, int square) {
        Bitboard squareBB = tables.squares[square];
        return pawnBits.and(squareBB).any();
    }

    /**
     * Returns the stored key unchanged while the epSquare counter is below 14; from 14 on it XORs
     * in a term that changes every 8 plies. At 30, (30 - 14) / 8 is 2, so the key is XORed with 2
     * * 6364136223846793005 + 1442695040888963407, a sum that wraps in 64-bit long arithmetic.
     */
    public final long computeKey() {
        PositionState current = this.state;
        int clock = current.epSquare;
        long key;
        if (clock < 14) {
            key = current.pawnKey;
        } else {
            long base = current.pawnKey;
            key = (clock - 14) / 8 * 6364136223846793005L + 1442695040888963407L ^ base;
        }
        return key;
    }

    /**
     * Decides whether a generated move may be played: first the variant rules on checking moves,
     * compulsory captures and drops, immobility and pawn-drop mate, then whether the mover's
     * type-63 piece stays unattacked, with separate paths for en passant, castling, type-63 moves
     * and all others.
     */
    public final boolean isLegalMove(BoardTables tables, ChessBoard chessBoard, Accumulator zobrist, int move) {
        int us = this.sideToMove;
        int from = BitOps.fromSquare(move);
        int to = move & 0x7f;
        BoardConfig config = this.settings;
        // A checking move is rejected outright when checking is off, when it is a promotion while
        // specialPromotion is set, or when it is a drop while dropChecks is off; moves that give
        // no check pass this gate.
        if (config.checking && (!config.specialPromotion || (move & 0x3c000) != 49152) && (config.dropChecks || (move & 0x3c000) != 65536) || !givesCheck(tables, move)) {
            // With compulsory captures a non-capture is illegal whenever some legal capture
            // exists.
            if (this.settings.mustCapture && !isCapture(move) && hasLegalCapture(tables, chessBoard, zobrist)) {
                return false;
            }
            // With compulsory drops a board move is illegal while the mover holds pieces in hand
            // and some drop is legal; drop candidates skip this branch, so the recursion stops
            // after one level.
            if (this.settings.mustDrop && (move & 0x3c000) != 65536 && getPieceTypeCount(us, 0) > 0) {
                if (this.state.materialKey.any()) {
                    for (ExtMove extMove : (ArrayList<ExtMove>) BaseUtils.generateMoves(tables, chessBoard, zobrist, 4, this)) {
                        int candidate = extMove.move;
                        if ((candidate & 0x3c000) == 65536 && isLegalMove(tables, chessBoard, zobrist, candidate)) {
                            return false;
                        }
                    }
                } else {
                    for (ExtMove extMove : (ArrayList<ExtMove>) BaseUtils.generateMoves(tables, chessBoard, zobrist, 2, this)) {
                        int candidate = extMove.move;
                        if ((candidate & 0x3c000) == 65536 && isLegalMove(tables, chessBoard, zobrist, candidate)) {
                            return false;
                        }
                    }
                }
            }
            this.settings.getClass();
            if (this.settings.immobilityIllegal) {
                int moveKind = move & 0x3c000;
                // Drops and plain moves may not land where the piece would have no move on an
                // empty board within the board mask.
                if ((moveKind == 65536 || moveKind == 0) && !tables.movesBB(us, getMovingPiece(move) & 0x3f, to, BoardTables.empty()).and(getBoardMask(tables)).any()) {
                    return false;
                }
            }
            this.settings.getClass();
            this.settings.getClass();
            int moveType = move & 0x3c000;
            Bitboard[] byType = squareBits;
            // En passant empties both the origin and the captured square, which can open a line to
            // the king, so attackers are recomputed on that occupancy instead of relying on pin
            // data.
            if (moveType == 16384 && ArrayUtil.isSet(getCountOf(us, 63))) {
                int kingSquare = squareOf(63, us);
                int captureSquare = to - pawnPush(us);
                Bitboard afterFrom = byType[0].xor(tables.squares[from]);
                Bitboard[] epSquares = tables.squares;
                Bitboard occupied = afterFrom.xor(epSquares[captureSquare]).or(epSquares[to]);
                return !getAttacksFor(tables, kingSquare, occupied, us ^ 1).and(occupied).any();
            }
            if (moveType == 32768) {
                BoardConfig castlingConfig = this.settings;
                int kingTo = CellIndexer.makeSquare(to > from ? castlingConfig.castlingKingsideFile : castlingConfig.castlingQueensideFile, getDirectionCount(us));
                int step = kingTo > from ? -1 : 1;
                int rookTo = (to <= BitOps.fromSquare(move) ? 1 : -1) + kingTo;
                // A piece gated onto the king or rook destination would collide with the castling
                // pieces.
                if (BitOps.isGating(move) && (CellIndexer.gatingSquare(move) == kingTo || CellIndexer.gatingSquare(move) == rookTo)) {
                    return false;
                }
                // A castling move whose origin piece is not type 63 is accepted without the path
                // test.
                if ((board[from] & 0x3f) != 63) {
                    return true;
                }
                // Each square from the king destination back toward the origin, origin excluded,
                // must be free of enemy attacks in the current occupancy.
                for (int square = kingTo; square != from; square += step) {
                    if (getAttacksFor(tables, square, squareBits[0], us ^ 1).any()) {
                        return false;
                    }
                    this.settings.getClass();
                }
                // The destination is tested with the rook lifted from its origin, which matters
                // when the rook stood between an enemy piece and that square.
                return !getAttacksFor(tables, kingTo, byType[0].xor(tables.squares[to]), us ^ 1).any();
            }
            Bitboard occupied = (moveType != 65536 ? byType[0].xor(tables.squares[from]) : byType[0]).or(tables.squares[to]);
            // A pass is legal while kingsFacing is set.
            if (this.state.kingsFacing && BitOps.isPass(move)) {
                return true;
            }
            this.settings.getClass();
            boolean facing = this.state.kingsFacing;
            Bitboard[] squares = tables.squares;
            // While kingsFacing is set, a type-4 attack from the mover's king square onto the
            // opposing type-63 piece through the new occupancy makes the move illegal, unless that
            // piece stands on the destination.
            if (facing) {
                int kingSquare = (getMovingPiece(move) & 0x3c000) == 63 ? to : squareOf(us, 63);
                int them = us ^ 1;
                if (tables.attacksBB(them, 4, kingSquare, occupied).and(getOccupancyMask(them, 63).and(squares[to].not())).any()) {
                    return false;
                }
            }
            this.settings.getClass();
            // A pawn drop that mates is illegal
            if (this.settings.shogiPawnDropMateIllegal && moveType == 65536 && (getMovingPiece(move) & 0x3f) == 19 && givesCheck(tables, move)) {
                // The move is played on a fresh state and the replies are counted with generator
                // kind 6; zero replies means the drop mates and is illegal. undoMove restores the
                // position before the count is used.
                doMove(tables, chessBoard, zobrist, move, new PositionState(), givesCheck(tables, move));
                int size = BaseUtils.generateMoves(tables, chessBoard, zobrist, 6, this).size();
                undoMove(tables, chessBoard, move);
                if (size == 0) {
                    return false;
                }
            }
            // A type-63 move is legal when no enemy piece attacks the destination with the origin
            // emptied.
            if ((getMovingPiece(move) & 0x3f) == 63) {
                return !getAttacksFor(tables, to, occupied, us ^ 1).any();
            }
            // Without its own type-63 piece the mover has nothing to protect, so any remaining
            // move is legal.
            if (!ArrayUtil.isSet(getCountOf(us, 63))) {
                return true;
            }
            Bitboard hoppers = byType[28];
            if ((getMovingPiece(move) & 0x3f) == 28) {
                (moveType != 65536 ? hoppers.xor(squares[from]) : hoppers).or(squares[to]);
            } else if (hoppers.and(squares[to]).any()) {
                hoppers.xor(squares[to]);
            }
            // For all other moves, any enemy attacker of the mover's king in the new occupancy,
            // except a piece on the destination that is being captured, makes the move illegal.
            return !getAttackMaskVariant(tables, squareOf(63, us), occupied, us ^ 1).and(squares[to].not()).any();
        }
        return false;
    }

    /**
     * Relocates the piece with one XOR mask for all three bitboards, so to must be empty, since an
     * occupied destination would have its bit cleared. The score changes by the table difference:
     * values 10 at from and 25 at to add 15. The promoted bit and the original code follow the
     * piece.
     */
    public final void movePiece(BoardTables tables, ChessBoard chessBoard, int from, int to) {
        int[] pieces = this.board;
        int piece = pieces[from];
        Bitboard[] squares = tables.squares;
        Bitboard fromTo = squares[from].xor(squares[to]);
        Bitboard[] byType = squareBits;
        byType[0].xorAssign(fromTo);
        byType[piece & 0x3f].xorAssign(fromTo);
        occupancy[piece >> 6].xorAssign(fromTo);
        pieces[from] = 0;
        pieces[to] = piece;
        int oldScore = score;
        int[] table = ((int[][]) chessBoard.squareScores)[piece];
        score = table[to] - table[from] + oldScore;
        if (isPromotedSquare(tables, from)) {
            pawnBits.xorAssign(fromTo);
        }
        int[] unpromoted = this.flags;
        unpromoted[to] = unpromoted[from];
        unpromoted[from] = 0;
    }

    /**
     * Drops build the piece from bits 18..23 with the side to move as color; other moves read the
     * piece on the origin square.
     */
    public final int getMovingPiece(int move) {
        if ((0x3c000 & move) == 65536) {
            return CellMath.makePiece(sideToMove, move >> 18 & 0x3f);
        }
        int from = BitOps.fromSquare(move);
        return board[from];
    }

    /**
     * Squares a piece of the type could reach from square without capturing, within its allowed
     * region. The general path starts from tables.movesBB and narrows it per type; with
     * fastAttacks or fastAttacks2 it is movesBB cut to the board mask.
     */
    public final Bitboard getLegalTargets(BoardTables tables, int color, int pieceType, int square) {
        BoardConfig config = this.settings;
        boolean fast = config.fastAttacks;
        Bitboard[] byType = squareBits;
        if (!fast && !config.fastAttacks2) {
            int moveType;
            // Type 63 moves like config.kingType.
            if (pieceType == 63) {
                moveType = config.kingType;
            } else {
                moveType = pieceType;
            }
            Bitboard targets = tables.movesBB(color, moveType, square, byType[0]);
            Bitboard[] squares = tables.squares;
            // A type-29 piece outside getCastleMask keeps only targets on its own file; square 26
            // gives file 26 % 12 = 2.
            if (pieceType == 29 && !getCastleMask(tables, color).and(squares[square]).any()) {
                int file = square % 12;
                targets = targets.and(BoardTables.fileA.shiftLeft(file));
            }
            // A type-28 piece may not land on another type-28 piece and keeps only squares it also
            // reaches with all type-28 pieces lifted.
            if (pieceType == 28) {
                targets = targets.and(byType[pieceType].not()).and(tables.attacksBB(color, pieceType, square, byType[0].xor(byType[pieceType])));
            }
            // On a diagonalLines square, types 34, 29 and 4 gain the moves of types 6, 1 and 3, or
            // type 28 gains rider kind 256, and the combined targets are then cut to
            // diagonalLines; other types are unchanged.
            if (this.settings.diagonalLines.and(squares[square]).any()) {
                int diagonalType;
                if (moveType == 34) {
                    diagonalType = 6;
                } else if (moveType == 29) {
                    diagonalType = 1;
                } else if (moveType == 4) {
                    diagonalType = 3;
                } else {
                    diagonalType = 0;
                }
                if (ArrayUtil.isSet(diagonalType)) {
                    targets = targets.or(tables.attacksBB(color, diagonalType, square, byType[0])).and(this.settings.diagonalLines);
                } else if (moveType == 28) {
                    targets = targets.or(tables.riderAttacks(256, square, byType[0])).and(tables.riderAttacks(256, square, byType[0].xor(byType[pieceType])))
                            .and(byType[pieceType].not()).and(this.settings.diagonalLines);
                }
            }
            return targets.and(getCheckMask(tables, color, pieceType));
        }
        return tables.movesBB(color, pieceType, square, byType[0]).and(getBoardMask(tables));
    }

    public final boolean mustCapture() {
        return settings.mustCapture;
    }

    /**
     * Reads state.pieceCounts, the non-type-1 material that doMove keeps per color.
     */
    public final int getAttackCount(int color) {
        return state.pieceCounts[color];
    }

    public final int getPieceOn(int square) {
        return board[square];
    }

    public final Bitboard getOccupancyMask(int color, int pieceType) {
        return occupancy[color].and(squareBits[pieceType]);
    }

    public final Bitboard getOccupancyMaskPair(int color, int firstType, int secondType) {
        Bitboard ours = occupancy[color];
        Bitboard[] byType = squareBits;
        return ours.and(byType[firstType].or(byType[secondType]));
    }

    /**
     * Marks in chased the side-to-move pieces from attacked that the pieceType piece on square
     * hits and that no non-blocker of their own color guards; setCheckInfo collects the result
     * into state.threats. Both attacked and chased are changed in place.
     */
    public final void addChasedPieces(BoardTables tables, Bitboard blockers, Bitboard chased, int square, int pieceType, Bitboard attacked) {
        // Nothing happens unless attacked holds a piece not already in chased.
        if (attacked.and(chased.not()).any()) {
            attacked.andAssign(getOccupancyMaskPair(sideToMove, 63, 29).xor(getCastleMask(tables, sideToMove)).not());
            // A chasing type 30 or 27 marks every attacked type-4 piece, and a type 31 or 6 every
            // attacked type 4, 27 or 30, guarded or not.
            if (pieceType == 30 || pieceType == 27) {
                chased.orAssign(attacked.and(getOccupancyMask(sideToMove, 4)));
            }
            if (pieceType == 31 || pieceType == 6) {
                chased.orAssign(attacked.and(getOccupancyMaskTriple(sideToMove, 4, 27, 30)));
            }
            Bitboard[] byType = squareBits;
            Bitboard[] squares = tables.squares;
            if (pieceType == 30 && tables.pseudoAttacks.e(0, 6, square).and(byType[0]).any()) {
                // In this branch, side-to-move pieces of the chaser's type that attack square back
                // are removed from attacked.
                Bitboard sameType = attacked.and(getOccupancyMask(sideToMove, pieceType));
                while (sameType.any()) {
                    int other = BoardTables.popLsb(sameType);
                    if (tables.attacksBB(sideToMove, pieceType, other, byType[0]).and(squares[square]).any()) {
                        attacked.xorAssign(squares[other]);
                    }
                }
            } else {
                // Otherwise pieces of the chaser's own type are removed unless they are blockers.
                attacked.andAssign(getOccupancyMask(sideToMove, pieceType).not().or(blockers));
            }
            while (attacked.any()) {
                int target = BoardTables.popLsb(attacked);
                // A target guarded by a non-blocker of its own color, with the chaser lifted from
                // square, is not chased.
                if (getAttacksFor(tables, target, byType[0].xor(squares[square]), sideToMove).and(blockers.not()).any()) {
                    settings.getClass();
                    continue;
                }
                chased.orAssign(squares[target]);
            }
        }
    }

    public final Bitboard getOccupancyMaskTriple(int color, int firstType, int secondType, int thirdType) {
        Bitboard ours = occupancy[color];
        Bitboard[] byType = squareBits;
        return ours.and(byType[firstType].or(byType[secondType]).or(byType[thirdType]));
    }

    /**
     * Adds one piece to hand: the type entry and the column-0 total both rise, and the score gains
     * column 120 of the piece's table.
     */
    public final void addPieceCount(ChessBoard chessBoard, int piece) {
        settings.getClass();
        int[] counts = pieceCountInHand[piece >> 6];
        counts[piece & 0x3f]++;
        counts[0]++;
        score += ((int[][]) chessBoard.squareScores)[piece][120];
    }

    public final Bitboard getTypeMask(int firstType, int secondType) {
        Bitboard[] byType = squareBits;
        return byType[firstType].or(byType[secondType]);
    }

    /**
     * Delegates to getAttackMaskVariant; the result holds pieces of color only.
     */
    public final Bitboard getAttacksFor(BoardTables tables, int square, Bitboard occupied, int color) {
        Bitboard hoppers = squareBits[28];
        return getAttackMaskVariant(tables, square, occupied, color);
    }

    public final int getPieceIndex(int pieceType) {
        return settings.promotedPieceType[pieceType];
    }

    /**
     * All pieces of color attacking square through occupied, for the two fixed piece sets chosen
     * by fastAttacks and fastAttacks2; with neither flag set it returns an empty bitboard. Type-1
     * attackers come from pawnAttacks of the other color at square, since a type-1 piece of color
     * attacks square from exactly the squares an opposing one would attack from square.
     */
    public final Bitboard getAttackMaskVariant(BoardTables tables, int square, Bitboard occupied, int color) {
        BoardConfig config = this.settings;
        if (config.fastAttacks) {
            return tables.pawnAttacks(color ^ 1, square).and(getOccupancyMask(color, 1)).or(tables.stepAttacks(square, 2).and(getOccupancyMaskTriple(color, 2, 12, 13)))
                    .or(tables.rookAttacks(square, occupied).and(getOccupancyMaskTriple(color, 4, 5, 13)))
                    .or(tables.riderAttacks(1, square, occupied).and(getOccupancyMaskTriple(color, 3, 5, 12))).or(tables.stepAttacks(square, 63).and(getOccupancyMaskPair(color, 63, 35)));
        }
        if (config.fastAttacks2) {
            int them = color ^ 1;
            Bitboard attackers = tables.pawnAttacks(them, square).and(getOccupancyMaskTriple(color, 1, 25, 22)).or(tables.stepAttacks(square, 2).and(getOccupancyMask(color, 2)))
                    .or(tables.rookAttacks(square, occupied).and(getOccupancyMaskTriple(color, 4, 5, 11).or(getOccupancyMask(color, 20).and(tables.pseudoAttacks.e(them, 20, square)))))
                    .or(tables.riderAttacks(1, square, occupied).and(getOccupancyMaskTriple(color, 3, 5, 23))).or(tables.stepAttacks(square, 63).and(getOccupancyMaskPair(color, 63, 35)))
                    .or(tables.stepAttacks(square, 6).and(getOccupancyMaskTriple(color, 6, 11, 9))).or(tables.stepAttacks(square, 34).and(getOccupancyMaskTriple(color, 34, 23, 22)));
            J1_2 moves = tables.pseudoMoves;
            return attackers.or(moves.e(them, 21, square).and(getOccupancyMask(color, 21))).or(moves.e(them, 19, square).and(getOccupancyMaskPair(color, 19, 9)));
        }
        return new Bitboard(0L);
    }

    /**
     * Type-29 pieces of color inside BoardTables.rankRange(color, 0, maxRank); getLegalTargets and
     * getCaptureTargets let only these leave their file.
     */
    public final Bitboard getCastleMask(BoardTables tables, int color) {
        Bitboard pieces = getOccupancyMask(color, 29);
        settings.getClass();
        int maxRank = settings.maxRank;
        tables.getClass();
        return pieces.and(BoardTables.rankRange(color, 0, maxRank));
    }

    /**
     * Built like getLegalTargets but from tables.attacksBB, so it gives the squares the piece
     * attacks rather than those it moves to.
     */
    public final Bitboard getCaptureTargets(BoardTables tables, int color, int pieceType, int square) {
        BoardConfig config = this.settings;
        boolean fast = config.fastAttacks;
        Bitboard[] byType = squareBits;
        if (!fast && !config.fastAttacks2) {
            int moveType;
            if (pieceType == 63) {
                moveType = config.kingType;
            } else {
                moveType = pieceType;
            }
            Bitboard targets = tables.attacksBB(color, moveType, square, byType[0]);
            Bitboard[] squares = tables.squares;
            if (pieceType == 29 && !getCastleMask(tables, color).and(squares[square]).any()) {
                int file = square % 12;
                targets = targets.and(BoardTables.fileA.shiftLeft(file));
            }
            if (pieceType == 28) {
                targets = targets.and(byType[pieceType].not()).and(tables.attacksBB(color, pieceType, square, byType[0].xor(byType[pieceType])));
            }
            if (this.settings.diagonalLines.and(squares[square]).any()) {
                int diagonalType;
                if (moveType == 34) {
                    diagonalType = 6;
                } else if (moveType == 29) {
                    diagonalType = 1;
                } else if (moveType == 4) {
                    diagonalType = 3;
                } else {
                    diagonalType = 0;
                }
                if (ArrayUtil.isSet(diagonalType)) {
                    targets = targets.or(tables.attacksBB(color, diagonalType, square, byType[0])).and(this.settings.diagonalLines);
                } else if (moveType == 28) {
                    // Here the diagonalLines cut applies to the type-28 rider part before it joins
                    // the targets.
                    targets = targets.or(tables.riderAttacks(256, square, byType[0]))
                            .and(tables.riderAttacks(256, square, byType[0].xor(byType[pieceType])).and(byType[pieceType].not()).and(this.settings.diagonalLines));
                }
            }
            return targets.and(getCheckMask(tables, color, pieceType));
        }
        return tables.attacksBB(color, pieceType, square, byType[0]).and(getBoardMask(tables));
    }

    /**
     * Screens an arbitrary encoded move: the destination must be on the board, drops must fit hand
     * and drop rules, special and gating moves must appear in a fresh generator list, and plain
     * moves must fit the piece's movement, ownership and check evasion. It returns false at the
     * first failed test.
     */
    public final boolean isLegalCandidate(BoardTables tables, ChessBoard chessBoard, Accumulator zobrist, int move) {
        int us = this.sideToMove;
        int from = BitOps.fromSquare(move);
        int to = move & 0x7f;
        int piece = getMovingPiece(move);
        boolean onBoard = tables.squareIn(to, getBoardMask(tables)).any();
        boolean result = false;
        if (onBoard) {
            int moveType = 0x3c000 & move;
            Bitboard[] byType = squareBits;
            if (moveType == 65536) {
                // Drops need drops enabled and a piece of the side to move.
                if (!this.settings.dropsEnabled || piece == 0 || piece >> 6 != us) {
                    return result;
                }
                if (!hasInHand(us, BitOps.dropType(move))) {
                    onGameEndCheck();
                    return result;
                }
                int pieceType = piece & 0x3f;
                // The drop square must be empty and inside getAttackMask for the type.
                if (!getAttackMask(tables, us, pieceType).and(tables.squareIn(to, byType[0].not())).any()) {
                    return result;
                }
                if (pieceType != BitOps.dropType(move)) {
                    this.settings.getClass();
                    return result;
                }
            } else {
                // Special and gating moves are checked by membership in the generated list, kind 4
                // in check and kind 5 otherwise.
                if (moveType != 0 || BitOps.isGating(move)) {
                    return this.state.materialKey.any() ? ArrayUtil.containsMove(move, BaseUtils.generateMoves(tables, chessBoard, zobrist, 4, this))
                            : ArrayUtil.containsMove(move, BaseUtils.generateMoves(tables, chessBoard, zobrist, 5, this));
                }
                flushStats();
                this.settings.getClass();
                this.settings.getClass();
                this.settings.getClass();
                boolean mandatoryPromotion = this.settings.mandatoryPiecePromotion;
                Bitboard[] squares = tables.squares;
                // With mandatoryPiecePromotion, an unpromoted piece that has a promoted form may
                // not make a plain move starting or ending in the promotion zone, as such a move
                // must promote.
                if (mandatoryPromotion) {
                    if (isPromotedSquare(tables, from)) {
                        this.settings.getClass();
                    } else if (getPieceIndex(piece & 0x3f) != 0) {
                        BoardConfig config = this.settings;
                        if (BoardTables.rankRange(us, config.promotionRank, config.maxRank).and(squares[from].or(squares[to])).any()) {
                            this.settings.getClass();
                            return result;
                        }
                    }
                }
                // A plain move carries no promotion type and must move a piece of the side to move
                // onto a square not held by that side.
                if (BitOps.promotionType(move) != 0 || piece == 0 || piece >> 6 != us) {
                    return result;
                }
                Bitboard[] byColor = this.occupancy;
                if (tables.squareIn(to, byColor[us]).any()) {
                    return result;
                }
                int pieceType = piece & 0x3f;
                if (pieceType == 1) {
                    BoardConfig config = this.settings;
                    // A type-1 piece reaching the rank AppUtils.selectByFlag picks must promote
                    // unless specialPromotion is set.
                    if (config.mandatoryPawnPromotion && to / 12 == AppUtils.selectByFlag(us, config.promotionRank, config.maxRank) && !this.settings.specialPromotion) {
                        return result;
                    }
                    // A type-1 move is a diagonal capture of an enemy piece, a push onto an empty
                    // square one rank ahead, or a double push: from 26 to 50 for color 0 with 38
                    // and 50 empty, the relative rank inside doubleStepRankMin..doubleStepRankMax
                    // and doubleStep on.
                    if (!tables.pawnAttacks(us, from).and(tables.squareIn(to, byColor[us ^ 1])).any() && (pawnPush(us) + from != to || tables.squareIn(to, byType[0]).any())) {
                        if (pawnPush(us) * 2 + from != to) {
                            return result;
                        }
                        int rank = AppUtils.selectScaledByFlag(us, from, this.settings.maxRank);
                        BoardConfig stepConfig = this.settings;
                        if (rank > stepConfig.doubleStepRankMax || AppUtils.selectScaledByFlag(us, from, stepConfig.maxRank) < this.settings.doubleStepRankMin
                                || tables.squareIn(to, byType[0]).any()) {
                            return result;
                        }
                        Bitboard occupied = byType[0];
                        if (tables.squareIn(to - pawnPush(us), occupied).any() || !this.settings.doubleStep) {
                            return result;
                        }
                    }
                } else if (!tables.squareIn(to, isCapture(move) ? getCaptureTargets(tables, us, pieceType, from) : getLegalTargets(tables, us, pieceType, from)).any()) {
                    return result;
                }
                TwoDimTable between = tables.betweenBB;
                // A type-28 piece may not pass over or land on another type-28 piece.
                if (pieceType == 28 && byType[28].and(between.get(from, to).or(squares[to])).any()) {
                    return result;
                }
                // Evasions when in check
                if (this.state.materialKey.any()) {
                    PositionState current = this.state;
                    // Evasion tests are skipped when a checker is a nonSlidingRider. Otherwise a
                    // non-type-63 move fails in double check, must land in betweenBB of king and
                    // checker, and must capture the checker when checkerMoves covers the king
                    // square.
                    if (!current.materialKey.and(current.nonSlidingRiders).any()) {
                        if (pieceType != 63) {
                            if (BoardTables.moreThanOne(this.state.materialKey)) {
                                return result;
                            }
                            int checker = BoardTables.lsb(this.state.materialKey);
                            if (!tables.squareIn(to, between.get(squareOf(63, us), BoardTables.lsb(this.state.materialKey))).any()) {
                                return result;
                            }
                            int checkerType = this.board[checker] & 0x3f;
                            Bitboard checkerMoves = tables.pseudoMoves.e(us ^ 1, checkerType, checker);
                            if (tables.squareIn(squareOf(63, us), checkerMoves).any() && !tables.squareIn(to, this.state.materialKey).any()) {
                                return result;
                            }
                        } else if (getAttacksFor(tables, to, byType[0].xor(squares[from]), us ^ 1).any()) {
                            return result;
                        }
                    }
                }
            }
            result = true;
        }
        return result;
    }

    public final void onCapture() {
        settings.getClass();
    }

    public final void putPiece(BoardTables tables, ChessBoard chessBoard, int piece, int square) {
        placePieceFlag(tables, chessBoard, piece, square, false, 0);
    }

    public final Bitboard blockersCopy(int color) {
        return new Bitboard(state.blockersForKing[color]);
    }

    /**
     * Puts piece on square and updates board, bitboards, counts by code and color total, score,
     * the promoted bit and the original code in flags. The square must be empty, since board and
     * counts would otherwise lose the piece already there.
     */
    public final void placePieceFlag(BoardTables tables, ChessBoard chessBoard, int piece, int square, boolean promoted, int unpromoted) {
        board[square] = piece;
        int pieceType = piece & 0x3f;
        Bitboard[] byType = squareBits;
        byType[pieceType].orAssign(tables.squares[square]);
        // ORing the whole type set into the union adds only the new square, as the rest are
        // already present.
        byType[0].orAssign(byType[pieceType]);
        int color = piece >> 6;
        Bitboard ours = occupancy[color];
        Bitboard[] squares = tables.squares;
        ours.orAssign(squares[square]);
        int[] counts = this.pieceCount;
        counts[piece]++;
        counts[CellMath.makePiece(color, 0)]++;
        score += ((int[][]) chessBoard.squareScores)[piece][square];
        if (promoted) {
            pawnBits.orAssign(squares[square]);
        }
        flags[square] = unpromoted;
    }

    /**
     * Squares of the maxFile by maxRank board from tables.boardBB, minus the current state's
     * wallSquares.
     */
    public final Bitboard getBoardMask(BoardTables tables) {
        BoardConfig config = this.settings;
        int maxFile = config.maxFile;
        int maxRank = config.maxRank;
        return tables.boardBB.get(maxFile, maxRank).and(this.state.wallSquares.not());
    }

    /**
     * Inverse of addPieceCount; the piece must be in hand, or the counts go negative.
     */
    public final void removeFromHand(ChessBoard chessBoard, int piece) {
        settings.getClass();
        int[] counts = pieceCountInHand[piece >> 6];
        counts[piece & 0x3f]--;
        counts[0]--;
        score -= ((int[][]) chessBoard.squareScores)[piece][120];
    }

    /**
     * A type's allowed squares are its mobilityRegion within the board, or the whole board when
     * that region is empty.
     */
    public final Bitboard getCheckMask(BoardTables tables, int color, int pieceType) {
        return settings.mobilityRegion[color][pieceType].any() ? settings.mobilityRegion[color][pieceType].and(getBoardMask(tables)) : getBoardMask(tables);
    }

    /**
     * Takes the piece off an occupied square, the reverse of placePieceFlag, and also clears the
     * promoted bit and original code; callers that need those, as doMove does for a capture, must
     * read them first.
     */
    public final void removePiece(BoardTables tables, ChessBoard chessBoard, int square) {
        int[] pieces = this.board;
        int piece = pieces[square];
        Bitboard[] byType = squareBits;
        byType[0].xorAssign(tables.squares[square]);
        Bitboard typeBB = byType[piece & 0x3f];
        Bitboard[] squares = tables.squares;
        typeBB.xorAssign(squares[square]);
        int color = piece >> 6;
        occupancy[color].xorAssign(squares[square]);
        pieces[square] = 0;
        int[] counts = this.pieceCount;
        counts[piece]--;
        counts[CellMath.makePiece(color, 0)]--;
        score -= ((int[][]) chessBoard.squareScores)[piece][square];
        Bitboard cleared = squares[square].not();
        pawnBits.andAssign(cleared);
        flags[square] = 0;
    }

    /**
     * The counting limit in plies for the material on the board, 0 while a pawn stands on it (no
     * count then). Against a bare king it depends on the other side's pieces: two chariots 8
     * moves, one chariot 16, two elephants 22, two knights 32, one elephant 44, else 64; with
     * pieces on both sides it is 64 moves. The count itself starts at twice the number of pieces
     * on the board when a king is bare, and at 0 otherwise.
     */
    public final int countingLimit() {
        if (ArrayUtil.isSet(getSumCounts(1))) {
            return 0;
        }
        // Color 0 is tested first: with color 0 holding more than one piece and color 1 a single
        // piece, one type-4 piece of color 0 gives 16 moves, 32 plies.
        for (int bare = 0; bare < 2; bare++) {
            if (getCountOf(bare, 0) == 1) {
                int rooks = getCountOf(bare ^ 1, 4);
                int elephants = getCountOf(bare ^ 1, 9);
                int moves = rooks > 1 ? 8 : rooks == 1 ? 16 : elephants > 1 ? 22 : getCountOf(bare ^ 1, 2) > 1 ? 32 : elephants == 1 ? 44 : 64;
                return moves * 2;
            }
        }
        // When neither color is down to a single piece the limit is 128 plies.
        return 128;
    }

    /**
     * 126 - p < c - p reduces to c > 126, so under rule 2 this holds once checkerCount exceeds
     * 126, for example 128, whatever pliesFromRoot is.
     */
    public final boolean countingLimitReached() {
        if (settings.countingRule == 2) {
            PositionState current = this.state;
            int limit = current.pliesFromRoot;
            if (126 - limit < current.checkerCount - limit) {
                return true;
            }
        }
        return false;
    }

    /** Static exchange evaluation: whether the move wins at least {@code threshold}. */
    public final boolean staticExchangeAtLeast(BoardTables tables, ChessBoard chessBoard, int move, int threshold) {
        int moveType = 0x3c000 & move;
        boolean result = false;
        // Special moves other than drops and piece promotions are not evaluated: they pass only a
        // threshold of 0 or less.
        if (moveType != 0 && moveType != 65536 && moveType != 81920) {
            return threshold <= 0 ? true : result;
        }
        int from = BitOps.fromSquare(move);
        int to = move & 0x7f;
        prepare();
        onCapture();
        int extinctionScore = getScore(0);
        int[] pieces = this.board;
        // Capturing the last piece of an extinction type decides the result from the sign of
        // getScore(0) alone.
        if (extinctionScore != 32002 && ArrayUtil.isSet(pieces[to]) && this.settings.extinctionPieceTypes.contains(pieces[to] & 0x3f)) {
            int captured = pieces[to];
            int count = pieceCount[captured];
            this.settings.getClass();
            if (count == 1) {
                return getScore(0) < 0 ? true : result;
            }
        }
        if (this.settings.extinctionPieceTypes.contains(0)) {
            int count = getCountOf(sideToMove ^ 1, 0);
            this.settings.getClass();
            if (count == 1) {
                return getScore(0) < 0 ? true : result;
            }
        }
        BoardConfig config = this.settings;
        // The exchange is computed only without compulsory captures, with checking allowed, for
        // non-gating moves and while not every piece is type 24; otherwise only the threshold
        // decides.
        if (!config.mustCapture && config.checking && !BitOps.isGating(move) && getSumCounts(24) != getSumCounts(0)) {
            int[] values = ((int[][]) chessBoard.pieceValues)[0];
            // swap is what the mover still has to win; if the capture alone falls short the answer
            // is false, and if losing the mover still meets the threshold it is true. Captured
            // value 126 and mover value 781 at threshold 0 give swap 126, then 781 - 126 = 655.
            int swap = values[pieces[to]] - threshold;
            if (swap < 0) {
                return false;
            }
            swap = values[getMovingPiece(move)] - swap;
            if (swap <= 0) {
                return true;
            }
            Bitboard[] byType = squareBits;
            // occupied has the mover lifted and the destination bit toggled, so attackers are
            // found through the contested square.
            Bitboard occupied = (moveType != 65536 ? byType[0].xor(tables.squares[from]) : byType[0]).xor(tables.squares[to]);
            int stm = getMovingPiece(move) >> 6;
            Bitboard attackers = getAttacksFor(tables, to, occupied, 0).or(getAttacksFor(tables, to, occupied, 1));
            this.settings.getClass();
            int movingType = getMovingPiece(move) & 0x3f;
            Bitboard[] byColor = this.occupancy;
            if (movingType == 28 && !attackers.and(byColor[stm ^ 1].and(byType[28].not())).any()) {
                attackers = attackers.and(getOccupancyMask(stm ^ 1, 28).not());
            }
            int res = 1;
            // Each round the other side recaptures with its cheapest attacker, in the order type
            // 1, 2, 3, 4, 5, any other non-63 type, then type 63, rebalancing swap with fixed
            // values 126, 781, 825, 1276 and 2538 for the first five. res flips each round, and a
            // side that cannot or need not recapture ends the loop. In the example a defending
            // type-1 piece gives 126 - 655 = -529, below 0, so res becomes 0.
            while (true) {
                int next = stm ^ 1;
                attackers = attackers.and(occupied);
                Bitboard stmAttackers = attackers.and(byColor[next]);
                if (stmAttackers.any()) {
                    // While any piece of the last capturer that pins the recapturing side's king
                    // is still on the board, that side's blockers may not recapture.
                    Bitboard pinners = this.state.pinnersByColor[stm];
                    long pinnersLow = pinners.low;
                    long pinnersHigh = pinners.high;
                    long lowHit = occupied.low & pinnersLow;
                    long highHit = pinnersHigh & occupied.high;
                    if ((lowHit == 0L && highHit == 0L ? 0 : 1) != 0) {
                        stmAttackers = stmAttackers.and(blockersCopy(next).not());
                    }
                    this.settings.getClass();
                    if (stmAttackers.any()) {
                        int flipped = res ^ 1;
                        Bitboard pawns = stmAttackers.and(byType[1]);
                        if (pawns.any()) {
                            swap = 126 - swap;
                            if (swap >= flipped) {
                                occupied = occupied.xor(Bitboard.lsbBitboard(pawns));
                                // Removing an attacker can open a line behind it, so type 3 and 5
                                // attackers on the diagonal lines, or type 4 and 5 on the straight
                                // ones, are added through the new occupancy.
                                attackers = attackers.or(tables.riderAttacks(1, to, occupied).and(getTypeMask(3, 5)));
                                res = flipped;
                                stm = next;
                                continue;
                            }
                        } else {
                            Bitboard knights = stmAttackers.and(byType[2]);
                            if (knights.any()) {
                                swap = 781 - swap;
                                if (swap >= flipped) {
                                    occupied = occupied.xor(Bitboard.lsbBitboard(knights));
                                    res = flipped;
                                    stm = next;
                                    continue;
                                }
                            } else {
                                Bitboard bishops = stmAttackers.and(byType[3]);
                                if (bishops.any()) {
                                    swap = 825 - swap;
                                    if (swap >= flipped) {
                                        occupied = occupied.xor(Bitboard.lsbBitboard(bishops));
                                        attackers = attackers.or(tables.riderAttacks(1, to, occupied).and(getTypeMask(3, 5)));
                                        res = flipped;
                                        stm = next;
                                        continue;
                                    }
                                } else {
                                    Bitboard rooks = stmAttackers.and(byType[4]);
                                    if (!rooks.any()) {
                                        Bitboard queens = stmAttackers.and(byType[5]);
                                        if (queens.any()) {
                                            swap = 2538 - swap;
                                            if (swap >= flipped) {
                                                occupied = occupied.xor(Bitboard.lsbBitboard(queens));
                                                attackers = attackers.or(tables.riderAttacks(1, to, occupied).and(getTypeMask(3, 5)).or(tables.rookAttacks(to, occupied).and(getTypeMask(4, 5))));
                                                res = flipped;
                                                stm = next;
                                                continue;
                                            }
                                        } else {
                                            Bitboard others = stmAttackers.and(byType[63].not());
                                            if (!others.any()) {
                                                // Only the king can recapture: it may do so only if nothing defends
                                                return ArrayUtil.isSet(!attackers.and(byColor[next].not()).any() ? flipped : res);
                                            }
                                            swap = ((int[][]) chessBoard.pieceValues)[0][pieces[BoardTables.lsb(others)]] - swap;
                                            if (swap >= flipped) {
                                                int square = BoardTables.lsb(others);
                                                occupied = occupied.xor(tables.squares[square]);
                                                res = flipped;
                                                stm = next;
                                                continue;
                                            }
                                        }
                                    } else {
                                        swap = 1276 - swap;
                                        if (swap >= flipped) {
                                            occupied = occupied.xor(Bitboard.lsbBitboard(rooks));
                                            attackers = attackers.or(tables.rookAttacks(to, occupied).and(getTypeMask(4, 5)));
                                            res = flipped;
                                            stm = next;
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        res = flipped;
                    }
                }
                return ArrayUtil.isSet(res);
            }
        }
        return threshold <= 0;
    }

    public final void computePassword() {
        settings.getClass();
    }

    /**
     * Fills target with the data later moves rely on: blockers and pinners for both type-63
     * pieces, per type the squares from which a piece would attack the king of the side not to
     * move, the nonSlidingRiders set, and threats. It also resets the hasLegalCapture cache. 120
     * stands for a missing king and yields empty sets.
     */
    public final void setCheckInfo(BoardTables tables, PositionState target) {
        Bitboard[] blockers = target.blockersForKing;
        Bitboard[] byColor = this.occupancy;
        Bitboard blackPieces = byColor[1];
        int whiteKing = ArrayUtil.isSet(getCountOf(0, 63)) ? squareOf(63, 0) : 120;
        Bitboard[] pinners = target.pinnersByColor;
        // Color-1 pieces are the sliders for color 0's king and the other way round; pinners[1]
        // receives the color-1 pieces that pin.
        blockers[0] = sliderBlockers(tables, blackPieces, whiteKing, pinners[1], 1);
        Bitboard[] updatedBlockers = target.blockersForKing;
        Objects.toString(updatedBlockers[0]);
        Objects.toString(updatedBlockers[1] = sliderBlockers(tables, byColor[0], ArrayUtil.isSet(getCountOf(1, 63)) ? squareOf(63, 1) : 120, pinners[0], 0));
        int theirKing;
        if (ArrayUtil.isSet(getCountOf(this.sideToMove ^ 1, 63))) {
            theirKing = squareOf(63, this.sideToMove ^ 1);
        } else {
            theirKing = 120;
        }
        target.nonSlidingRiders = BoardTables.empty();
        Iterator iterator = settings.pieceTypes.iterator();
        Bitboard[] byType;
        while (true) {
            boolean hasNext = iterator.hasNext();
            byType = squareBits;
            if (!hasNext) {
                break;
            }
            int pieceType = (Integer) iterator.next();
            // Attacks of the side not to move from its own king square are used in reverse: a
            // piece of the side to move standing on one of these squares would attack that king.
            Bitboard checkSquares = theirKing != 120 ? tables.attacksBB(this.sideToMove ^ 1, pieceType, theirKing, byType[0]) : BoardTables.empty();
            target.checkSquares[pieceType] = checkSquares;
            // Types with riderTypes bits in 0x1ff8 are collected into nonSlidingRiders, which
            // givesCheck and isLegalCandidate handle with full scans.
            if (ArrayUtil.isSet(tables.riderTypes[pieceType] & 0x1ff8)) {
                target.nonSlidingRiders.orAssign(byType[pieceType]);
            }
        }
        target.materialKey.and(byType[2].or(byType[4]).or(byType[11]));
        settings.getClass();
        target.kingsFacing = false;
        settings.getClass();
        Bitboard chased;
        if (ArrayUtil.isSet(0)) {
            chased = BoardTables.empty();
            // With a last move recorded in halfMoveClock, chased is built from the moved piece,
            // from pieces whose lines run through its origin, and from new blockers of either
            // king.
            if (this.state.halfMoveClock != 0) {
                Bitboard ourBlockers = blockersCopy(this.sideToMove);
                settings.getClass();
                int from = BitOps.fromSquare(this.state.halfMoveClock);
                int to = this.state.halfMoveClock & 0x7f;
                int[] pieces = this.board;
                int movedType = pieces[to] & 0x3f;
                if (movedType != 63 && movedType != 29) {
                    Bitboard attacked = getCaptureTargets(tables, this.sideToMove ^ 1, movedType, to).and(byColor[this.sideToMove]);
                    if (movedType == 4 || movedType == 27) {
                        attacked.andAssign(tables.lineBB.get(from, to).not());
                    }
                    addChasedPieces(tables, ourBlockers, chased, to, movedType, attacked);
                }
                Bitboard discovered = tables.pseudoAttacks.e(0, 34, from).and(getOccupancyMask(this.sideToMove ^ 1, 30));
                J1_2 pseudo = tables.pseudoAttacks;
                Bitboard sliders = discovered.or(pseudo.e(0, 6, from).and(getOccupancyMask(this.sideToMove ^ 1, 31))).or(pseudo.e(0, 4, from).and(getOccupancyMaskPair(this.sideToMove ^ 1, 27, 4)))
                        .or(pseudo.e(0, 4, to).and(getOccupancyMask(this.sideToMove ^ 1, 27)));
                Bitboard[] squares;
                while (true) {
                    boolean more = sliders.any();
                    squares = tables.squares;
                    if (!more) {
                        break;
                    }
                    int square = BoardTables.popLsb(sliders);
                    int sliderType = pieces[square] & 0x3f;
                    int mover = this.sideToMove;
                    addChasedPieces(tables, ourBlockers, chased, square, sliderType,
                            byColor[mover].and(tables.attacksBB(mover ^ 1, sliderType, square, byType[0]))
                                    .and(tables.attacksBB(this.sideToMove ^ 1, sliderType, square, (ArrayUtil.isSet(this.state.pieceTypes) ? byType[0] : byType[0].xor(squares[to])).xor(squares[from])).not()));
                }
                PositionState current = this.state;
                // castlingRights > 0 means previous is a real move, so comparing blockersForKing
                // with previous finds blockers the last move created.
                if (current.castlingRights > 0) {
                    int mover = this.sideToMove;
                    Bitboard newBlockers = current.blockersForKing[mover].and(current.previous.blockersForKing[mover].not()).and(byColor[this.sideToMove]);
                    while (newBlockers.any()) {
                        int square = BoardTables.popLsb(newBlockers);
                        int blockerType = pieces[square] & 0x3f;
                        int blockerSide = this.sideToMove;
                        Bitboard targets = byColor[blockerSide].and(getOccupancyMaskPair(blockerSide, 63, 29).xor(getCastleMask(tables, this.sideToMove)).not())
                                .and(tables.attacksBB(this.sideToMove, blockerType, square, byType[0]));
                        while (targets.any()) {
                            int targetSquare = BoardTables.popLsb(targets);
                            int them = this.sideToMove ^ 1;
                            if (getAttacksFor(tables, targetSquare, squareBits[0], them).and(blockersCopy(this.sideToMove ^ 1).not()).any()) {
                                chased.orAssign(squares[targetSquare]);
                            }
                        }
                    }
                    PositionState after = this.state;
                    Bitboard[] blockersNow = after.blockersForKing;
                    int side = this.sideToMove;
                    Bitboard theirNewBlockers = blockersNow[side].and(after.previous.blockersForKing[side].not()).and(byColor[this.sideToMove ^ 1]);
                    while (theirNewBlockers.any()) {
                        int square = BoardTables.popLsb(theirNewBlockers);
                        int blockerType = pieces[square] & 0x3f;
                        Bitboard targets = getCaptureTargets(tables, this.sideToMove ^ 1, blockerType, square).and(byColor[this.sideToMove]);
                        int kingSide = this.sideToMove;
                        chased.orAssign(targets.and(getCaptureTargets(tables, kingSide, 63, squareOf(63, kingSide)).not()));
                        int guardSide = this.sideToMove;
                        targets.andAssign(getCaptureTargets(tables, guardSide, 63, squareOf(63, guardSide)));
                        while (targets.any()) {
                            int targetSquare = BoardTables.popLsb(targets);
                            if (getAttacksFor(tables, targetSquare, byType[0].xor(squares[square]).xor(squares[squareOf(63, this.sideToMove)]), this.sideToMove ^ 1)
                                    .and(squares[square].not()).any()) {
                                chased.orAssign(squares[targetSquare]);
                            }
                        }
                    }
                }
            }
        } else {
            chased = BoardTables.empty();
        }
        target.threats = chased;
        // Resetting pawnCount makes hasLegalCapture recompute for this state.
        target.pawnCount = 0;
        settings.getClass();
    }

    public final boolean canCastle(int rights) {
        return ArrayUtil.isSet(rights & state.rule50);
    }

    /** Pieces shielding the square from sliding attackers; the attackers pinning them go to {@code pinners}. */
    public final Bitboard sliderBlockers(BoardTables tables, Bitboard sliders, int square, Bitboard pinners, int color) {
        Bitboard blockers = BoardTables.empty();
        // pinners is cleared in place first, so the caller's bitboard is overwritten even when no
        // blockers are found.
        pinners.high = 0L;
        pinners.low = 0L;
        // A missing king (120) or an empty slider set gives no blockers.
        if (square != 120 && sliders.any()) {
            Bitboard snipers = BoardTables.empty();
            Bitboard sniperSliders = BoardTables.empty();
            BoardConfig config = this.settings;
            boolean fast = config.fastAttacks;
            Bitboard[] byType = squareBits;
            if (fast) {
                // The fast path takes type 4, 5 and 13 pieces on the type-4 lines and type 3, 5
                // and 12 pieces on the type-3 lines from square.
                snipers = tables.stepAttacks(square, 4).and(getOccupancyMaskTriple(color, 5, 4, 13)).or(tables.stepAttacks(square, 3).and(getOccupancyMaskTriple(color, 5, 3, 12))).and(sliders);
                sniperSliders = new Bitboard(snipers);
            } else {
                for (Integer type : config.pieceTypes) {
                    int pieceType = type;
                    J1_2 pseudo = tables.pseudoAttacks;
                    int them = color ^ 1;
                    Bitboard candidates = sliders.and(pseudo.e(them, pieceType, square).xor(tables.pseudoMoves.e(them, pieceType, square))).and(getOccupancyMask(color, pieceType));
                    if (candidates.any()) {
                        int[] riders = tables.riderTypes;
                        if (ArrayUtil.isSet(riders[pieceType] & 0x1ca0)) {
                            Bitboard pseudoSnipers = tables.pseudoAttacks.e(them, pieceType, square).and(getOccupancyMask(color, pieceType));
                            while (pseudoSnipers.any()) {
                                int sniper = BoardTables.popLsb(pseudoSnipers);
                                Bitboard reach = getCaptureTargets(tables, color, pieceType, sniper);
                                Bitboard[] squares = tables.squares;
                                if (!reach.and(squares[square]).any()) {
                                    snipers.orAssign(squares[sniper]);
                                }
                            }
                        } else {
                            // Candidates that do not attack square through the current occupancy
                            // become snipers; types with riderTypes bits in 0x1ca0 are tested one
                            // piece at a time with getCaptureTargets instead.
                            snipers.orAssign(candidates.and(tables.attacksBB(them, pieceType, square, byType[0]).not()));
                        }
                        // Snipers of types with riderTypes bits outside 0x1d18 are also lifted
                        // from the occupancy used for the between test.
                        if (ArrayUtil.isSet(riders[pieceType] & ~0x1d18)) {
                            sniperSliders.orAssign(snipers.and(byType[pieceType]));
                        }
                    }
                }
                if (this.settings.diagonalLines.and(tables.squares[square]).any()) {
                    Bitboard diagonalSnipers = this.settings.diagonalLines.and(tables.pseudoAttacks.e(color ^ 1, 3, square).and(sliders).and(getOccupancyMask(color, 4)));
                    while (diagonalSnipers.any()) {
                        int sniper = BoardTables.popLsb(diagonalSnipers);
                        Bitboard reach = getCaptureTargets(tables, color, 4, sniper);
                        Bitboard[] squares = tables.squares;
                        if (!reach.and(squares[square]).any()) {
                            snipers.orAssign(squares[sniper]);
                            sniperSliders.orAssign(squares[sniper]);
                        }
                    }
                }
            }
            Bitboard occupancyWithoutSnipers = byType[0].xor(sniperSliders);
            while (snipers.any()) {
                int sniper = BoardTables.popLsb(snipers);
                int[] riders = tables.riderTypes;
                int[] pieces = this.board;
                boolean isRider = ArrayUtil.isSet(riders[pieces[sniper] & 0x3f] & 0x1d18);
                int sniperType = pieces[sniper] & 0x3f;
                J1_2 pseudo = tables.pseudoAttacks;
                // The between set is betweenBB for most types; types 30 and 32 use intersections
                // of pseudoAttacks sets instead.
                Bitboard between = sniperType == 30 ? pseudo.e(0, 34, sniper).and(pseudo.e(0, 6, square))
                        : sniperType == 32 ? pseudo.e(0, 34, sniper).and(pseudo.e(0, 7, square)).or(pseudo.e(0, 2, sniper).and(pseudo.e(0, 6, square))) : tables.betweenBB.get(square, sniper);
                Bitboard[] squares = tables.squares;
                Bitboard found = between.and(isRider ? byType[0].xor(squares[sniper]) : new Bitboard(occupancyWithoutSnipers));
                // One piece on the line is a blocker; rider types with bits in 0x1d18 count pieces
                // with the sniper lifted and also accept exactly two. Blockers always count, but
                // the sniper becomes a pinner only when a blocker has the color of the piece on
                // square.
                if (found.any() && (!BoardTables.moreThanOne(found) || isRider && found.popCount() == 2)) {
                    // When both the sniper and a found piece are type 28, only the type-28 pieces
                    // count as blockers.
                    if (byType[28].and(squares[sniper]).any() && byType[28].and(found).any()) {
                        found.andAssign(byType[28]);
                    }
                    blockers.orAssign(found);
                    int blockedColor = pieces[square] >> 6;
                    if (found.and(occupancy[blockedColor]).any()) {
                        pinners.orAssign(squares[sniper]);
                    }
                }
            }
        }
        return blockers;
    }

    public final boolean hasInHand(int color, int pieceType) {
        settings.getClass();
        return getPieceTypeCount(color, pieceType) > 0;
    }

    /**
     * The lowest-indexed square holding the type for color, via BoardTables.lsb; with several such
     * pieces only that one is returned.
     */
    public final int squareOf(int pieceType, int color) {
        return BoardTables.lsb(getOccupancyMask(color, pieceType));
    }

    /**
     * A capture lands on an occupied square and is neither castling, whose destination holds the
     * mover's rook, nor a pass with equal squares; en passant counts although its destination is
     * empty.
     */
    public final boolean isCapture(int move) {
        int to = move & 0x7f;
        return !isEmpty(to) && (move & 0x3c000) != 32768 && BitOps.fromSquare(move) != to || (move & 0x3c000) == 16384;
    }

    public final int getStalemateScore(int ply) {
        settings.getClass();
        settings.getClass();
        return com.google.gson.internal.sql.d_2.h(settings.stalemateValue, ply);
    }

    /**
     * True for promotions and en passant, and for any non-castling move onto an occupied square.
     */
    public final boolean isRealMove(int move) {
        int moveType = 0x3c000 & move;
        return moveType == 49152 || moveType == 16384 || moveType != 32768 && !isEmpty(move & 0x7f);
    }

    public final void onGameEndCheck() {
        settings.getClass();
    }

    public final Bitboard getPieceTypeCountAt(int color) {
        return color == 0 ? settings.whiteFlagRegion : settings.blackFlagRegion;
    }

    /**
     * Reverses doMove for the same move in the opposite order; keys need no work because they live
     * in the state record popped at the end. The side switches back first, so us is the mover of
     * move.
     */
    public final void undoMove(BoardTables tables, ChessBoard chessBoard, int move) {
        int us = sideToMove ^ 1;
        sideToMove = us;
        int from = BitOps.fromSquare(move);
        int to = move & 0x7f;
        int[] pieces = this.board;
        int piece = pieces[to];
        Bitboard all = squareBits[0];
        PositionState current = this.state;
        // Walls that changed in the state being undone are toggled back in the occupied union.
        all.xorAssign(current.wallSquares.xor(current.previous.wallSquares));
        if (ArrayUtil.isSet(this.state.pieceTypes)) {
            onCapture();
            this.settings.getClass();
        }
        // A gated piece goes back to hand and its square is toggled back in checkBoards.
        if (BitOps.isGating(move)) {
            int gated = CellMath.makePiece(us, move >> 18 & 0x3f);
            removePiece(tables, chessBoard, CellIndexer.gatingSquare(move));
            pieces[CellIndexer.gatingSquare(move)] = 0;
            addPieceCount(chessBoard, gated);
            this.state.checkBoards[us].orAssign(tables.squares[CellIndexer.gatingSquare(move)]);
        }
        int moveType = move & 0x3c000;
        // Promotions are reverted before the piece moves back, so movePiece carries the restored
        // piece to the origin: 49152 restores a type-1 piece, 81920 the code kept in flags, and
        // 98304 promotes again, storing the current code as the original.
        if (moveType == 49152) {
            removePiece(tables, chessBoard, to);
            putPiece(tables, chessBoard, CellMath.makePiece(us, 1), to);
        } else if (moveType == 81920) {
            int unpromoted = flags[to];
            removePiece(tables, chessBoard, to);
            putPiece(tables, chessBoard, unpromoted, to);
        } else if (moveType == 98304) {
            removePiece(tables, chessBoard, to);
            placePieceFlag(tables, chessBoard, CellMath.makePiece(us, getPieceIndex(piece & 0x3f)), to, true, piece);
        }
        if (moveType == 32768) {
            CastlingSquares castling = new CastlingSquares(0);
            castling.kingTo = to;
            // doCastling with doing false lifts king and rook from their destinations and puts
            // them back on their origins.
            doCastling(tables, chessBoard, false, us, from, castling);
        } else {
            if (moveType == 65536) {
                int dropped = CellMath.makePiece(us, BitOps.dropType(move));
                int handCount = pieceCountInHand[dropped >> 6][dropped & 0x3f];
                // A dropped piece leaves the board and returns to hand.
                removePiece(tables, chessBoard, to);
                pieces[to] = 0;
                addPieceCount(chessBoard, dropped);
            } else {
                movePiece(tables, chessBoard, to, from);
            }
            // The captured piece returns with the promoted flag and original code doMove saved;
            // for en passant it goes one rank behind the destination.
            if (ArrayUtil.isSet(this.state.pieceTypes)) {
                int captureSquare = moveType == 16384 ? to - pawnPush(us) : to;
                PositionState restored = this.state;
                placePieceFlag(tables, chessBoard, restored.pieceTypes, captureSquare, restored.whiteToMove, restored.captureSquare);
                BoardConfig config = this.settings;
                // The hand piece is chosen by the same rule doMove used, so the piece added at
                // capture time is the one removed.
                if (config.capturesToHand) {
                    config.getClass();
                    PositionState handState = this.state;
                    int original;
                    int handPiece;
                    if (handState.whiteToMove) {
                        if (!ArrayUtil.isSet(handState.captureSquare)) {
                            handPiece = CellMath.makePiece(this.state.pieceTypes >> 6 ^ 1, 1);
                        } else {
                            original = this.state.captureSquare;
                            handPiece = original ^ 0x40;
                        }
                    } else {
                        original = handState.pieceTypes;
                        handPiece = original ^ 0x40;
                    }
                    removeFromHand(chessBoard, handPiece);
                }
            }
        }
        refresh();
        if (ArrayUtil.isSet(0)) {
            // Pieces flipped by doMove change color back by flipping bit 6 again.
            Bitboard flipped = this.state.flippedPieces;
            while (flipped.any()) {
                int square = BoardTables.popLsb(flipped);
                int original = pieces[square] ^ 0x40;
                removePiece(tables, chessBoard, square);
                putPiece(tables, chessBoard, original, square);
            }
        }
        this.state = this.state.previous;
        this.ply--;
    }

    public final void onDrop() {
        settings.getClass();
    }

    /**
     * Only the state and side change, matching doNullMove, which leaves the board alone.
     */
    public final void undoNullMove() {
        state = state.previous;
        sideToMove ^= 1;
    }

    /**
     * The castling rank of color as AppUtils.selectByFlag picks it between 0 and maxRank;
     * doCastling, givesCheck and isLegalMove place king destinations on it.
     */
    public final int getDirectionCount(int color) {
        settings.getClass();
        return AppUtils.selectByFlag(color, 0, settings.maxRank);
    }

    public final void flushStats() {
        settings.getClass();
        settings.getClass();
        settings.getClass();
        settings.getClass();
    }

    public final void prepare() {
        settings.getClass();
    }

    /**
     * Under shogiPawnDropMateIllegal, when every checker is type 19, the last move captured
     * nothing, and the material key changed on the last move with no null move in between, it
     * returns 32000 - ply instead of the checkmate value.
     */
    public final int getLimit(int ply) {
        if (settings.shogiPawnDropMateIllegal && !this.state.materialKey.and(squareBits[19].not()).any() && !ArrayUtil.isSet(this.state.pieceTypes)) {
            PositionState current = this.state;
            if (current.castlingRights > 0 && current.zobristHigh != current.previous.zobristHigh) {
                return 32000 - ply;
            }
        }
        settings.getClass();
        onGameEndCheck();
        return com.google.gson.internal.sql.d_2.h(settings.checkmateValue, ply);
    }

    public final int getCountOf(int color, int pieceType) {
        return pieceCount[CellMath.makePiece(color, pieceType)];
    }

    public final int getSumCounts(int pieceType) {
        int white = getCountOf(0, pieceType);
        return getCountOf(1, pieceType) + white;
    }

    public final int getPieceTypeCount(int color, int pieceType) {
        return pieceCountInHand[color][pieceType];
    }

    /**
     * Pieces on the board plus pieces in hand; gameResult uses it for the extinction rule.
     */
    public final int getTotalCount(int color, int pieceType) {
        return pieceCount[CellMath.makePiece(color, pieceType)] + pieceCountInHand[color][pieceType];
    }

    /**
     * Yields state.pliesFromRoot, the counting-rule ply count that isGameDrawn compares with the
     * limit.
     */
    public final int getPhaseScore() {
        return !ArrayUtil.isSet(getSumCounts(1)) && (getCountOf(0, 0) <= 1 || getCountOf(1, 0) <= 1) && !countingLimitReached() ? state.pliesFromRoot : state.pliesFromRoot;
    }

    /**
     * Moves king and rook for castling when doing is true and back when false. On entry
     * castling.kingTo holds the rook's origin; on return it holds the king destination, with
     * rookFrom and rookTo filled in. Both pieces are removed before either is put down, so
     * overlapping origins and destinations cannot collide.
     */
    public final void doCastling(BoardTables tables, ChessBoard chessBoard, boolean doing, int color, int kingFrom, CastlingSquares castling) {
        int rookFrom = castling.kingTo;
        int step = 1;
        int kingside;
        if (rookFrom > kingFrom) {
            kingside = 1;
        } else {
            kingside = 0;
        }
        castling.rookFrom = rookFrom;
        int kingTo = CellIndexer.makeSquare(kingside != 0 ? settings.castlingKingsideFile : settings.castlingQueensideFile, getDirectionCount(color));
        castling.kingTo = kingTo;
        int rookTo = castling.rookTo = (kingside != 0 ? -1 : step) + kingTo;
        int kingSquare = doing ? kingFrom : kingTo;
        int[] pieces = this.board;
        int king = pieces[kingSquare];
        int rook = pieces[doing ? castling.rookFrom : rookTo];
        removePiece(tables, chessBoard, doing ? kingFrom : kingTo);
        removePiece(tables, chessBoard, doing ? castling.rookFrom : castling.rookTo);
        int kingClear = doing ? kingFrom : castling.kingTo;
        pieces[doing ? castling.rookFrom : castling.rookTo] = 0;
        pieces[kingClear] = 0;
        putPiece(tables, chessBoard, king, doing ? castling.kingTo : kingFrom);
        putPiece(tables, chessBoard, rook, doing ? castling.rookTo : castling.rookFrom);
    }

    // The same data under the names other readers use. AnalyticsBridge assigns these together
    // with settings, pieceCountInHand, occupancy and board.
    public BoardConfig config;
    public int[][] pieceCounts;
    public int[][] handCounts;
    public Bitboard[] colorBits;
    public int[] pieceCodes;
    public int[] squares;
    public boolean customCastling;

    public final void placePiece(BoardTables tables, ChessBoard chessBoard, int piece, int square, boolean promoted, int unpromoted) {
        placePieceFlag(tables, chessBoard, piece, square, promoted, unpromoted);
    }

    public final int count(int color, int pieceType) {
        return getCountOf(color, pieceType);
    }

    public final int pieceCount(int color, int pieceType) {
        return getCountOf(color, pieceType);
    }

    /**
     * Returns the board count for color and type, as count and pieceCount do.
     */
    public final int pieceMask(int color, int pieceType) {
        return getCountOf(color, pieceType);
    }

    public final int totalCount(int pieceType) {
        return getSumCounts(pieceType);
    }

    public final int countFor(int pieceType) {
        return getSumCounts(pieceType);
    }

    public final int countWithHand(int color, int pieceType) {
        return getTotalCount(color, pieceType);
    }

    /** Pieces of the type in both hands. */
    public final int reserveCount(int pieceType) {
        return pieceCountInHand[0][pieceType] + pieceCountInHand[1][pieceType];
    }

    public final boolean hasAttacks(int color, int pieceType) {
        return hasInHand(color, pieceType);
    }

    public final int nonPawnMaterial(int color) {
        return getAttackCount(color);
    }

    public final Bitboard pieces(int color, int pieceType) {
        return getOccupancyMask(color, pieceType);
    }

    public final Bitboard colorPiecesOfTypes(int color, int firstType, int secondType) {
        return getOccupancyMaskPair(color, firstType, secondType);
    }

    public final Bitboard piecesOfTypes(int firstType, int secondType) {
        return getTypeMask(firstType, secondType);
    }

    public final Bitboard getSquarePairMask(int firstType, int secondType) {
        return getTypeMask(firstType, secondType);
    }

    public final int square(int pieceType, int color) {
        return squareOf(pieceType, color);
    }

    /**
     * Returns a square from squareOf, as square and findPiece do.
     */
    public final int countBits(int pieceType, int color) {
        return squareOf(pieceType, color);
    }

    public final int findPiece(int pieceType, int color) {
        return squareOf(pieceType, color);
    }

    public final int kingSquare(int color) {
        return squareOf(63, color);
    }

    public final Bitboard blockersForKing(int color) {
        return state.blockersForKing[color];
    }

    public final Bitboard boardMask(BoardTables tables) {
        return getBoardMask(tables);
    }

    public final Bitboard getBlockerMask(BoardTables tables) {
        return getBoardMask(tables);
    }

    public final Bitboard allowedSquares(BoardTables tables, int color, int pieceType) {
        return getCheckMask(tables, color, pieceType);
    }

    public final Bitboard attacksFrom(BoardTables tables, int color, int pieceType, int square) {
        return getCaptureTargets(tables, color, pieceType, square);
    }

    public final Bitboard getAttackMask2(BoardTables tables, int color, int pieceType, int square) {
        return getCaptureTargets(tables, color, pieceType, square);
    }

    public final Bitboard moveSquares(BoardTables tables, int color, int pieceType, int square) {
        return getLegalTargets(tables, color, pieceType, square);
    }

    public final Bitboard attacks(BoardTables tables, int square, Bitboard occupied, int color) {
        return getAttacksFor(tables, square, occupied, color);
    }

    public final Bitboard flagRegion(int color) {
        return getPieceTypeCountAt(color);
    }

    /** Soldiers that may also step sideways. */
    public final Bitboard promotedSoldiers(BoardTables tables, int color) {
        return getCastleMask(tables, color);
    }

    /**
     * Gives isSquareAttacked's answer: true when no type 1, 19 or 29 piece of color stands next to
     * square.
     */
    public final boolean isOnSemiopenFile(BoardTables tables, int color, int square) {
        return isSquareAttacked(tables, color, square);
    }

    /**
     * True when the piece on square is promoted, read from pawnBits.
     */
    public final boolean isPawnOn(BoardTables tables, int square) {
        return isPromotedSquare(tables, square);
    }

    public final boolean isSeeWinning(BoardTables tables, ChessBoard chessBoard, int move, int threshold) {
        return staticExchangeAtLeast(tables, chessBoard, move, threshold);
    }

    public final int promotedPieceType(int pieceType) {
        return getPieceIndex(pieceType);
    }

    public final int castlingRank(int color) {
        return getDirectionCount(color);
    }

    public final int extinctionValue(int ply) {
        return getScore(ply);
    }

    public final int checkmateValue(int ply) {
        return getLimit(ply);
    }

    public final ProbeResult checkTerminal(int ply) {
        return gameResult(ply);
    }

    public final boolean hasFlag(int rights) {
        return canCastle(rights);
    }

    public final boolean hasCastlingRight(int rights) {
        return canCastle(rights);
    }

    /**
     * x & -x keeps the lowest set bit, so a BitMask.forColor value of 12 selects attackBoards[4].
     */
    public final Bitboard castlingPath(int color, int rights) {
        return attackBoards[BitMask.forColor(color, rights) & -BitMask.forColor(color, rights)];
    }

    public final void updateState(BoardTables tables, PositionState target) {
        setCheckInfo(tables, target);
    }

    public final void popState() {
        undoNullMove();
    }

    /** Captures are compulsory in the variant. */
    public final boolean isVariantMode() {
        return settings.mustCapture;
    }

    /** With compulsory captures: whether a legal capture exists. */
    public final boolean hasSafeMove(BoardTables tables, ChessBoard chessBoard, Accumulator zobrist) {
        return hasLegalCapture(tables, chessBoard, zobrist);
    }

    public final boolean isSpecialMove(int move) {
        return isCapture(move);
    }

    /** A flag piece can still reach its region. */
    public final boolean hasPendingThreat() {
        return ArrayUtil.isSet(settings.flagPiece);
    }

    public final boolean isDrawish() {
        return countingLimitReached();
    }

    // Rule hooks read at fixed points of the search and evaluation.
    public final BoardConfig rules() {
        return settings;
    }

    public final PositionState status() {
        return state;
    }

    public final HashSet extinctionRule() {
        return settings.extinctionPieceTypes;
    }

    public final int flagRule() {
        return settings.flagPiece;
    }

    public final void verify() {
        settings.getClass();
    }

    public final void reset() {
        settings.getClass();
    }

    public final void refreshThreats() {
        settings.getClass();
    }

    public final void prepareNullMove() {
        settings.getClass();
    }

    /** Whether the side to move is in check. */
    public final boolean isInCheck() {
        return state.materialKey.any();
    }

    /**
     * Whether the game is drawn by the rules: the move limit without a capture or a pawn move,
     * a repetition, or the counting rule, as the search scores them.
     */
    public final boolean isGameDrawn() {
        PositionState current = state;
        // The epSquare counter counts plies, so pruneDepth 50 draws after 100 plies without a
        // capture or type-1 move.
        if (ArrayUtil.isSet(settings.pruneDepth) && current.epSquare >= settings.pruneDepth * 2) {
            return true;
        }
        // Under the counting rule, the ply count must exceed 126 once countingLimitReached holds,
        // and checkerCount otherwise.
        if (ArrayUtil.isSet(settings.countingRule) && ArrayUtil.isSet(current.checkerCount)
                && getPhaseScore() > (isDrawish() ? 126 : current.checkerCount)) {
            return true;
        }
        // Repetitions are sought every second ply back, no further than both counters and the
        // state chain allow; the current position counts as the first, so probeDepth 3 needs two
        // earlier matches.
        int end = Math.min(current.epSquare, current.castlingRights);
        int repetitions = 1;
        PositionState earlier = current;
        for (int distance = 2; distance <= end && earlier.previous != null && earlier.previous.previous != null; distance += 2) {
            earlier = earlier.previous.previous;
            if (earlier.pawnKey == current.pawnKey && ++repetitions >= settings.probeDepth) {
                return true;
            }
        }
        return false;
    }
}
