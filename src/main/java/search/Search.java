/*
 * Runs a depth-limited alpha-beta game-tree search over a Position and returns scores from the
 * side to move's point of view. think drives iterative deepening and calls probeSearch at the root
 * (nodeType 3). probeSearch recurses through null-move, ProbCut, futility and late-move-reduction
 * steps and hands off to search once depth reaches zero. Shared state lives in position.context:
 * the history tables, the root move list and a set of counters. Per-ply data such as pv buffers,
 * killers, static evals and continuation tables sit in the SearchStack, and scores go through the
 * TranspositionTable after ply adjustment. Each doMove must be matched by undoMove (or doNullMove
 * by popState), and ss.excludedMove and context.moveCount are set around a nested search and reset
 * after it.
 */
package search;

import analytics.AnalyticsTracker;
import app.analytics.bridge.AnalyticsBridge;
import moves.BitOps;
import board.ChessBoard;
import games.client.LoggingCall;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import app.core.ArrayUtil;
import app.core.BaseUtils;
import frames.SearchStack;
import app.game.LeaderboardScreenData;
import grid.CellIndexer;
import lookup.LookupTables;
import cells.CellMath;
import scaling.Scale;
import app.theme.ImageFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Has only static members, so two searches interact only through the Position, SearchStack,
 * TranspositionTable and context objects handed to them.
 */
public abstract class Search {
    /**
     * Holds natural logs scaled by 21.9 and truncated, for example logTable[10] = (int)(2.3026 *
     * 21.9) = 50. lateMoveReduction indexes it by depth and by move count, so both must stay below
     * 1024.
     */
    public static final int[] logTable = new int[1024];

    static {
        // Starts at 1 because log(0) is negative infinity, so entry 0 stays 0 and a depth or move
        // count of 0 gives no reduction.
        for (int i = 1; i < 1024; i++) {
            logTable[i] = (int) (Math.log(i) * 21.9);
        }
        new ArrayList<>();
    }

    /**
     * Margin for node-level futility pruning, one depth smaller when the eval is improving. At
     * depth 3 it is (3 - 1) * 214 = 428 when improving and 3 * 214 = 642 when not.
     */
    public static int turnPenalty(int depth, boolean improving) {
        return (depth - (improving ? 1 : 0)) * 214;
    }

    /**
     * Gives the move count from which probeSearch tells the selector to skip quiet moves; the
     * divisor halves it when not improving. At depth 4 this is 19 / 2 = 9 when not improving and
     * 19 when improving. The flushStats and reset calls run before the formula but do not change
     * its result.
     */
    public static int depthAdjust(boolean improving, int depth, Position position) {
        position.flushStats();
        position.reset();
        position.reset();
        return (depth * depth + 3) / (2 - (improving ? 1 : 0));
    }

