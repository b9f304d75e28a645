package search;

import network.NetworkState;
import util.ArrayUtils;

/**
 * Per-ply position record. `previous` links to the record before it, so records form a chain back
 * toward earlier positions.
 */
public final class PositionState {
    public int phase;
    public Bitboard[] checkBoards;
    public Bitboard[] attackersByColor;
    public Bitboard[] pinnersByColor;
    public int[] colorCounts;
    public Bitboard occupied;
    public Bitboard pinned;
    public Bitboard[] pieceBoards;
    public Bitboard moveMask;
    public Bitboard castleMask;
    public NetworkState accumulator;
    public PositionState previous;
    public int graveId;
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
    public int[] colorTotals;
    public Bitboard materialKey;
    public int[] colorScores;
    public int[] board;
    public boolean inCheck;
    public boolean nullMove;
    public boolean repeated;
    public int staticEval;
    public int moveIndex;
    public Bitboard threats;
    public Bitboard attackedSquares;
    public Bitboard defendedSquares;

    /**
     * Allocates every array and bitboard up front: two-entry per-color arrays, a 120-square board
     * and 64 piece bitboards. The copy methods below fill some of these in place, so they must
     * already exist.
     */
    public PositionState() {
        this.colorCounts = new int[2];
        this.colorScores = new int[2];
        this.colorTotals = new int[2];
        this.checkBoards = ArrayUtils.newBitboardArray(2);
        this.materialKey = BoardTables.zeroKey();
        this.board = new int[120];
        this.occupied = BoardTables.zeroKey();
        this.pinned = BoardTables.zeroKey();
        this.attackersByColor = ArrayUtils.newBitboardArray(2);
        this.pinnersByColor = ArrayUtils.newBitboardArray(2);
        this.pieceBoards = ArrayUtils.newBitboardArray(64);
        this.attackedSquares = BoardTables.zeroKey();
        this.defendedSquares = BoardTables.zeroKey();
        this.moveMask = BoardTables.zeroKey();
        this.castleMask = BoardTables.zeroKey();
        this.threats = BoardTables.zeroKey();
        this.accumulator = new NetworkState(19);
    }

    /**
     * Copies only hashes, counters, rights and the per-color arrays. Board, bitboards, `previous`
     * and `accumulator` keep what this object already holds. `checkBoards` goes through `copyInto`
     * with this object's array as destination, so that array must exist, and `PositionState(int)`
     * leaves it null.
     */
    public final void copyBase(PositionState positionState) {
        this.zobristLow = positionState.zobristLow;
        this.zobristHigh = positionState.zobristHigh;
        this.colorCounts = ArrayUtils.copy(positionState.colorCounts);
        this.rule50 = positionState.rule50;
        this.epSquare = positionState.epSquare;
        this.castlingRights = positionState.castlingRights;
        this.pliesFromRoot = positionState.pliesFromRoot;
        this.checkerCount = positionState.checkerCount;
        this.colorScores = ArrayUtils.copy(positionState.colorScores);
        this.graveId = positionState.graveId;
        this.colorTotals = ArrayUtils.copy(positionState.colorTotals);
        ArrayUtils.copyInto(this.checkBoards, positionState.checkBoards);
    }

    /**
     * Full copy built on `copyBase`. `previous` is shared by reference, not walked. `castleMask`
     * and `accumulator` are not touched, so they keep whatever this object held before.
     */
    public final void applyTargetMask(PositionState positionState) {
        copyBase(positionState);
        this.pawnKey = positionState.pawnKey;
        this.materialKey = new Bitboard(positionState.materialKey);
        this.captureSquare = positionState.captureSquare;
        this.board = ArrayUtils.copy(positionState.board);
        this.occupied = new Bitboard(positionState.occupied);
        this.pinned = new Bitboard(positionState.pinned);
        this.previous = positionState.previous;
        // These three arrays are filled into this object's existing arrays rather than replaced.
        ArrayUtils.copyInto(this.attackersByColor, positionState.attackersByColor);
        ArrayUtils.copyInto(this.pinnersByColor, positionState.pinnersByColor);
        ArrayUtils.copyInto(this.pieceBoards, positionState.pieceBoards);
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
}
