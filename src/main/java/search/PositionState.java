/*
 * Per-ply record of a position: hash words, castling, en-passant and rule-50 counters, occupancy,
 * check and pin bitboards, and evaluation data, linked to its predecessor through previous. The
 * copy methods nest: copyBase carries counters and check boards, applyTargetMask adds board, keys,
 * occupancy and search flags, and copyFrom adds the remaining rule state. copyCore and
 * copyForNullMove build on copyBase and copyFrom. The no-argument constructor allocates every
 * array and Bitboard field, leaving previous null; PositionState(int) leaves the arrays and most
 * Bitboards null.
 */
package search;

import network.NetworkState;
import app.core.ArrayUtil;

public final class PositionState {
    public int phase;
    /**
     * Two entries, one per color, filled in place by copyBase.
     */
    public Bitboard[] checkBoards;
    public Bitboard[] blockersForKing;
    public Bitboard[] pinnersByColor;
    public int[] pieceCounts;
    public Bitboard occupied;
    public Bitboard pinned;
    /**
     * 64 entries, one per piece-type slot of BoardTables' tables.
     */
    public Bitboard[] checkSquares;
    public Bitboard moveMask;
    public Bitboard castleMask;
    public NetworkState counters;
    /**
     * A shared reference to the earlier record; copying passes it on instead of pointing at the
     * source.
     */
    public PositionState previous;
    public int gamePly;
    public long pawnKey;
    public long zobristLow;
    public long zobristHigh;
    public int rule50;
    public int epSquare;
    public int castlingRights;
    public int pliesFromRoot;
    public int checkerCount;
    public int moveCount;
    public int captureSquare;
    public int[] castlingKingSquare;
    public Bitboard materialKey;
    public int[] colorScores;
    /**
     * One entry per square, 120 in all.
     */
    public int[] board;
    public boolean inCheck;
    public boolean nullMove;
    public boolean repeated;
    public int staticEval;
    public int moveIndex;
    public Bitboard threats;
    public Bitboard attackedSquares;
    public Bitboard defendedSquares;
    // The last move, the captured piece and whether it was promoted, the repetition found (0 none,
    // negative when the earlier position was itself a repetition), and the rules' extra state.
    public int halfMoveClock;
    public int pieceTypes;
    public boolean whiteToMove;
    public int fullMoveNumber;
    public boolean passMove;
    public boolean kingsFacing;
    public int pawnCount;
    /**
     * Set by the field initializer for every constructor; only copyFrom and copyCore carry
     * wallSquares over, and only copyFrom the other two.
     */
    public Bitboard wallSquares = new Bitboard(0L);
    public Bitboard nonSlidingRiders = new Bitboard(0L);
    public Bitboard flippedPieces = new Bitboard(0L);

    public PositionState() {
        this.pieceCounts = new int[2];
        this.colorScores = new int[2];
        this.castlingKingSquare = new int[2];
        this.checkBoards = ArrayUtil.newBitboardArray(2);
        this.materialKey = BoardTables.zeroKey();
        this.board = new int[120];
        this.occupied = BoardTables.zeroKey();
        this.pinned = BoardTables.zeroKey();
        this.blockersForKing = ArrayUtil.newBitboardArray(2);
        this.pinnersByColor = ArrayUtil.newBitboardArray(2);
        this.checkSquares = ArrayUtil.newBitboardArray(64);
        this.attackedSquares = BoardTables.zeroKey();
        this.defendedSquares = BoardTables.zeroKey();
        this.moveMask = BoardTables.zeroKey();
        this.castleMask = BoardTables.zeroKey();
        this.threats = BoardTables.zeroKey();
        this.counters = new NetworkState(19);
    }

    /**
     * Copies into the existing checkBoards array, so the target must already hold one.
     */
    public final void copyBase(PositionState positionState) {
        this.zobristLow = positionState.zobristLow;
        this.zobristHigh = positionState.zobristHigh;
        this.pieceCounts = ArrayUtil.copy(positionState.pieceCounts);
        this.rule50 = positionState.rule50;
        this.epSquare = positionState.epSquare;
        this.castlingRights = positionState.castlingRights;
        this.pliesFromRoot = positionState.pliesFromRoot;
        this.checkerCount = positionState.checkerCount;
        this.colorScores = ArrayUtil.copy(positionState.colorScores);
        this.gamePly = positionState.gamePly;
        this.castlingKingSquare = ArrayUtil.copy(positionState.castlingKingSquare);
        ArrayUtil.copyInto(this.checkBoards, positionState.checkBoards);
    }

    /**
     * castleMask and counters are not touched here; previous ends up equal to the source's
     * previous.
     */
    public final void applyTargetMask(PositionState positionState) {
        copyBase(positionState);
        this.pawnKey = positionState.pawnKey;
        this.materialKey = new Bitboard(positionState.materialKey);
        this.captureSquare = positionState.captureSquare;
        this.board = ArrayUtil.copy(positionState.board);
        this.occupied = new Bitboard(positionState.occupied);
        this.pinned = new Bitboard(positionState.pinned);
        this.previous = positionState.previous;
        ArrayUtil.copyInto(this.blockersForKing, positionState.blockersForKing);
        ArrayUtil.copyInto(this.pinnersByColor, positionState.pinnersByColor);
        ArrayUtil.copyInto(this.checkSquares, positionState.checkSquares);
        this.moveCount = positionState.moveCount;
        this.attackedSquares = new Bitboard(positionState.attackedSquares);
        this.defendedSquares = new Bitboard(positionState.defendedSquares);
        this.moveMask = new Bitboard(positionState.moveMask);
        this.phase = positionState.phase;
        this.inCheck = positionState.inCheck;
        this.nullMove = positionState.nullMove;
        this.threats = new Bitboard(positionState.threats);
        this.repeated = positionState.repeated;
        this.staticEval = positionState.staticEval;
        this.moveIndex = positionState.moveIndex;
    }

    // Leaves every field unallocated.
    public PositionState(int i) {}

    /** What doMove takes over from the previous record: copyBase and the wall squares. */
    public final void copyCore(PositionState positionState) {
        copyBase(positionState);
        // Nothing else of the board or keys comes over, so the caller must set those for the new
        // move.
        this.wallSquares = new Bitboard(positionState.wallSquares);
    }

    /** A null move changes nothing on the board, so the new record starts as a full copy. */
    public final void copyForNullMove(PositionState positionState) {
        copyFrom(positionState);
        // counters becomes the source's own NetworkState object, so both records share it.
        this.counters = positionState.counters;
    }

    /** A full copy: applyTargetMask and the remaining per-move data. */
    public final void copyFrom(PositionState positionState) {
        applyTargetMask(positionState);
        this.halfMoveClock = positionState.halfMoveClock;
        this.pieceTypes = positionState.pieceTypes;
        this.whiteToMove = positionState.whiteToMove;
        this.fullMoveNumber = positionState.fullMoveNumber;
        this.passMove = positionState.passMove;
        this.kingsFacing = positionState.kingsFacing;
        this.pawnCount = positionState.pawnCount;
        this.wallSquares = new Bitboard(positionState.wallSquares);
        this.nonSlidingRiders = new Bitboard(positionState.nonSlidingRiders);
        this.flippedPieces = new Bitboard(positionState.flippedPieces);
    }
}