    /**
     * Leaf search, entered from probeSearch at depth zero or below and from ProbCut. nodeType 2
     * marks a PV node. It checks terminal and draw rules, probes the table, and stands pat on the
     * static eval when not in check. It then searches the selector's moves one ply deeper with
     * futility and SEE pruning, and stores the result under ttDepth.
     */
    public static int search(BoardTables tables, ChessBoard chessBoard, Accumulator accumulator,
            TranspositionTable table, LeaderboardScreenData screenData, LoggingCall search, int nodeType,
            Position position, SearchStack stack, int ply, int alpha, int beta, int depth) {
        position.computeKey();
        int isPv;
        if (nodeType == 2) {
            isPv = 1;
        } else {
            isPv = 0;
        }
        // Room for 246 moves plus the terminating zero, the same ply at which the search stops
        // descending below.
        int[] pv = new int[247];
        // One PositionState serves every doMove at this node, because each move is undone before
        // the next one is made.
        PositionState stateInfo = new PositionState();
        StackEntry[] entries = (StackEntry[]) stack.entries;
        StackEntry ss = entries[ply];
        int oldAlpha;
        // In a PV node the child entry gets this frame's fresh buffer to write its line into, and
        // this node's own line is emptied. oldAlpha is kept so the final store can tell an exact
        // score (bound 3) from an upper bound.
        if (isPv != 0) {
            entries[ply + 1].pv = pv;
            ss.pv[0] = 0;
            oldAlpha = alpha;
        } else {
            oldAlpha = 0;
        }
        SearchState context = position.context;
        // ss.inCheck is taken from whether the state's materialKey has any bit set; later steps
        // and children read it from the stack entry.
        ss.inCheck = position.state.materialKey.hasBits();
        int plyCount = ss.ply;
        // checkTerminal gives the first answer; when its flag is false, the draw rules in the
        // labelled blocks below may still produce a terminal result.
        ProbeResult result = position.checkTerminal(plyCount);
        // Draw and repetition detection
        terminalCheck: {
            // Each rule that finds a draw breaks out of a labelled block with result already set.
            // Falling through every rule sets result to a non-terminal (false, 0) at the end.
            drawCheck: {
                if (!result.flag) {
                    if (ArrayUtil.isNonZero(position.settings.pruneDepth)) {
                        PositionState state = position.state;
                        // Counter rule: with pruneDepth 50, any epSquare above 99 scores 0. When
                        // materialKey is set, the draw is scored only if generateMoves of kind 6
                        // returns at least one move.
                        if (state.epSquare > position.settings.pruneDepth * 2 - 1 && (!state.materialKey.hasBits()
                                || ArrayUtil.isNonZero(BaseUtils.generateMoves(tables, chessBoard, accumulator, 6, position).size()))) {
                            position.settings.getClass();
                            if (position.state.epSquare > position.settings.pruneDepth * 2 - 1) {
                                result = new ProbeResult(true, 0);
                                break drawCheck;
                            }
                        }
                    }
                    // Repetition scan. It looks back up to castlingRights plies, or to the smaller
                    // of epSquare and castlingRights unless the aggressive setting is on. At least
                    // 4 plies are needed before any earlier state with the same side to move can
                    // be compared.
                    if (ArrayUtil.isNonZero(position.settings.probeDepth)) {
                        int limit;
                        if (position.settings.aggressive) {
                            limit = position.state.castlingRights;
                        } else {
                            PositionState state = position.state;
                            limit = Math.min(state.epSquare, state.castlingRights);
                        }
                        if (limit >= 4) {
                            PositionState current = position.state;
                            PositionState earlier = current.previous.previous;
                            // freeCapturesA stays true only while the current state and every
                            // state two plies further back have materialKey set. freeCapturesB
                            // tracks the same thing for the states at odd distances.
                            boolean freeCapturesA;
                            if (current.materialKey.hasBits() && earlier.materialKey.hasBits()) {
                                freeCapturesA = true;
                            } else {
                                freeCapturesA = false;
                            }
                            boolean freeCapturesB;
                            if (position.state.previous.materialKey.hasBits() && earlier.previous.materialKey.hasBits()) {
                                freeCapturesB = true;
                            } else {
                                freeCapturesB = false;
                            }
                            PositionState latest = position.state;
                            Bitboard threats = latest.threats;
                            // Each step maps the set through attackFromTable, keyed by the
                            // halfMoveClock of the state in between, and intersects it with that
                            // state's threats. A bit therefore survives only while it stays
                            // present along the whole chain; protectedB follows the odd-distance
                            // states.
                            Bitboard protectedA = tables.attackFromTable(latest.previous.halfMoveClock, threats).and(earlier.threats);
                            Bitboard previousThreats = position.state.previous.threats;
                            Bitboard protectedB = tables.attackFromTable(earlier.halfMoveClock, previousThreats).and(earlier.previous.threats);
                            position.settings.getClass();
                            int repetitions = 0;
                            // Walks back in steps of two, so only states with the same side to
                            // move are compared with the current pawnKey.
                            for (int distance = 4; distance <= limit; distance += 2) {
                                if (distance != position.state.castlingRights) {
                                    protectedA = tables.attackFromTable(earlier.previous.halfMoveClock, protectedA).and(earlier.previous.previous.threats);
                                }
                                earlier = earlier.previous.previous;
                                freeCapturesA &= earlier.materialKey.hasBits();
                                if (earlier.pawnKey == position.state.pawnKey) {
                                    int nextRepetitions = repetitions + 1;
                                    int needed = repetitions + 2;
                                    BoardConfig settings = position.settings;
                                    int required;
                                    // A match found after the search's own start (plyCount >
                                    // distance) needs only one earlier occurrence: needed is 2 at
                                    // the first match. Otherwise the count must reach probeDepth;
                                    // with probeDepth 3 the first match before the root gives 2
                                    // and the scan goes on to a second.
                                    if (plyCount > distance) {
                                        settings.getClass();
                                        required = 2;
                                    } else {
                                        required = settings.probeDepth;
                                    }
                                    if (needed == required) {
                                        boolean endgameProbe = position.settings.endgameProbe;
                                        // value starts at 32000. With endgameProbe and a
                                        // free-captures flag set: both flags give 0, only B gives
                                        // -32000, and only A keeps 32000. Otherwise the
                                        // ArrayUtil.isNonZero(0) test or two empty protected sets
                                        // give 0. A set protectedB gives 0 when protectedA is also
                                        // set and -32000 when it is not.
                                        int value = 32000;
                                        if (endgameProbe && (freeCapturesA || freeCapturesB)) {
                                            if (freeCapturesB) {
                                                if (freeCapturesA) {
                                                    value = 0;
                                                } else {
                                                    value = -32000;
                                                }
                                            }
                                        } else if (!ArrayUtil.isNonZero(0) || !protectedA.hasBits() && !protectedB.hasBits()) {
                                            position.settings.getClass();
                                            position.settings.getClass();
                                            value = 0;
                                        } else if (protectedB.hasBits()) {
                                            if (protectedA.hasBits()) {
                                                value = 0;
                                            } else {
                                                value = -32000;
                                            }
                                        }
                                        int score = com.google.gson.internal.sql.d_2.h(value, plyCount);
                                        if (score == 0) {
                                            position.settings.getClass();
                                            if (ArrayUtil.isNonZero(0)) {
                                                score = 0;
                                            }
                                        }
                                        result = new ProbeResult(true, score);
                                        break terminalCheck;
                                    }
                                    repetitions = nextRepetitions;
                                }
                                if (distance + 1 <= limit) {
                                    freeCapturesB &= earlier.previous.materialKey.hasBits();
                                    protectedB = tables.attackFromTable(earlier.halfMoveClock, protectedB).and(earlier.previous.threats);
                                }
                            }
                        }
                    }
                    // Further draw rule: needs nullMoveEnabled and a nonzero checkerCount. The
                    // phase score must exceed 126 in a drawish position, or checkerCount
                    // otherwise. The same materialKey guard on generated moves applies.
                    if (ArrayUtil.isNonZero(position.settings.nullMoveEnabled) && ArrayUtil.isNonZero(position.state.checkerCount)
                            && position.getPhaseScore() > (position.isDrawish() ? 126 : position.state.checkerCount)
                            && (!position.state.materialKey.hasBits()
                                    || ArrayUtil.isNonZero(BaseUtils.generateMoves(tables, chessBoard, accumulator, 6, position).size()))) {
                        result = new ProbeResult(true, 0);
                    } else {
                        // For the side to move with counts 2 and 1 and no materialKey bit: the
                        // loop skips every generated move whose 0x3c000 bits equal 49152. Running
                        // out of moves scores a draw, while the first move of any other type
                        // leaves the loop and the node is not terminal.
                        if (position.settings.mobilityCheck && position.getCountOf(position.sideToMove, 0) == 2
                                && position.getCountOf(position.sideToMove, 1) == 1 && !position.state.materialKey.hasBits()) {
                            Iterator iterator = BaseUtils.generateMoves(tables, chessBoard, accumulator, 6, position).iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    result = new ProbeResult(true, 0);
                                    break terminalCheck;
                                }
                            } while ((((ExtMove) iterator.next()).move & 0x3c000) == 49152);
                        }
                        result = new ProbeResult(false, 0);
                    }
                }
            }
        }
        // Terminal results go back at once, without any table store.
        if (result.flag) {
            return result.value;
        }
        // At ply 246 the search stops descending and returns the static evaluation, or 0 when in
        // check.
        if (ss.ply >= 246) {
            return !ss.inCheck ? SearchHelper.evaluate(tables, chessBoard, accumulator, screenData, search, position) : 0;
        }
        int ttDepth;
        // ttDepth is the depth this node both requires from a table entry and stores: -1 only when
        // not in check with a negative depth, otherwise 0. For example, in check at depth -2 it is
        // 0.
        if (!ss.inCheck && depth < 0) {
            ttDepth = -1;
        } else {
            ttDepth = 0;
        }
        long key = position.computeKey();
        // probe returns a hit flag and a slot index. entryAt gives that slot's entry even on a
        // miss, and the same slot index is reused for every store at this node.
        ProbeResult probe = table.probe(key);
        ss.ttHit = probe.flag;
        MoveInfo tte = table.entryAt(probe.value);
        int ttValue;
        if (ss.ttHit) {
            // Scores near ±32000 are stored relative to the node; adjustScoreFromTt converts them
            // back to this ply. 32002 marks that no table value is available.
            ttValue = adjustScoreFromTt(tte.weight, ss.ply, position.state.epSquare);
        } else {
            ttValue = 32002;
        }
        boolean ttHit = ss.ttHit;
        int ttMove = ttHit ? tte.piece : 0;
        boolean pvHit = ttHit && tte.captured;
        // Non-PV cutoff. The entry depth (tte.to) must reach ttDepth, and the bound bits must fit
        // the score. Bit 2 is a lower bound usable when ttValue >= beta, and bit 1 an upper bound
        // usable otherwise; stores write 2 for fail-high, 1 for fail-low and 3 for exact, which
        // sets both bits.
        if (isPv == 0 && ttHit && tte.to >= ttDepth && ttValue != 32002
                && ArrayUtil.isNonZero(ttValue >= beta ? tte.from & 2 : tte.from & 1)) {
            return ttValue;
        }
        int bestValue;
        int futilityBase;
        // In check there is no stand pat. bestValue starts at -32001, below any searched score, so
        // the check after the loop can tell that no move was searched.
        if (ss.inCheck) {
            ss.staticEval = 32002;
            futilityBase = -32001;
            bestValue = -32001;
        } else {
            // A stored static eval of 32002 means none was saved, so evaluate is called. The table
            // value then replaces the eval when its bound allows: bit 2 if ttValue is higher, bit
            // 1 if it is not.
            if (ss.ttHit) {
                bestValue = tte.score;
                ss.staticEval = bestValue;
                if (bestValue == 32002) {
                    bestValue = SearchHelper.evaluate(tables, chessBoard, accumulator, screenData, search, position);
                    ss.staticEval = bestValue;
                }
                if (ttValue != 32002 && ArrayUtil.isNonZero(tte.from & (ttValue > bestValue ? 2 : 1))) {
                    bestValue = ttValue;
                }
            } else {
                // After a null move (previous move 129), the side to move simply flips, so the
                // eval is the negated parent static eval and evaluate is not called.
                StackEntry prevEntry = entries[ply - 1];
                bestValue = prevEntry.move != 129
                        ? SearchHelper.evaluate(tables, chessBoard, accumulator, screenData, search, position)
                        : -prevEntry.staticEval;
                ss.staticEval = bestValue;
            }
            // Stand pat
            if (bestValue >= beta) {
                // Stand-pat fail-high stores the eval only on a table miss, as a lower bound (2)
                // with depth -6 and no move, keeping any existing entry.
                if (!ss.ttHit) {
                    int stored = adjustScoreToTt(bestValue, ss.ply);
                    int staticEval = ss.staticEval;
                    table.store(probe.value, key, stored, false, 2, -6, 0, staticEval);
                }
                return bestValue;
            }
            // In PV nodes the stand-pat eval can raise alpha. futilityBase is eval plus 155, so
            // with eval 100 a capture must win more than alpha minus 255 to be searched.
            alpha = isPv != 0 && bestValue > alpha ? bestValue : alpha;
            futilityBase = bestValue + 155;
        }
        StackEntry prevStack = entries[ply - 1];
        // Slots 0, 1, 3 and 5 hold the continuation tables of the moves 1, 2, 4 and 6 plies back,
        // and slots 2 and 4 are null, so only the filled slots may be read. The same layout is
        // built in probeSearch and matches updateContinuation's offsets.
        HistoryTable[] continuations = {prevStack.continuation, entries[ply - 2].continuation, null,
                entries[ply - 4].continuation, null, entries[ply - 6].continuation};
        ChessVariant captureHistory = context.captureHistory;
        // The low 7 bits of a move hold its destination square, here taken from the previous move.
        int prevSq = prevStack.move & 0x7f;
        ChessVariant quietHistory = context.quietHistory;
        LookupTables cache = context.cacheT;
        MoveSelector selector = new MoveSelector(tables, chessBoard, accumulator, position, ttMove, depth,
                captureHistory, quietHistory, cache, continuations, prevSq);
        int moveCount = 0;
        int bestMove = 0;
        int bound;
        // The selector returns 0 when it runs out of moves; bound is then 1, an upper bound unless
        // the later checks raise it.
        while (true) {
            int move = selector.nextMove(false);
            if (move == 0) {
                bound = 1;
                break;
            }
            boolean givesCheck = position.givesCheck(tables, move);
            int capture = position.isRealMove(move) ? 1 : 0;
            // count numbers this move, but it is written back to moveCount only on the paths that
            // assign it. Moves skipped at the legality check therefore do not count.
            int count = moveCount + 1;
            position.getScore(0);
            int to = move & 0x7f;
            int[] board = position.board;
            int captured = board[to];
            int moveType = move & 0x3c000;
            moveDone: {
                int previousBest;
                // Futility and move count pruning
                if (bestValue > -31508 && !givesCheck && ((position.getScore(0) != -32000 || !ArrayUtil.isNonZero(board[to])
                        || !position.settings.excludedMoves.contains(board[to] & 0x3f))
                        && futilityBase > -10000 && moveType != 49152)) {
                    // Once more than two moves have been tried, later moves that meet the futility
                    // conditions are dropped without search; bestValue stays as it was.
                    if (count > 2) {
                        previousBest = bestValue;
                        bestValue = previousBest;
                        break moveDone;
                    }
                    // Adds the captured piece's value to futilityBase. With futilityBase 255 and a
                    // piece worth 300 this gives 555; with alpha 600 the move is skipped and
                    // bestValue rises to 555, so a fail-low still reports a reachable bound.
                    int futilityValue = ((int[][]) chessBoard.pieceValues)[1][board[to]] + futilityBase;
                    if (futilityValue <= alpha) {
                        bestValue = Math.max(bestValue, futilityValue);
                        moveCount = count;
                        continue;
                    }
                    position.isSeeWinning(tables, chessBoard, move, 1);
                    // When even futilityBase cannot reach alpha and the move does not pass the SEE
                    // test with threshold 1, it is skipped, and bestValue rises to futilityBase.
                    if (futilityBase <= alpha && !position.isSeeWinning(tables, chessBoard, move, 1)) {
                        bestValue = Math.max(bestValue, futilityBase);
                        moveCount = count;
                        continue;
                    }
                }
                // Unless every score so far is in the losing range, a move that fails SEE at
                // threshold 0 is not searched.
                if (bestValue > -31508 && !position.isSeeWinning(tables, chessBoard, move, 0)) {
                    previousBest = bestValue;
                    bestValue = previousBest;
                } else {
                    // Legality is tested only after the cheaper pruning, so pruned moves never pay
                    // for it.
                    if (!position.isLegalMove(tables, chessBoard, accumulator, move)) {
                        continue;
                    }
                    ss.move = move;
                    int inCheckIndex = ss.inCheck ? 1 : 0;
                    // Picks the continuation table by in-check state, capture flag, moving piece
                    // and target. The child reads it as its continuations[0].
                    ss.continuation = context.workers[inCheckIndex][capture].pieces[AnalyticsTracker.pieceIndex(position.getMovingPiece(move))][to];
                    // A quiet move is skipped when both the 1-ply and 2-ply continuation histories
                    // are negative, but only while the node already has a non-losing score.
                    if (capture == 0 && bestValue > -31508
                            && continuations[0].get(AnalyticsTracker.pieceIndex(position.getMovingPiece(move)), to) < 0) {
                        bound = 1;
                        if (continuations[1].get(AnalyticsTracker.pieceIndex(position.getMovingPiece(move)), to) < 0) {
                            previousBest = bestValue;
                            bestValue = previousBest;
                            break moveDone;
                        }
                    } else {
                        bound = 1;
                    }
                    // The child searches with the window negated and swapped and one ply less. The
                    // score is negated back, and undoMove restores the position before the next
                    // move.
                    position.doMove(tables, chessBoard, accumulator, move, stateInfo, givesCheck);
                    int nextPly = ply + 1;
                    previousBest = bestValue;
                    bestValue = -search(tables, chessBoard, accumulator, table, screenData, search, nodeType, position,
                            stack, nextPly, -beta, -alpha, depth - 1);
                    position.undoMove(tables, chessBoard, move);
                    // When the child does not improve on bestValue, the old best is restored, so
                    // bestValue stays the maximum over searched moves.
                    if (bestValue > previousBest) {
                        if (bestValue <= alpha) {
                            moveCount = count;
                            continue;
                        }
                        // Builds this node's line as the move followed by the child's line, copied
                        // up to its terminating zero.
                        if (isPv != 0) {
                            int[] line = ss.pv;
                            int[] childLine = entries[nextPly].pv;
                            line[0] = move;
                            int index = 1;
                            for (int i = 0; childLine != null && i < childLine.length; i++) {
                                int pvMove = childLine[i];
                                if (pvMove == 0) {
                                    break;
                                }
                                line[index] = pvMove;
                                index++;
                            }
                            line[index] = 0;
                        }
                        // A non-PV node stops at the first move that beats alpha; a PV node keeps
                        // searching and raises alpha until a move reaches beta.
                        if (isPv == 0 || bestValue >= beta) {
                            bestMove = move;
                            break;
                        }
                        bestMove = move;
                        alpha = bestValue;
                    } else {
                        bestValue = previousBest;
                    }
                }
            }
            moveCount = count;
        }
        // In check with no move searched, bestValue is still -32001, and the node returns getLimit
        // for this ply.
        if (ss.inCheck && bestValue == -32001) {
            return position.getLimit(ss.ply);
        }
        // Chooses the bound: 2 when the score reaches beta, 3 for a PV score above the original
        // alpha, and otherwise the 1 set in the loop.
        int stored = adjustScoreToTt(bestValue, ss.ply);
        if (bestValue >= beta) {
            bound = 2;
        } else if (isPv != 0 && bestValue > oldAlpha) {
            bound = 3;
        }
        int staticEval = ss.staticEval;
        table.store(probe.value, key, stored, pvHit, bound, ttDepth, bestMove, staticEval);
        return bestValue;
    }

    /**
     * The reduction grows with the product of the log of depth and the log of move count. At depth
     * 10 and move 10: 50 * 50 = 2500 and (2500 + 534) / 1024 = 2, plus 1 when not improving
     * because 2500 > 904, giving 3.
     */
    public static int lateMoveReduction(int depth, int moveCount, boolean improving) {
        int[] table = Search.logTable;
        int product = table[depth] * table[moveCount];
        return (product + 534) / 1024 + (!improving && product > 904 ? 1 : 0);
    }

    /**
     * Main recursive search. nodeType 1 is a non-PV node, 3 is the root, and any other value
     * counts as PV. cutNode marks nodes expected to fail high and is flipped or passed on to
     * children. Returns the score for the side to move and, at the root, updates the context's
     * root moves in place.
     */
    public static int probeSearch(BoardTables tables, ChessBoard chessBoard, Accumulator accumulator,
            TranspositionTable table, LeaderboardScreenData screenData, ImageFactory imageFactory, LoggingCall search,
            int nodeType, Position position, SearchStack stack, int ply, int alpha, int beta, int depth,
            boolean cutNode) {
        position.computeKey();
        position.computeKey();
        boolean fixedFlag = ArrayUtil.isNonZero(0);
        int isPv;
        if (nodeType != 1) {
            isPv = 1;
        } else {
            isPv = 0;
        }
        int isRoot;
        if (nodeType == 3) {
            isRoot = 1;
        } else {
            isRoot = 0;
        }
        // Caps the depth of the full-window PV re-search of a child: depth at the root and depth +
        // 1 elsewhere.
        int maxNextDepth;
        if (isRoot != 0) {
            maxNextDepth = depth;
        } else {
            maxNextDepth = depth + 1;
        }
        StackEntry[] entries = (StackEntry[]) stack.entries;
        if (isRoot == 0 && position.state.epSquare >= 3 && alpha < 0) {
            int entryPly = entries[ply].ply;
        }
        // At depth zero or below the leaf search takes over, keeping the PV or non-PV type.
        if (depth <= 0) {
            return search(tables, chessBoard, accumulator, table, screenData, search, isPv != 0 ? 2 : 1, position,
                    stack, ply, alpha, beta, 0);
        }
        int searchAlpha = alpha;
        // The pv buffer is handed to children for their lines. The two arrays record up to 32
        // captures and 64 quiet moves that did not end up best, for history penalties; moves
        // beyond those limits are not recorded.
        int[] pv = new int[247];
        int[] capturesSearched = new int[32];
        int[] quietsSearched = new int[64];
        PositionState stateInfo = new PositionState();
        StackEntry ss = entries[ply];
        SearchState context = position.context;
        ss.inCheck = position.state.materialKey.hasBits();
        // hasRepetition is ArrayUtil.isNonZero of fullMoveNumber; when it is set, several history
        // updates below are skipped.
        boolean hasRepetition = ArrayUtil.isNonZero(position.state.fullMoveNumber);
        int us = position.sideToMove;
        ss.moveCount = 0;
        if (isPv != 0) {
            // context.ply tracks the deepest ply reached in PV nodes and is copied into a root
            // move's selDepth.
            int selDepth = context.ply;
            int reachedPly = ss.ply + 1;
            if (selDepth < reachedPly) {
                context.ply = reachedPly;
            }
        }
        if (isRoot == 0) {
            int plyCount = ss.ply;
            // The non-root terminal and draw checks follow the same rules as in search. They
            // differ in the value chosen for repetition draws and in testing fixedFlag instead of
            // a constant.
            ProbeResult result = position.checkTerminal(plyCount);
            boolean terminal = result.flag;
            // Draw and repetition detection
            terminalCheck: {
                drawCheck: {
                    if (!terminal) {
                        if (ArrayUtil.isNonZero(position.settings.pruneDepth)) {
                            PositionState state = position.state;
                            if (state.epSquare > position.settings.pruneDepth * 2 - 1 && (!state.materialKey.hasBits()
                                    || ArrayUtil.isNonZero(BaseUtils.generateMoves(tables, chessBoard, accumulator, 6, position).size()))) {
                                position.settings.getClass();
                                if (position.state.epSquare > position.settings.pruneDepth * 2 - 1) {
                                    result = new ProbeResult(true, 0);
                                    break drawCheck;
                                }
                            }
                        }
                        if (ArrayUtil.isNonZero(position.settings.probeDepth)) {
                            int limit;
                            if (position.settings.aggressive) {
                                limit = position.state.castlingRights;
                            } else {
                                PositionState state = position.state;
                                limit = Math.min(state.epSquare, state.castlingRights);
                            }
                            if (limit >= 4) {
                                PositionState current = position.state;
                                PositionState earlier = current.previous.previous;
                                boolean freeCapturesA;
                                if (current.materialKey.hasBits() && earlier.materialKey.hasBits()) {
                                    freeCapturesA = true;
                                } else {
                                    freeCapturesA = false;
                                }
                                boolean freeCapturesB;
                                if (position.state.previous.materialKey.hasBits() && earlier.previous.materialKey.hasBits()) {
                                    freeCapturesB = true;
                                } else {
                                    freeCapturesB = false;
                                }
                                PositionState latest = position.state;
                                Bitboard threats = latest.threats;
                                Bitboard protectedA = tables.attackFromTable(latest.previous.halfMoveClock, threats).and(earlier.threats);
                                Bitboard previousThreats = position.state.previous.threats;
                                Bitboard protectedB = tables.attackFromTable(earlier.halfMoveClock, previousThreats).and(earlier.previous.threats);
                                position.settings.getClass();
                                int repetitions = 0;
                                for (int distance = 4; distance <= limit; distance += 2) {
                                    if (distance != position.state.castlingRights) {
                                        protectedA = tables.attackFromTable(earlier.previous.halfMoveClock, protectedA).and(earlier.previous.previous.threats);
                                    }
                                    earlier = earlier.previous.previous;
                                    freeCapturesA &= earlier.materialKey.hasBits();
                                    if (earlier.pawnKey == position.state.pawnKey) {
                                        int nextRepetitions = repetitions + 1;
                                        int needed = repetitions + 2;
                                        BoardConfig settings = position.settings;
                                        int required;
                                        if (plyCount > distance) {
                                            settings.getClass();
                                            required = 2;
                                        } else {
                                            required = settings.probeDepth;
                                        }
                                        if (needed == required) {
                                            int value;
                                            // With endgameProbe and a free-captures flag set, the
                                            // result is 0 for both flags, -32000 for B only and
                                            // 32000 for A only. Without them, the protected sets
                                            // decide, and every case not matched below gives
                                            // 32000.
                                            if (position.settings.endgameProbe && (freeCapturesA || freeCapturesB)) {
                                                if (freeCapturesB) {
                                                    if (!freeCapturesA) {
                                                        value = -32000;
                                                    } else {
                                                        value = 0;
                                                    }
                                                } else {
                                                    value = 32000;
                                                }
                                            } else if (!fixedFlag || !protectedA.hasBits() && !protectedB.hasBits()) {
                                                position.settings.getClass();
                                                position.settings.getClass();
                                                value = 0;
                                            } else if (protectedB.hasBits()) {
                                                if (!protectedA.hasBits()) {
                                                    value = -32000;
                                                } else {
                                                    value = 0;
                                                }
                                            } else {
                                                value = 32000;
                                            }
                                            int score = com.google.gson.internal.sql.d_2.h(value, plyCount);
                                            if (score == 0) {
                                                position.settings.getClass();
                                                if (fixedFlag) {
                                                    score = 0;
                                                }
                                            }
                                            result = new ProbeResult(true, score);
                                            break terminalCheck;
                                        }
                                        repetitions = nextRepetitions;
                                    }
                                    if (distance + 1 <= limit) {
                                        freeCapturesB &= earlier.previous.materialKey.hasBits();
                                        protectedB = tables.attackFromTable(earlier.halfMoveClock, protectedB).and(earlier.previous.threats);
                                    }
                                }
                            }
                        }
                        if (ArrayUtil.isNonZero(position.settings.nullMoveEnabled) && ArrayUtil.isNonZero(position.state.checkerCount)
                                && position.getPhaseScore() > (position.isDrawish() ? 126 : position.state.checkerCount)
                                && (!position.state.materialKey.hasBits()
                                        || ArrayUtil.isNonZero(BaseUtils.generateMoves(tables, chessBoard, accumulator, 6, position).size()))) {
                            result = new ProbeResult(true, 0);
                        } else {
                            if (position.settings.mobilityCheck && position.getCountOf(position.sideToMove, 0) == 2
                                    && position.getCountOf(position.sideToMove, 1) == 1 && !position.state.materialKey.hasBits()) {
                                Iterator iterator = BaseUtils.generateMoves(tables, chessBoard, accumulator, 6, position).iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        result = new ProbeResult(true, 0);
                                        break terminalCheck;
                                    }
                                } while ((((ExtMove) iterator.next()).move & 0x3c000) == 49152);
                            }
                            result = new ProbeResult(false, 0);
                        }
                    }
                }
            }
            if (result.flag) {
                return result.value;
            }
            // Mate distance pruning
            searchAlpha = Math.max(ss.ply - 32000, alpha);
            // Mate-distance bounds. At ply 5, alpha rises to at least -31995 and beta falls to at
            // most 31994. When the window closes, no score from this node can matter and alpha is
            // returned.
            beta = Math.min(32000 - (ss.ply + 1), beta);
            if (searchAlpha >= beta) {
                return searchAlpha;
            }
        }
        int nextPly = ply + 1;
        // Clears the child's ttPv flag and excluded move, and the grandchild's killers, before any
        // child runs. The node inherits its parent's extension count, and outside the root the
        // grandchild's history score is zeroed.
        stack.entryAt(nextPly).ttPv = false;
        stack.entryAt(nextPly).excludedMove = 0;
        int grandChildPly = ply + 2;
        int[] childKillers = stack.entryAt(grandChildPly).killers;
        stack.entryAt(grandChildPly).killers[1] = 0;
        childKillers[0] = 0;
        int prevPly = ply - 1;
        ss.extensionCount = stack.entryAt(prevPly).extensionCount;
        int prevSq = BitOps.toSquare(stack.entryAt(prevPly).move);
        if (isRoot == 0) {
            stack.entryAt(grandChildPly).historyScore = 0;
        }
        int excludedMove = ss.excludedMove;
        long key = position.computeKey();
        // A search with an excluded move uses its own hash key
        long posKey = excludedMove != 0 ? key ^ excludedMove * 6364136223846793005L + 1442695040888963407L : key;
        // With an excluded move, the key is mixed with it, so the singular and multi-cut searches
        // keep their own table entries apart from the full node's. With excludedMove 0 the plain
        // key is used.
        ProbeResult probe = table.probe(posKey);
        ss.ttHit = probe.flag;
        MoveInfo tte = table.entryAt(probe.value);
        int ttValue;
        if (ss.ttHit) {
            ttValue = adjustScoreFromTt(tte.getValue(), ss.ply, position.state.epSquare);
        } else {
            ttValue = 32002;
        }
        int ttMove;
        if (isRoot != 0) {
            // At the root the first move to try is the head of the current root move's pv, taken
            // at index nodeCount.
            ttMove = (Integer) ((RootMove) context.moveList.get(context.nodeCount)).pv.get(0);
        } else if (ss.ttHit) {
            ttMove = tte.getMove();
        } else {
            ttMove = 0;
        }
        // During an excluded-move search ttPv is left as the full search set it.
        if (!ArrayUtil.isNonZero(excludedMove)) {
            ss.ttPv = isPv != 0 || ss.ttHit && tte.isCaptured();
        }
        // For a ttPv node deeper than 12 within the first four plies, the previous move gets
        // bonusForDepth(depth - 5) in historyS, keyed by ply.
        if (ss.ttPv && depth > 12 && (ss.ply - 1 < 4 && !hasRepetition && BitOps.isValid(stack.entryAt(prevPly).move))) {
            context.historyS.update(ss.ply - 1, BitOps.pieceKey(stack.entryAt(prevPly).move), bonusForDepth(depth - 5));
        }
        // timeLimit is a running average of table hits. It loses 1/4096 each node and gains 1024
        // on a hit, heading towards 1024 * 4096 = 4194304 when every probe hits. The
        // late-move-reduction step compares it with 2199552.
        long decayed = context.timeLimit * 4095L / 4096L;
        int ttHitFlag = ss.ttHit ? 1 : 0;
        context.timeLimit = ttHitFlag * 1024L + decayed;
        ScoreTable mainHistory = context.captureHistory;
        // Transposition table cutoff
        if (isPv == 0 && ttHitFlag != 0 && tte.getTo() >= depth && ttValue != 32002
                && ArrayUtil.isNonZero(ttValue >= beta ? tte.getFrom() & 2 : tte.getFrom() & 1)) {
            // On a table cutoff with a move: a quiet move that fails high becomes a killer with a
            // history bonus, and the previous move loses continuation credit when it was among its
            // node's first two. A quiet move that fails low is penalised. The cutoff value is
            // returned only while epSquare is below 90.
            if (ArrayUtil.isNonZero(ttMove)) {
                if (ttValue >= beta) {
                    if (!position.isRealMove(ttMove)) {
                        position.computeKey();
                        updateKiller(position, stack, ply, ttMove, bonusForDepth(depth), depth);
                    }
                    if (stack.entryAt(prevPly).moveCount <= 2 && !hasRepetition) {
                        updateContinuation(stack, prevPly, position.getPieceOn(prevSq), prevSq, -bonusForDepth(depth + 1));
                    }
                } else if (!position.isRealMove(ttMove)) {
                    int penalty = -bonusForDepth(depth);
                    mainHistory.update(us, BitOps.pieceKey(ttMove), penalty);
                    position.flushStats();
                    updateContinuation(stack, ply, position.getMovingPiece(ttMove), BitOps.toSquare(ttMove), penalty);
                }
            }
            if (position.state.epSquare < 90) {
                return ttValue;
            }
        }
        // Only when fixedFlag is set: with pieceSum at most 0 and the other conditions, stores an
        // exact 0 at depth min(245, depth + 6) and returns 0.
        if (isRoot == 0) {
            imageFactory.getClass();
            if (fixedFlag) {
                int pieceSum = position.getSumCounts(0);
                if (pieceSum <= 0 && (pieceSum < 0 || depth >= 0) && position.state.epSquare == 0
                        && search.tag.equals("chess") && !position.hasFlag(15)
                        && ImageFactory.createDefaultModel().value != 0) {
                    table.store(tte.extra, posKey, adjustScoreToTt(0, ss.ply), ss.ttPv, 3, Math.min(245, depth + 6), 0, 32002);
                    return 0;
                }
            }
        }
        int eval;
        int skipPruning;
        // In check, eval and staticEval are both 32002 and every pruning step is skipped.
        if (ss.inCheck) {
            ss.staticEval = 32002;
            eval = 32002;
            skipPruning = 1;
        } else {
            if (ss.ttHit) {
                int storedEval = tte.getEval();
                ss.staticEval = storedEval;
                if (storedEval == 32002) {
                    storedEval = SearchHelper.evaluate(tables, chessBoard, accumulator, screenData, search, position);
                    ss.staticEval = storedEval;
                }
                // An eval of exactly 0 becomes -1 or +1 from the parity of context.counter: even
                // gives -1, odd gives +1. The table value then replaces the eval when its bound
                // allows, in the same way as in search.
                eval = storedEval == 0 ? (context.counter.get() & 1) * 2 - 1 : storedEval;
                if (ttValue != 32002 && ArrayUtil.isNonZero(tte.getFrom() & (ttValue > eval ? 2 : 1))) {
                    eval = ttValue;
                    ttValue = eval;
                }
            } else {
                if (stack.entryAt(prevPly).move != 129) {
                    eval = SearchHelper.evaluate(tables, chessBoard, accumulator, screenData, search, position);
                    ss.staticEval = eval;
                } else {
                    eval = -stack.entryAt(prevPly).staticEval;
                    ss.staticEval = eval;
                }
                // On a table miss the fresh eval is stored at once with bound 0, depth -6 and no
                // move, so revisiting the position can reuse it.
                table.store(tte.extra, posKey, 32002, ss.ttPv, 0, -6, 0, eval);
            }
            skipPruning = 0;
        }
        BoardSquares[][] continuationTables = context.workers;
        LookupTables cache = context.cacheT;
        int improving;
        int searchDepth;
        if (skipPruning == 0) {
            // Rewards or penalises the previous move in mainHistory by how the sum of the two
            // static evals turned out. For example, a parent eval of -50 and a current eval of 30
            // at depth 3 give -20 * -12 = 240, clamped to ±1000.
            if (BitOps.isValid(stack.entryAt(prevPly).move) && !stack.entryAt(prevPly).inCheck && !hasRepetition) {
                int bonus = ArrayUtil.clamp((stack.entryAt(prevPly).staticEval + ss.staticEval) * (-depth * 4), -1000, 1000);
                mainHistory.update(android.support.v4.media.session.a_2.h(us), BitOps.pieceKey(stack.entryAt(prevPly).move), bonus);
            }
            // improving compares the eval with two plies back. When that entry is 32002 it
            // compares with four plies back, and counts as improving if that entry is also 32002.
            int twoBack = ply - 2;
            if (stack.entryAt(twoBack).staticEval == 32002) {
                int currentEval = ss.staticEval;
                int fourBack = ply - 4;
                if (currentEval <= stack.entryAt(fourBack).staticEval && stack.entryAt(fourBack).staticEval != 32002) {
                    improving = 0;
                } else {
                    improving = 1;
                }
            } else if (ss.staticEval <= stack.entryAt(twoBack).staticEval) {
                improving = 0;
            } else {
                improving = 1;
            }
            // In variant mode a position with hasSafeMove true skips all pruning.
            if (position.isVariantMode() && position.hasSafeMove(tables, chessBoard, accumulator)) {
                skipPruning = 1;
            }
            if (skipPruning == 0) {
                // Futility pruning of the node
                if (isPv == 0) {
                    position.reset();
                    // Node futility: below depth 9, a non-PV node returns its eval when the eval
                    // minus factor * margin still reaches beta and the eval is below 10000. At
                    // depth 3, not improving, with factor 1 (no threat, not variant, tempo on):
                    // eval 800 against beta 150 gives 800 - 642 = 158 >= 150.
                    if (depth < 9) {
                        int razorMargin = turnPenalty(depth, improving != 0);
                        position.refreshThreats();
                        int variantFactor = (position.isVariantMode() ? 1 : 0) * 2 + 1;
                        if (eval - ((position.hasPendingThreat() ? 1 : 0) + variantFactor
                                + (!position.settings.tempoEnabled ? 1 : 0)) * razorMargin >= beta && eval < 10000) {
                            return eval;
                        }
                    }
                }
                // Null move pruning
                if (isPv == 0 && stack.entryAt(prevPly).move != 129 && stack.entryAt(prevPly).historyScore < 23767
                        && eval >= beta) {
                    // Null move needs a non-PV node, a parent that did not itself pass and whose
                    // historyScore is below 23767, and an eval at or above both beta and the
                    // static eval.
                    int staticEval = ss.staticEval;
                    if (eval >= staticEval) {
                        // Threshold is beta - 20 * depth - 22 * improving + 159, plus 168 for ttPv
                        // and 200 when the variantCode condition holds. At depth 8, beta 0, not
                        // improving and no ttPv it is -1. The other side's two counts must also
                        // differ.
                        int nullThreshold = (ss.ttPv ? 1 : 0) * 168 + (beta - depth * 20 - improving * 22) + 159;
                        BoardConfig settings = position.settings;
                        if (staticEval >= 200 * (!settings.standardVariant && settings.variantCode.charAt(1) != ' ' ? 1 : 0) + nullThreshold
                                && !ArrayUtil.isNonZero(excludedMove) && ArrayUtil.isNonZero(position.getAttackCount(us))
                                && position.getCountOf(android.support.v4.media.session.a_2.h(us), 0)
                                        != position.getCountOf(android.support.v4.media.session.a_2.h(us), 1)) {
                            position.prepareNullMove();
                            // Skips the null move while a verification search bans it for side
                            // depthLimit below ply context.moveCount; otherwise either condition
                            // lets it through.
                            if (!fixedFlag && (ss.ply >= context.moveCount || us != context.depthLimit)) {
                                // Reduction is (81 * depth + 1090, minus 300 in variant mode and
                                // 250 without tempo) / 256, plus min((eval - beta) / 205, 3),
                                // capped at 0 in variant mode. At depth 10 with eval 410 over
                                // beta: 1900 / 256 = 7, plus 2, so the null search runs at depth
                                // 1.
                                int baseReduction = (depth * 81 + (1090 - (position.isVariantMode() ? 1 : 0) * 300
                                        - (!position.settings.tempoEnabled ? 1 : 0) * 250)) / 256;
                                int evalReduction = (eval - beta) / 205;
                                int maxEvalReduction;
                                if (!position.isVariantMode()) {
                                    position.reset();
                                    maxEvalReduction = 3;
                                } else {
                                    maxEvalReduction = 0;
                                }
                                int reduction = Math.min(evalReduction, maxEvalReduction) + baseReduction;
                                // Move 129 marks the pass for children, which read it before
                                // reusing the negated eval. The shared [0][0][0][0] table stands
                                // as its continuation.
                                ss.move = 129;
                                ss.continuation = continuationTables[0][0].pieces[0][0];
                                position.computeKey();
                                position.doNullMove(tables, accumulator, stateInfo);
                                position.computeKey();
                                int negBeta = -beta;
                                int nullDepth = depth - reduction;
                                int nullValue = -probeSearch(tables, chessBoard, accumulator, table, screenData, imageFactory,
                                        search, 1, position, stack, nextPly, negBeta, negBeta + 1, nullDepth, !cutNode);
                                position.popState();
                                if (nullValue >= beta) {
                                    // A null-move score in the winning range is cut back to beta.
                                    if (nullValue >= 31508) {
                                        nullValue = beta;
                                    }
                                    // The score is returned directly when a verification is
                                    // already running or when |beta| < 10000 at depth below 14.
                                    // Otherwise the node is re-searched to depth nullDepth with
                                    // null moves banned for this side up to ply nullDepth * 3 / 4
                                    // + ply.
                                    if (ArrayUtil.isNonZero(context.moveCount) || Math.abs(beta) < 10000 && depth < 14) {
                                        return nullValue;
                                    }
                                    // Verification search with null moves disabled for this side
                                    int nmpPly = ss.ply;
                                    context.moveCount = nullDepth * 3 / 4 + nmpPly;
                                    us = context.depthLimit = us;
                                    int verification = probeSearch(tables, chessBoard, accumulator, table, screenData,
                                            imageFactory, search, 1, position, stack, ply, beta - 1, beta, nullDepth, false);
                                    // Resetting to 0 lifts the ban, so later null moves at any ply
                                    // are allowed again.
                                    context.moveCount = 0;
                                    if (verification >= beta) {
                                        return nullValue;
                                    }
                                }
                            }
                        }
                    }
                }
                // ProbCut
                int probCutBase = (ArrayUtil.isNonZero(position.settings.improvingBonus) ? 1 : 0) * 20 + 209;
                // ProbCut margin is 209, plus 20 with improvingBonus and 50 with aggressive,
                // doubled under a pending threat, minus 44 when improving. With every flag off,
                // probCutBeta is beta + 209.
                int probCutMargin = (position.settings.aggressive ? 1 : 0) * 50 + probCutBase;
                position.refreshThreats();
                int probCutBeta = ((position.hasPendingThreat() ? 1 : 0) + 1) * probCutMargin + beta - improving * 44;
                if (isPv == 0) {
                    searchDepth = depth;
                    // Runs only above depth 4 with beta outside the ±31508 range. A table entry
                    // that is deep enough (depth - 3 or more) with a value below probCutBeta rules
                    // it out.
                    if (depth > 4 && Math.abs(beta) < 31508
                            && (!ss.ttHit || (tte.getTo() < depth - 3 || ttValue == 32002 || ttValue >= probCutBeta))) {
                        int threshold = probCutBeta - ss.staticEval;
                        ChessVariant probCutHistory = context.quietHistory;
                        // The selector gets probCutBeta minus the static eval as its threshold,
                        // and the quiet history.
                        MoveSelector probCutSelector = new MoveSelector(tables, chessBoard, accumulator, position, ttMove,
                                threshold, probCutHistory, cache);
                        boolean savedTtPv = ss.ttPv;
                        // Children see ttPv false, and savedTtPv is what a ProbCut store records.
                        ss.ttPv = false;
                        int probCutCount = 0;
                        while (true) {
                            int probCutMove = probCutSelector.nextMove(false);
                            // Tries at most 2 legal moves, or 4 at a cut node, never the excluded
                            // move.
                            if (probCutMove == 0 || probCutCount >= (cutNode ? 1 : 0) * 2 + 2) {
                                break;
                            }
                            if (probCutMove != excludedMove && position.isLegalMove(tables, chessBoard, accumulator, probCutMove)) {
                                probCutCount++;
                                ss.move = probCutMove;
                                ss.continuation = continuationTables[ss.inCheck ? 1 : 0][1].pieces[AnalyticsTracker.pieceIndex(position.getMovingPiece(probCutMove))][BitOps.toSquare(probCutMove)];
                                position.doMove(tables, chessBoard, accumulator, probCutMove, stateInfo,
                                        position.givesCheck(tables, probCutMove));
                                int negBeta = -probCutBeta;
                                int negAlpha = negBeta + 1;
                                // A zero-window leaf search is tried first, and only a move that
                                // passes it is verified at depth - 4. A failed leaf result skips
                                // the deeper search.
                                int probCutValue = -search(tables, chessBoard, accumulator, table, screenData, search, 1,
                                        position, stack, nextPly, negBeta, negAlpha, 0);
                                if (probCutValue >= probCutBeta) {
                                    probCutValue = -probeSearch(tables, chessBoard, accumulator, table, screenData,
                                            imageFactory, search, 1, position, stack, nextPly, negBeta, negAlpha, depth - 4, !cutNode);
                                }
                                position.undoMove(tables, chessBoard, probCutMove);
                                if (probCutValue >= probCutBeta) {
                                    // A cutoff is stored only when the existing entry is shallower
                                    // than depth - 3 or has no value, as a lower bound at depth -
                                    // 3 with the move.
                                    if (!ss.ttHit || (tte.getTo() < depth - 3 || ttValue == 32002)) {
                                        table.store(tte.extra, posKey, adjustScoreToTt(probCutValue, ss.ply), savedTtPv, 2,
                                                depth - 3, probCutMove, ss.staticEval);
                                    }
                                    return probCutValue;
                                }
                                searchDepth = depth;
                            }
                        }
                        ss.ttPv = savedTtPv;
                    }
                } else {
                    searchDepth = depth;
                }
                // A PV node at depth 6 or more without a table move searches two plies shallower.
                if (isPv != 0 && depth >= 6 && !ArrayUtil.isNonZero(ttMove)) {
                    searchDepth = depth - 2;
                }
            } else {
                searchDepth = depth;
            }
        } else {
            searchDepth = depth;
            improving = 0;
        }
        int ttCapture;
        if (ArrayUtil.isNonZero(ttMove) && position.isRealMove(ttMove)) {
            ttCapture = 1;
        } else {
            ttCapture = 0;
        }
        int probCutBound = beta + 409;
        // In-check shortcut: a table capture with a lower bound from depth - 3 or deeper at or
        // above beta + 409, with both values within ±10000, returns beta + 409. For example, beta
        // 100 returns 509.
        if (ss.inCheck && isPv == 0 && (searchDepth >= 4 && ttCapture != 0 && (ArrayUtil.isNonZero(tte.getFrom() & 2)
                && tte.getTo() >= searchDepth - 3 && ttValue >= probCutBound
                && Math.abs(ttValue) <= 10000 && Math.abs(beta) <= 10000))) {
            return probCutBound;
        }
        HistoryTable[] continuations = {stack.entryAt(prevPly).continuation, stack.entryAt(ply - 2).continuation, null,
                stack.entryAt(ply - 4).continuation, null, stack.entryAt(ply - 6).continuation};
        // The counter move is looked up by the piece and square of the previous move; updateKiller
        // writes the same table.
        int counterMove = context.pawnCache.lookup(position.getPieceOn(prevSq), prevSq);
        int[] killers = ss.killers;
        int currentPly = ss.ply;
        ChessVariant captureHistory = context.captureHistory;
        ChessVariant quietHistory = context.quietHistory;
        ChessVariant lowPlyHistory = context.historyS;
        MoveSelector selector = new MoveSelector(tables, chessBoard, accumulator, position, ttMove, searchDepth,
                captureHistory, quietHistory, lowPlyHistory, cache, continuations, counterMove, killers, currentPly);
        int ttPvHit;
        // ttPvHit holds when a PV node has a table move whose entry has bit 1 and is at least as
        // deep. Without it, ttPv nodes reduce two plies less.
        if (isPv != 0 && ArrayUtil.isNonZero(ttMove) && ArrayUtil.isNonZero(tte.getFrom() & 1) && tte.getTo() >= searchDepth) {
            ttPvHit = 1;
        } else {
            ttPvHit = 0;
        }
        int moveCount = 0;
        int value = -32001;
        boolean skipQuiets = false;
        int bestValue = -32001;
        int captureCount = 0;
        int quietCount = 0;
        int singularQuiet = 0;
        int bestMove = 0;
        int doubleExtended = 0;
        // Each searched move ends in the continue below. The searchDone block is left early on a
        // cutoff, and falls through when the selector returns 0, to finish the node.
        while (true) {
            int move = selector.nextMove(skipQuiets);
            int cutoffBound;
            searchDone: {
                if (move != 0) {
                    // At the root only moves found between nodeCount and endIndex in the root move
                    // list are searched, and they skip the legality test.
                    if (move != excludedMove && (isRoot == 0
                            || ArrayUtil.isNonZero(ArrayUtil.findMove(context.moveList, context.nodeCount, context.endIndex, move)))) {
                        position.computeKey();
                        if (isRoot != 0 || position.isLegalMove(tables, chessBoard, accumulator, move)) {
                            moveCount++;
                            ss.moveCount = moveCount;
                            if (isPv != 0) {
                                stack.entryAt(nextPly).pv = null;
                            }
                            int capture = position.isRealMove(move) ? 1 : 0;
                            int piece = position.getMovingPiece(move);
                            boolean givesCheck = position.givesCheck(tables, move);
                            int newDepth = searchDepth - 1;
                            // Pruning at shallow depth
                            pruning: {
                                // Shallow-depth pruning needs a non-root node, a non-losing best
                                // score, and either a nonzero attack count or equal counts for
                                // this side.
                                if (isRoot == 0 && ((ArrayUtil.isNonZero(position.getAttackCount(us))
                                        || position.getCountOf(us, 0) == position.getCountOf(us, 1)) && bestValue > -31508)) {
                                    // Once moveCount reaches depthAdjust, the selector is asked to
                                    // skip quiet moves. At depth 5 when improving that is (25 + 3)
                                    // / 1 = 28.
                                    if (moveCount >= depthAdjust(improving != 0, searchDepth, position)) {
                                        skipQuiets = true;
                                    } else {
                                        skipQuiets = false;
                                    }
                                    // lmrDepth is the depth the move would get after the usual
                                    // reduction, never below 0; the pruning margins below scale
                                    // with it.
                                    int lmrDepth = Math.max(newDepth - lateMoveReduction(searchDepth, moveCount, improving != 0), 0);
                                    // In variant mode, a move to a square attacked by a_2.h(us) is
                                    // exempt from this pruning.
                                    if (position.isVariantMode()) {
                                        int target = BitOps.toSquare(move);
                                        int them = android.support.v4.media.session.a_2.h(us);
                                        if (position.attacks(tables, target, position.occupancy[0], them).hasBits()) {
                                            break pruning;
                                        }
                                    }
                                    if (capture == 0 && !givesCheck) {
                                        // Quiet moves with both near continuation histories
                                        // negative are dropped when lmrDepth is below 5.
                                        if (lmrDepth < 5 && continuations[0].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move)) < 0
                                                && continuations[1].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move)) < 0) {
                                            continue;
                                        }
                                        position.hasPendingThreat();
                                        position.refreshThreats();
                                        continuations[0].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move));
                                        continuations[1].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move));
                                        continuations[3].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move));
                                        continuations[5].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move));
                                        if (lmrDepth < 7 && !ss.inCheck && !position.hasPendingThreat()) {
                                            int evalNow = ss.staticEval;
                                            position.refreshThreats();
                                            // Quiet futility: when the eval plus 157 * lmrDepth +
                                            // 174 cannot reach alpha, and the summed continuation
                                            // history (slot 5 counted at a third) is below 28255,
                                            // the move is skipped. At lmrDepth 2 an eval of -600
                                            // gives -112.
                                            if (lmrDepth * 157 + 174 + evalNow <= searchAlpha) {
                                                short history0 = continuations[0].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move));
                                                int history1 = continuations[1].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move)) + history0;
                                                int history3 = continuations[3].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move)) + history1;
                                                if (continuations[5].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move)) / 3 + history3 < 28255) {
                                                    continue;
                                                }
                                            }
                                        }
                                        position.settings.getClass();
                                        int seeMargin = 30 - Math.min(lmrDepth, 18);
                                        // SEE threshold for quiets is -(30 - min(lmrDepth, 18),
                                        // plus 10 with improvingBonus) * lmrDepth². At lmrDepth 3
                                        // without the bonus: -27 * 9 = -243.
                                        if (!position.isSeeWinning(tables, chessBoard, move,
                                                -((ArrayUtil.isNonZero(position.settings.improvingBonus) ? 1 : 0) * 10 + seeMargin) * lmrDepth * lmrDepth)) {
                                            continue;
                                        }
                                    } else {
                                        // Captures with negative capture history are skipped at
                                        // lmrDepth 0. All captures must pass SEE at -218 per
                                        // depth, -338 with aggressive; at depth 4 that is -872.
                                        if (!givesCheck && lmrDepth < 1) {
                                            int target = BitOps.toSquare(move);
                                            int capturedType = CellMath.typeOf(position.getPieceOn(BitOps.toSquare(move)));
                                            if (((short[][][]) cache.historyValues)[piece][target][capturedType] < 0) {
                                                continue;
                                            }
                                        }
                                        if (!position.isSeeWinning(tables, chessBoard, move,
                                                (-218 - (position.settings.aggressive ? 1 : 0) * 120) * searchDepth)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                            // Singular extension
                            int extension;
                            // Singular test for the table move: depth of at least 7, or 5 when
                            // getSumCounts(63) is 1. It also needs no current exclusion, a
                            // lower-bound table value within ±10000, and an entry depth of at
                            // least depth - 3.
                            if (isRoot == 0 && searchDepth >= 7 - (position.getSumCounts(63) == 1 ? 1 : 0) * 2
                                    && (move == ttMove && !ArrayUtil.isNonZero(excludedMove)
                                            && (Math.abs(ttValue) < 10000 && ArrayUtil.isNonZero(tte.getFrom() & 2)
                                                    && tte.getTo() >= searchDepth - 3))) {
                                // Searches every other move at half depth against ttValue - 2 *
                                // depth. With ttValue 120 and depth 10, the window is (99, 100) at
                                // depth 4.
                                int singularBeta = ttValue - searchDepth * 2;
                                int singularDepth = newDepth / 2;
                                ss.excludedMove = move;
                                value = probeSearch(tables, chessBoard, accumulator, table, screenData, imageFactory, search,
                                        1, position, stack, ply, singularBeta - 1, singularBeta, singularDepth, cutNode);
                                ss.excludedMove = 0;
                                // All alternatives fell below the singular bound, so the table
                                // move is extended by one ply. A non-PV node gets two more when
                                // the margin exceeds 93 and fewer than 3 double extensions lie on
                                // the path. singularQuiet is 1 when the table move is not a
                                // capture.
                                if (value < singularBeta) {
                                    singularQuiet = ttCapture ^ 1;
                                    if (isPv == 0 && value < singularBeta - 93 && ss.extensionCount < 3) {
                                        doubleExtended = 1;
                                        extension = 2;
                                    } else {
                                        extension = 1;
                                    }
                                } else {
                                    // Multi-cut: when the singular bound or a second exclusion
                                    // search at (depth + 3) / 2 already reaches beta, the node
                                    // returns without searching any move.
                                    if (singularBeta >= beta) {
                                        return singularBeta;
                                    }
                                    if (ttValue >= beta) {
                                        ss.excludedMove = move;
                                        value = probeSearch(tables, chessBoard, accumulator, table, screenData, imageFactory,
                                                search, 1, position, stack, ply, beta - 1, beta, (searchDepth + 3) / 2, cutNode);
                                        ss.excludedMove = 0;
                                        if (value >= beta) {
                                            return beta;
                                        }
                                    }
                                    extension = 0;
                                }
                            } else if ((!givesCheck || searchDepth <= 6 || Math.abs(ss.staticEval) <= 100)
                                    && (!position.isVariantMode() || (!position.isSpecialMove(move) || !ss.inCheck
                                            && BaseUtils.generateMoves(tables, chessBoard, accumulator, 1, position).size() != 1))) {
                                // Checks extend by one ply when depth is above 6 and |static eval|
                                // is above 100. In variant mode, a special move while in check, or
                                // with exactly one kind-1 move, also extends.
                                extension = 0;
                            } else {
                                extension = 1;
                            }
                            int extendedDepth = newDepth + extension;
                            // Counts only double extensions, inherited from the parent, so the
                            // limit of 3 applies along the whole path.
                            ss.extensionCount = stack.entryAt(prevPly).extensionCount + (extension == 2 ? 1 : 0);
                            ss.move = move;
                            ss.continuation = continuationTables[ss.inCheck ? 1 : 0][capture].pieces[AnalyticsTracker.pieceIndex(piece)][BitOps.toSquare(move)];
                            position.computeKey();
                            cutoffBound = 2;
                            position.doMove(tables, chessBoard, accumulator, move, stateInfo, givesCheck);
                            position.computeKey();
                            AtomicLong changes = context.changeCounter;
                            int fullSearch;
                            int didLmr;
                            // Late move reductions
                            if (searchDepth >= 3 && (moveCount > isRoot * 2 + 1
                                    && (!position.isVariantMode() || !position.hasSafeMove(tables, chessBoard, accumulator))
                                    && (capture == 0 || cutNode && stack.entryAt(prevPly).moveCount > 1 || !ss.ttPv))) {
                                // Reduces from move 2 on (4 at the root) at depth 3 or more.
                                // Captures are reduced only at a cut node whose parent searched
                                // more than one move, or outside ttPv. In variant mode,
                                // hasSafeMove blocks it.
                                int reduction = lateMoveReduction(searchDepth, moveCount, improving != 0);
                                if (isPv != 0) {
                                    reduction--;
                                }
                                // Reduction is adjusted one ply at a time: less for PV nodes, a
                                // high table-hit average, a parent past 13 moves and a singular
                                // quiet. It is two less for ttPv without ttPvHit. It is more when
                                // the root best move changed at most twice, for a table capture,
                                // and at cut nodes (two more for quiets).
                                if (context.timeLimit > 2199552L) {
                                    reduction--;
                                }
                                if (ss.ttPv && ttPvHit == 0) {
                                    reduction -= 2;
                                }
                                if ((isRoot != 0 || isPv == 0) && changes.get() <= 2L) {
                                    reduction++;
                                    changes.get();
                                }
                                if (stack.entryAt(prevPly).moveCount > 13) {
                                    reduction--;
                                }
                                if (singularQuiet != 0) {
                                    reduction--;
                                }
                                if (cutNode) {
                                    reduction += (capture ^ 1) + 1;
                                }
                                if (capture == 0) {
                                    if (ttCapture != 0) {
                                        reduction++;
                                    }
                                    short mainScore = mainHistory.get(us, BitOps.pieceKey(move));
                                    int statSum1 = context.quietHistory.get(us, CellIndexer.index(move)) * 2 + mainScore;
                                    int statSum2 = continuations[0].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move)) + statSum1;
                                    int statSum3 = continuations[1].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move)) + statSum2;
                                    // The stat score sums the main history, twice the quiet
                                    // history and three continuation slots, minus 4923, and is
                                    // saved for the grandchild's null-move test. Out of check each
                                    // 14721 points (10287 with aggressive) cuts one ply; -14721
                                    // adds a ply.
                                    int statScore = ss.historyScore = continuations[3].get(AnalyticsTracker.pieceIndex(piece), BitOps.toSquare(move)) + statSum3 - 4923;
                                    if (!ss.inCheck) {
                                        reduction -= statScore / (14721 - (position.settings.aggressive ? 1 : 0) * 4434);
                                    }
                                }
                                // The reduced depth is kept at least 1 and at most the full depth.
                                // It may go one ply past that for a strongly negative reduction
                                // among the first 5 moves when no double extension happened. At
                                // depth 8 with reduction 3 the search runs at 5.
                                int reducedDepth = ArrayUtil.clamp(extendedDepth - reduction, 1,
                                        extendedDepth + (reduction < -1 && moveCount <= 5 && doubleExtended == 0 ? 1 : 0));
                                position.computeKey();
                                value = -probeSearch(tables, chessBoard, accumulator, table, screenData, imageFactory, search,
                                        1, position, stack, nextPly, -(searchAlpha + 1), -searchAlpha, reducedDepth, true);
                                // A reduced search that still beats alpha is repeated at full
                                // depth.
                                if (value > searchAlpha && reducedDepth < extendedDepth) {
                                    fullSearch = 1;
                                } else {
                                    fullSearch = 0;
                                }
                                didLmr = 1;
                            } else {
                                // Without reduction every move gets a zero-window search, except
                                // the first move of a PV node, which goes straight to the full
                                // window.
                                fullSearch = isPv != 0 && moveCount <= 1 ? 0 : 1;
                                didLmr = 0;
                            }
                            position.computeKey();
                            if (fullSearch != 0) {
                                position.computeKey();
                                value = -probeSearch(tables, chessBoard, accumulator, table, screenData, imageFactory, search,
                                        1, position, stack, nextPly, -(searchAlpha + 1), -searchAlpha, extendedDepth, !cutNode);
                                // After a reduced search, the full-depth result rewards or
                                // penalises the quiet move's continuation histories.
                                if (didLmr != 0 && capture == 0) {
                                    int bonus = value > searchAlpha ? bonusForDepth(extendedDepth) : -bonusForDepth(extendedDepth);
                                    updateContinuation(stack, ply, piece, BitOps.toSquare(move), bonus);
                                }
                            }
                            // Full-window search for PV nodes
                            pvSearch: {
                                // A PV node gives the full window to its first move and to any
                                // move landing strictly inside the window. At the root, a move
                                // reaching beta is searched again too.
                                if (isPv != 0) {
                                    if (moveCount != 1) {
                                        if (value <= searchAlpha) {
                                            break pvSearch;
                                        }
                                        if (isRoot == 0 && value >= beta) {
                                            break pvSearch;
                                        }
                                    }
                                    // The child writes its line into this frame's pv buffer, which
                                    // is cleared first so a line from an earlier move is not
                                    // reused.
                                    pv = stack.entryAt(nextPly).pv = pv;
                                    stack.entryAt(nextPly).pv[0] = 0;
                                    int pvDepth = Math.min(maxNextDepth, extendedDepth);
                                    int negBeta = -beta;
                                    int negAlpha = -searchAlpha;
                                    try {
                                        value = -probeSearch(tables, chessBoard, accumulator, table, screenData, imageFactory,
                                                search, 2, position, stack, nextPly, negBeta, negAlpha, pvDepth, false);
                                    } catch (Throwable error) {
                                        throw error;
                                    }
                                }
                            }
                            position.undoMove(tables, chessBoard, move);
                            // A non-first root move that fails low gets -32001, so it sorts behind
                            // every searched move. Otherwise its score, selective depth and line
                            // are recorded, keeping the existing first move ahead of the child's
                            // line.
                            if (isRoot != 0) {
                                RootMove rootMove = ArrayUtil.findRootMove(context.moveList, move);
                                if (moveCount != 1 && value <= searchAlpha) {
                                    rootMove.score = -32001;
                                } else {
                                    rootMove.score = value;
                                    rootMove.selDepth = context.ply;
                                    ArrayList rootPv = rootMove.pv;
                                    Integer first = (Integer) rootPv.get(0);
                                    first.getClass();
                                    rootPv.clear();
                                    rootPv.add(first);
                                    for (int i = 0; stack.entryAt(nextPly).pv[i] != 0; i++) {
                                        rootPv.add(Integer.valueOf(stack.entryAt(nextPly).pv[i]));
                                    }
                                    // Counts how often a later root move beat alpha; reductions
                                    // read this count.
                                    if (moveCount > 1) {
                                        changes.incrementAndGet();
                                    }
                                }
                            }
                            // A non-PV node, with its zero window, ends at the first move above
                            // alpha. A PV node ends only at beta and otherwise raises alpha.
                            if (value > bestValue) {
                                if (value > searchAlpha) {
                                    if (isPv != 0 && isRoot == 0) {
                                        int[] line = ss.pv;
                                        int[] childLine = stack.entryAt(nextPly).pv;
                                        line[0] = move;
                                        int index = 1;
                                        for (int i = 0; childLine != null && i < childLine.length; i++) {
                                            int pvMove = childLine[i];
                                            if (pvMove == 0) {
                                                break;
                                            }
                                            line[index] = pvMove;
                                            index++;
                                        }
                                        line[index] = 0;
                                    }
                                    if (isPv == 0 || value >= beta) {
                                        bestMove = move;
                                        break searchDone;
                                    }
                                    bestMove = move;
                                    searchAlpha = value;
                                    bestValue = searchAlpha;
                                } else {
                                    bestValue = value;
                                }
                            }
                            // Moves other than the current best are recorded so updateQuietHistory
                            // can penalise them; each list stops growing at its array length.
                            if (move != bestMove) {
                                if (capture != 0 && captureCount < 32) {
                                    capturesSearched[captureCount] = move;
                                    captureCount++;
                                } else if (capture == 0 && quietCount < 64) {
                                    quietsSearched[quietCount] = move;
                                    quietCount++;
                                }
                            }
                        }
                    }
                    continue;
                }
                // Reached when the selector runs dry; value is the best score, and bound 2 applies
                // only if it is at least beta.
                cutoffBound = 2;
                value = bestValue;
            }
            // No move searched: an excluded-move search returns alpha as a fail low, in check
            // returns getLimit, and otherwise returns getStalemateScore.
            if (!ArrayUtil.isNonZero(moveCount)) {
                if (ArrayUtil.isNonZero(excludedMove)) {
                    value = searchAlpha;
                } else if (ss.inCheck) {
                    value = position.getLimit(ss.ply);
                } else {
                    value = position.getStalemateScore(ss.ply);
                }
            } else if (ArrayUtil.isNonZero(bestMove)) {
                // With no best move at depth 3 or more, or in a PV node, the previous move's
                // continuations get a bonus, unless hasRepetition is set.
                updateQuietHistory(position, stack, ply, bestMove, value, beta, prevSq, quietsSearched, quietCount,
                        capturesSearched, captureCount, searchDepth);
            } else if ((searchDepth >= 3 || isPv != 0) && !hasRepetition) {
                updateContinuation(stack, prevPly, position.getPieceOn(prevSq), prevSq, bonusForDepth(searchDepth));
            }
            if (isPv != 0) {
                // PV scores are capped at 32001.
                value = Math.min(value, 32001);
            }
            if (value <= searchAlpha) {
                // A fail low keeps ttPv if the parent was ttPv above depth 3. A better score above
                // depth 3 keeps it only if the child kept it.
                ss.ttPv = ss.ttPv || stack.entryAt(prevPly).ttPv && searchDepth > 3;
            } else if (searchDepth > 3) {
                ss.ttPv = ss.ttPv && stack.entryAt(nextPly).ttPv;
            }
            // Excluded-move searches never store, and the root stores only while nodeCount is 0.
            // Below beta the bound is 3 for a PV node with a best move and 1 otherwise; at or
            // above beta it is 2.
            if (!ArrayUtil.isNonZero(excludedMove) && (isRoot == 0 || !ArrayUtil.isNonZero(context.nodeCount))) {
                table.store(tte.extra, posKey, adjustScoreToTt(value, ss.ply), ss.ttPv,
                        value < beta ? isPv != 0 && ArrayUtil.isNonZero(bestMove) ? 3 : 1 : cutoffBound, searchDepth,
                        bestMove, ss.staticEval);
            }
            return value;
        }
    }

    /**
     * At depth 3 this gives 54 + 687 - 215 = 526 and at depth 1 it gives 20; depth 0 gives -215.
     * Depth 14 gives 4167, while anything deeper gives 73.
     */
    public static int bonusForDepth(int depth) {
        return depth > 14 ? 73 : depth * 229 + depth * 6 * depth - 215;
    }

    /**
     * Updates history after a best move is found. A quiet best move becomes a killer with a bonus,
     * and each searched quiet gets the same amount as a penalty. A capture best move gets a bonus
     * in the capture history, and every searched capture is penalised with the depth + 1 bonus.
     */
    public static void updateQuietHistory(Position pos, SearchStack stack, int ply, int bestMove, int bestValue,
            int beta, int prevSq, int[] quietsSearched, int quietCount, int[] capturesSearched, int captureCount,
            int depth) {
        int us = pos.sideToMove;
        SearchState context = pos.context;
        LookupTables cache = context.cacheT;
        int piece = pos.getMovingPiece(bestMove);
        int to = bestMove & 0x7f;
        int[] board = pos.board;
        int captured = board[to] & 0x3f;
        int bonus = bonusForDepth(depth + 1);
        int quietBonus;
        // The quiet bonus uses depth + 1 only when the score beat beta by more than 126, otherwise
        // the smaller of the depth and depth + 1 amounts.
        if (bestValue > beta + 126) {
            quietBonus = bonus;
        } else {
            quietBonus = Math.min(bonus, bonusForDepth(depth));
        }
        if (!pos.isRealMove(bestMove)) {
            pos.computeKey();
            updateKiller(pos, stack, ply, bestMove, quietBonus, depth);
            for (int i = 0; i < quietCount; i++) {
                pos.flushStats();
                int penalty = -quietBonus;
                int key = BitOps.pieceKey(quietsSearched[i]);
                context.captureHistory.update(us, key, penalty);
                pos.flushStats();
                updateContinuation(stack, ply, pos.getMovingPiece(quietsSearched[i]), quietsSearched[i] & 0x7f, penalty);
            }
        } else {
            short[] entry = ((short[][][]) cache.historyValues)[piece][to];
            short old = entry[captured];
            Scale scale = (Scale) cache.scale;
            scale.getClass();
            // Adds the bonus while pulling the old value towards zero by |bonus| * old / factor,
            // keeping the entry within a range the factor sets. With factor 10000, old 5000 and
            // bonus 526: 526 - 263 + 5000 = 5263.
            entry[captured] = (short) (bonus - Math.abs(bonus) * old / scale.factor + old);
            pos.flushStats();
        }
        int prevPly = ply - 1;
        StackEntry prev = ((StackEntry[]) stack.entries)[prevPly];
        // Penalises the parent's move when it was the first move searched there (the second after
        // a table hit) or its first killer, and fullMoveNumber is zero.
        if ((prev.moveCount == (prev.ttHit ? 1 : 0) + 1 || prev.move == prev.killers[0])
                && !ArrayUtil.isNonZero(pos.state.fullMoveNumber)) {
            updateContinuation(stack, prevPly, board[prevSq], prevSq, -bonus);
        }
        // Each searched capture gets the same pulled-back update with -bonus, keyed by its piece,
        // target and the piece type found on that target.
        for (int i = 0; i < captureCount; i++) {
            int capturePiece = pos.getMovingPiece(capturesSearched[i]);
            int capturedType = board[capturesSearched[i] & 0x7f] & 0x3f;
            pos.flushStats();
            int captureTo = capturesSearched[i] & 0x7f;
            int penalty = -bonus;
            short[] entry = ((short[][][]) cache.historyValues)[capturePiece][captureTo];
            short old = entry[capturedType];
            Scale scale = (Scale) cache.scale;
            scale.getClass();
            entry[capturedType] = (short) (penalty - Math.abs(penalty) * old / scale.factor + old);
            pos.flushStats();
        }
    }

    /**
     * Applies the bonus to the continuation tables of the moves 1, 2, 4 and 6 plies before ply,
     * which are what that ply reads as slots 0, 1, 3 and 5. Entries whose move fails
     * BitOps.isValid are skipped.
     */
    public static void updateContinuation(SearchStack stack, int ply, int piece, int to, int bonus) {
        StackEntry[] entries = (StackEntry[]) stack.entries;
        StackEntry entry = entries[ply];
        Object[] offsets = {1, 2, 4, 6};
        UnmodifiableListIterator iterator = ImmutableList.copyOf(offsets).listIterator(0);
        while (iterator.hasNext()) {
            int offset = (Integer) iterator.next();
            // Only the two nearest tables are updated while in check
            if (entry.inCheck && offset > 2) {
                // Stopping at offset 2 leaves the tables 4 and 6 plies back unchanged when the
                // entry is in check.
                break;
            }
            int target = ply - offset;
            if (BitOps.isValid(entries[target].move)) {
                entries[target].continuation.update(AnalyticsTracker.pieceIndex(piece), to, bonus);
            }
        }
    }

    /**
     * Makes bestMove the first killer and pushes the old first to second, without duplicating it.
     * It then adds history and continuation bonuses. It penalises the reverse move and records
     * bestMove as the counter to the previous move.
     */
    public static void updateKiller(Position pos, SearchStack stack, int ply, int bestMove, int bonus, int depth) {
        pos.computeKey();
        StackEntry[] entries = (StackEntry[]) stack.entries;
        StackEntry entry = entries[ply];
        int[] killers = entry.killers;
        int first = killers[0];
        // When bestMove already is the first killer the pair is left unchanged, so the two slots
        // never hold the same move.
        if (first != bestMove) {
            killers[1] = first;
            killers[0] = bestMove;
        }
        int us = pos.sideToMove;
        SearchState context = pos.context;
        context.captureHistory.update(us, BitOps.pieceKey(bestMove), bonus);
        pos.flushStats();
        int piece = pos.getMovingPiece(bestMove);
        int to = bestMove & 0x7f;
        updateContinuation(stack, ply, piece, to, bonus);
        // The reverse is built with the destination in the from position, since the target sits in
        // the low 7 bits. It is skipped for pieces whose low six bits are 1 and for moves whose
        // 0x3c000 bits equal 65536.
        if ((pos.getMovingPiece(bestMove) & 0x3f) != 1 && (0x3c000 & bestMove) != 65536) {
            // Penalize the reverse move
            int reverseKey = BitOps.pieceKey((to << 7) + BitOps.fromPart(bestMove));
            context.captureHistory.update(us, reverseKey, -bonus);
        }
        int prevPly = ply - 1;
        if (BitOps.isValid(entries[prevPly].move)) {
            int prevTo = entries[prevPly].move & 0x7f;
            int prevPiece = pos.board[prevTo];
            ((int[][]) context.pawnCache.table)[prevPiece][prevTo] = bestMove;
        }
        // Deeper than 11 and within the first four plies, historyS also gets bonusForDepth(depth -
        // 7), keyed by ply.
        if (depth > 11) {
            int entryPly = entry.ply;
            if (entryPly < 4) {
                int key = BitOps.pieceKey(bestMove);
                int lowPlyBonus = bonusForDepth(depth - 7);
                context.historyS.update(entryPly, key, lowPlyBonus);
            }
        }
    }

    /**
     * Turns a stored score back into one relative to the root. Scores within 492 of ±32000 move by
     * ply. A score within 246 of ±32000 whose remaining distance exceeds 99 - rule50 is downgraded
     * to ±31753. At rule50 95 a stored 31990 (distance 10 > 4) becomes 31753; at rule50 80 it
     * becomes 31990 - ply.
     */
    public static int adjustScoreFromTt(int score, int ply, int rule50) {
        if (score == 32002) {
            return 32002;
        }
        if (score >= 31508) {
            if (score >= 31754 && 32000 - score > 99 - rule50) {
                return 31753;
            }
            return score - ply;
        }
        if (score <= -31508) {
            if (score <= -31754 && score + 32000 > 99 - rule50) {
                return -31753;
            }
            score += ply;
        }
        return score;
    }

    /**
     * Inverse of adjustScoreFromTt: a score found at ply 6 as 31990 is stored as 31996, and read
     * at ply 2 it becomes 31994, the same distance counted from the storing node.
     */
    public static int adjustScoreToTt(int score, int ply) {
        if (score >= 31508) {
            score += ply;
        } else if (score <= -31508) {
            score -= ply;
        }
        return score;
    }

    /**
     * Iterative deepening on a copy of the rules object's position, from depth 1 to maxDepth. No
     * depth starts after softDeadline and the search stops at hardDeadline (System.nanoTime()
     * values, 0 for none). Each depth searches all root moves with a full window. Returns the
     * root moves best first, as the last completed depth ranked them (the first depth always
     * completes); empty when there is no legal move.
     */
    public static ArrayList<RootMove> think(AnalyticsBridge rules, int maxDepth, long softDeadline, long hardDeadline) {
        // The engine and position come from the new AnalyticsBridge's primary and secondary
        // fields. The root moves are the context's moveList, which probeSearch scores and reorders
        // in place.
        AnalyticsBridge copy = new AnalyticsBridge(rules);
        Engine engine = (Engine) copy.primary;
        Position position = (Position) copy.secondary;
        SearchState context = position.context;
        ArrayList<RootMove> rootMoves = context.moveList;
        ArrayList<RootMove> completed = new ArrayList<>();
        if (rootMoves.isEmpty()) {
            return completed;
        }
        // Every entry up to the root offset gets the shared continuation table, so reads at up to
        // six plies before the root find a table.
        SearchStack stack = new SearchStack(250);
        for (int i = 0; i <= SearchStack.OFFSET; i++) {
            stack.entryAt(i).continuation = context.workers[0][0].pieces[0][0];
        }
        // The root entry's line buffer; probeSearch hands its own buffers to deeper plies.
        stack.entryAt(SearchStack.OFFSET).pv = new int[247];
        for (int depth = 1; depth <= maxDepth; depth++) {
            // previousScore keeps each move's score from the last depth, before this iteration
            // overwrites it.
            for (RootMove rootMove : rootMoves) {
                rootMove.previousScore = rootMove.score;
            }
            // nodeCount 0 and endIndex set to the list size let the root loop consider every move.
            // context.ply is reset so the selective depth is counted afresh.
            context.nodeCount = 0;
            context.endIndex = rootMoves.size();
            context.ply = 0;
            // Depth 1 runs with deadline 0, which is what lets its results always exist; later
            // depths use hardDeadline.
            context.deadline = depth == 1 ? 0L : hardDeadline;
            try {
                probeSearch(engine.tables, engine.board, engine.accumulator, engine.transpositionTable, engine.screenData,
                        engine.primaryFactory, engine.loggingCall, 3, position, stack, SearchStack.OFFSET, -32001, 32001, depth, false);
            } catch (SearchHelper.Stop stop) {
                // A Stop leaves completed holding the copies from the last finished depth, so a
                // half-searched iteration never reaches the result.
                break;
            }
            // Sorting uses RootMove's natural order, so the list for the next iteration starts
            // from this depth's ranking.
            Collections.sort(rootMoves);
            completed.clear();
            for (RootMove rootMove : rootMoves) {
                // Fresh RootMove objects and pv lists are made so that later iterations, which
                // change rootMoves in place, do not alter what was returned.
                RootMove result = new RootMove();
                result.score = rootMove.score;
                result.previousScore = rootMove.previousScore;
                result.selDepth = depth;
                result.pv = new ArrayList<>(rootMove.pv);
                completed.add(result);
            }
            // Compares by subtraction, as System.nanoTime values require; a zero softDeadline
            // never ends the loop early.
            if (softDeadline != 0L && System.nanoTime() - softDeadline > 0L) {
                break;
            }
        }
        return completed;
    }
}
