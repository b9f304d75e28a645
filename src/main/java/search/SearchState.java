/*
 * Per-thread search data: depth and ply counters, history tables, caches and node counters,
 * several of them exposed again under second names. The constructor builds a 2 x 2 grid of
 * BoardSquares, indexed by side and by capture mode, each holding 16 x 120 HistoryTables. clear
 * empties counters and histories without rebuilding the grid; reset calls clear and then zeroes
 * the depth, ply, node and move counters.
 */
package search;

import cache.SizedCache;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import counters.IntMatrix;
import app.ui.MiscProvider;
import lookup.LookupTables;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class SearchState {
    public int depth;
    public int completedDepth;
    public int ply;
    public int threadId;
    public int bestMoveChanges;
    public int nullMovePly;
    public SearchInfo info;
    public int nodeCount;
    public final ChessVariant squareScores = new ChessVariant(2, 120, 13365);
    public final ChessVariant moveScores = new ChessVariant(2, 128 * 121, 13365);
    public final ArrayList moves = new ArrayList<>();
    public final SizedCache smallCache = new SizedCache(8192, new MiscProvider(8));
    public final SizedCache largeCache = new SizedCache(131072, new MiscProvider(9));
    public final AtomicInteger counter = new AtomicInteger();
    /**
     * Starts at 1000000000 but reset sets it to 0.
     */
    public long timeLimit = 1000000000L;
    public final AtomicLong nodes = new AtomicLong();
    public final IntMatrix counterTable = new IntMatrix(22);
    public final ChessVariant extendedMoveScores = new ChessVariant(4, 128 * 121, 10692);
    public final LookupTables shortTable = new LookupTables(7);
    /**
     * Indexed [side][CaptureMode ordinal], as clear reads it.
     */
    public final BoardSquares[][] boardSquares = new BoardSquares[2][2];
    // The same tables under the names the search reads: the root moves, the best-move changes,
    // the butterfly, gating and low-ply histories, the capture history, the continuation
    // histories and the counter moves.
    public final ArrayList moveList = moves;
    /**
     * Same objects as the fields above, so writes through one name show through the other.
     */
    public final ArrayList rootMoves = moves;
    public final AtomicLong changeCounter = nodes;
    public final ChessVariant captureHistory = moveScores;
    public final ChessVariant quietHistory = squareScores;
    public final ChessVariant historyS = extendedMoveScores;
    public final LookupTables cacheT = shortTable;
    public final BoardSquares[][] workers = boardSquares;
    public final IntMatrix pawnCache = counterTable;
    // End of the root moves being searched, the null-move verification ply and side, the
    // contempt added to the evaluation, and the position searched.
    public int endIndex;
    public int moveCount;
    public int depthLimit;
    public int bias;
    public Position position;
    // System.nanoTime() after which the search stops (0: no limit).
    public long deadline;

    public SearchState() {

        int c = 0;
        while (c < boardSquares.length) {
            int a = 0;
            while (a < boardSquares[0].length) {
                BoardSquares squares = new BoardSquares();
                squares.pieces = new HistoryTable[16][120];
                for (int row = 0; row < squares.pieces.length; row++) {
                    HistoryTable[] histories = squares.pieces[row];
                    for (int column = 0; column < histories.length; column++) {
                        histories[column] = new HistoryTable();
                    }
                }
                boardSquares[c][a] = squares;
                a++;
            }
            c++;
        }
    }

    /**
     * Zeroes counterTable and shortTable in place, taking loop bounds from the first row, so both
     * must be rectangular. It detaches the three ChessVariant tables with default 0 and does the
     * same for every HistoryTable in the grid.
     */
    public final void clear() {

        int i = 0;
        int[][] counts = (int[][]) counterTable.values;
        while (i < counts.length) {

            int j = 0;
            while (j < counts[0].length) {
                counts[i][j] = 0;
                j++;
            }
            i++;
        }

        moveScores.table = null;
        moveScores.defaultValue = 0;
        squareScores.table = null;
        squareScores.defaultValue = 0;
        extendedMoveScores.table = null;
        extendedMoveScores.defaultValue = 0;


        short[][][] shorts = (short[][][]) shortTable.values;
        for (int l1 = 0; l1 < shorts.length ; l1 ++ ){
            for (int m1 = 0; m1 < shorts[0].length; m1 ++){
                for (int n1 = 0; n1 < shorts[0][0].length; n1 ++)
                    shorts[l1][m1][n1] = 0;

            }
        }

        // The side index comes from the flag (false 0, true 1) and the mode index from
        // CaptureMode.ordinal().
        UnmodifiableListIterator flags = ImmutableList.of(Boolean.valueOf(false), Boolean.valueOf(true)).listIterator(0);
        while (flags.hasNext()) {
            int side = ((Boolean) flags.next()).booleanValue() ? 1 : 0;
            UnmodifiableListIterator modes = ImmutableList.of(CaptureMode.NoCaptures, CaptureMode.Captures).listIterator(0);
            while (modes.hasNext()) {
                CaptureMode mode = (CaptureMode) modes.next();
                for (HistoryTable[] histories : boardSquares[side][mode.ordinal()].pieces) {
                    for (ScoreTable history : histories) {
                        history.table = null;
                        history.defaultValue = 0;
                    }
                }
                // Set after the loop has reset every entry, so pieces[0][0] of each cell ends with
                // default -1 while all others get 0.
                ScoreTable first = boardSquares[side][mode.ordinal()].pieces[0][0];
                first.table = null;
                first.defaultValue = -1;
            }
        }
    }

    /** Ready for a new search: empty histories and counters. */
    public final void reset() {
        clear();
        depth = 0;
        completedDepth = 0;
        ply = 0;
        nodeCount = 0;
        endIndex = 0;
        moveCount = 0;
        depthLimit = 0;
        counter.set(0);
        nodes.set(0L);
        // timeLimit drops to 0, not the initial 1000000000; deadline, bias and position keep their
        // values.
        timeLimit = 0L;
    }
}
