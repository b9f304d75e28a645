/*
 * AnalyticsBridge is one holder class whose four Object slots (primary, secondary, tertiary,
 * extra) mean different things depending on the constructor, and the constructor records that role
 * in kind. The roles are a rollout-assignment builder, a board-game rules object that parses or
 * deep-copies a position and rebuilds its hash keys, a serial task chain guarded by a lock, a
 * nested variable scope that looks names up through a parent chain, and a logger that blocks until
 * an analytics callback arrives or a timeout passes. Methods cast the slots to the type their role
 * stores, so each method is meant for instances built by the matching constructor.
 */
package app.analytics.bridge;

import analytics.AnalyticsLogger;
import analytics.AnalyticsReceiver;



import com.google.common.base.MoreObjects;

import async.SnapshotTask;

import parse.CharReader;

import search.PositionState;
import search.Accumulator;
import search.Position;
import search.BoardTables;
import search.RootMove;
import search.SearchState;
import search.InitTask;
import search.Bitboard;
import search.BoardConfig;
import search.Engine;
import search.ExtMove;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import types.GameType;

import startup.ListFactory;
import startup.ServiceClient;
import startup.StartupTask;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.datastore.preferences.protobuf.v0_2;
import androidx.datastore.preferences.protobuf.x0_2;

import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.o_2;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.core.ArrayUtil;
import app.core.BaseUtils;
import app.theme.ProfileHandler;

import mask.BitMask;
import network.NetworkState;
import app.build.EventSource;
import futures.TaskFactory;
import grid.CellIndexer;
import interpreter.Scope;
import loader.ImageLoader;
import logging.Logger2;
import text.StringUtil;

import service.ServiceOptions;

import board.ChessBoard;

import cells.CellMath;
import common.RolloutAssignment;
import common.RolloutVariant;

/**
 * Methods cast the slots without checking kind, so using a method on an instance of another role
 * raises ClassCastException whenever that slot holds a non-null value of a different type.
 */
public final class AnalyticsBridge implements AnalyticsLogger, AnalyticsReceiver {
    /**
     * Written only by getInstance, under the class lock, the first time it runs.
     */
    public static AnalyticsBridge instance;
    /**
     * The constructors here set 0 (shared instance), 3 (named entry), 4 (rules object), 5 (service
     * lists), 6 (proto holder), 7 (scope), 10 (waiting logger), 11 (serial executor) and 14
     * (empty); the five-argument constructor takes kind from its caller.
     */
    public final int kind;
    public Object extra;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public AnalyticsBridge(int kind) {
        this.kind = kind;
    }

    /**
     * Because the method is static synchronized, concurrent first calls cannot build two
     * instances. The four providers receive the application context rather than the caller's
     * context, and later calls return the first instance and ignore their arguments.
     */
    public static synchronized AnalyticsBridge getInstance(Context context, ServiceOptions serviceOptions) {
        if (instance == null) {
            AnalyticsBridge bridge = new AnalyticsBridge(0);
            Context applicationContext = context.getApplicationContext();
            bridge.primary = new PrimaryProvider(applicationContext, serviceOptions);
            bridge.secondary = new SecondaryProvider(applicationContext, serviceOptions);
            bridge.tertiary = new SafeParcelUtils(applicationContext, serviceOptions);
            bridge.extra = new TertiaryProvider(applicationContext, serviceOptions);
            instance = bridge;
        }
        return instance;
    }

    /**
     * Each null slot appends its property name, with a leading space, to missing. For example, if
     * primary and extra are null, the message is "Missing required properties: rolloutVariant
     * templateVersion". Only null counts as missing, so empty strings pass.
     */
    public final RolloutAssignment build() {
        String missing = ((RolloutVariant) this.primary) == null ? " rolloutVariant" : "";
        if (((String) this.secondary) == null) {
            missing = missing.concat(" parameterKey");
        }
        if (((String) this.tertiary) == null) {
            missing = StringUtil.concat(missing, " parameterValue");
        }
        if (((Long) this.extra) == null) {
            missing = StringUtil.concat(missing, " templateVersion");
        }
        if (missing.isEmpty()) {
            return new RolloutAssignment((RolloutVariant) this.primary, (String) this.secondary, (String) this.tertiary, (Long) this.extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Lowercasing with Locale.ENGLISH keeps tertiary the same on every device locale. For example,
     * "TITLE" lowercases to "title" even where the default locale would produce a dotless i.
     */
    public AnalyticsBridge(String name, EventSource eventSource, String displayName) {
        this.kind = 3;
        this.extra = ImmutableList.of();
        this.primary = name;
        this.tertiary = name.toLowerCase(Locale.ENGLISH);
        this.secondary = eventSource;
    }

    public AnalyticsBridge(Serializable serializable, Serializable serializable2, Serializable serializable3, Object obj, int kind) {
        this.kind = kind;
        this.primary = serializable;
        this.secondary = serializable2;
        this.tertiary = serializable3;
        this.extra = obj;
    }

    /**
     * Builds an independent rules object from another kind-4 instance. The position is deep-copied
     * so moves played on the copy leave the source's arrays alone. The engine gets a fresh
     * SearchState but shares everything else by reference, and its root move list is rebuilt from
     * the copied position.
     */
    public AnalyticsBridge(AnalyticsBridge other) {
        this.kind = 4;
        this.tertiary = new ArrayList<>();
        Position source = (Position) other.secondary;
        Position copy = new Position();
        copy.state = new PositionState();
        // All three names refer to one array; it is replaced with a copy of the source board after
        // the state is copied.
        copy.board = copy.pieceCodes = copy.squares = new int[120];
        Bitboard[] squareBits = copy.squareBits = ArrayUtil.newBitboards(64);
        copy.pawnBits = new Bitboard(0L);
        // One row of 64 counts per color, filled element by element in the loop below so all three
        // aliases see the copied values.
        int[][] pieceCounts = (int[][]) Array.newInstance(Integer.TYPE, new int[]{2, 64});
        copy.pieceCountInHand = copy.pieceCounts = copy.handCounts = pieceCounts;
        copy.flags = new int[120];
        copy.attackers = new int[120];
        copy.kingSquares = new int[16];
        copy.attackBoards = ArrayUtil.newBitboards(16);
        copy.occupancy = copy.colorBits = ArrayUtil.newBitboards(2);
        copy.pieceCount = new int[128];
        PositionState sourceState = source.state;
        // The new state gets its own arrays and bitboards before copyFrom takes values from the
        // source state. The copy's state object is therefore never the source's.
        PositionState positionState = new PositionState(0);
        positionState.pieceCounts = new int[2];
        positionState.colorScores = new int[2];
        positionState.castlingKingSquare = new int[2];
        positionState.checkBoards = ArrayUtil.newBitboards(2);
        positionState.materialKey = BoardTables.emptyBitboard();
        positionState.board = new int[120];
        positionState.occupied = BoardTables.emptyBitboard();
        positionState.pinned = BoardTables.emptyBitboard();
        positionState.blockersForKing = ArrayUtil.newBitboards(2);
        positionState.pinnersByColor = ArrayUtil.newBitboards(2);
        positionState.checkSquares = ArrayUtil.newBitboards(64);
        positionState.attackedSquares = BoardTables.emptyBitboard();
        positionState.defendedSquares = BoardTables.emptyBitboard();
        positionState.moveMask = BoardTables.emptyBitboard();
        positionState.castleMask = BoardTables.emptyBitboard();
        positionState.threats = BoardTables.emptyBitboard();
        positionState.counters = new NetworkState(19);
        positionState.copyFrom(sourceState);
        copy.state = positionState;
        copy.board = copy.pieceCodes = copy.squares = ArrayUtil.copy(source.board);
        ArrayUtil.copyInto(squareBits, source.squareBits);
        copy.score = source.score;
        Bitboard pawnBits = source.pawnBits;
        copy.pawnBits = new Bitboard(pawnBits);
        copy.ply = source.ply;
        copy.initialized = source.initialized;
        copy.customCastling = copy.chess960 = source.chess960;
        // Cleared here and pointed at the new search state once that exists, so the copy never
        // refers to the source's search context.
        copy.context = null;
        for (int i = 0; i < pieceCounts.length; i++) {
            int square = 0;
            while (true) {
                int[] row = pieceCounts[i];
                if (square >= row.length) {
                    break;
                }
                row[square] = source.pieceCounts[i][square];
                square++;
            }
        }
        copy.flags = ArrayUtil.copy(source.flags);
        copy.attackers = ArrayUtil.copy(source.attackers);
        copy.kingSquares = ArrayUtil.copy(source.kingSquares);
        ArrayUtil.copyInto(copy.attackBoards, source.attackBoards);
        ArrayUtil.copyInto(copy.occupancy, source.occupancy);
        copy.pieceCount = ArrayUtil.copy(source.pieceCount);
        // The config is shared by reference, not copied.
        copy.config = copy.settings = source.config;
        copy.sideToMove = source.sideToMove;
        this.secondary = copy;
        Engine engine = (Engine) other.primary;
        SearchState searchState = new SearchState();
        searchState.reset();
        // Config, tables, board, transposition table, factories and accumulator are shared with
        // the source engine. Only searchState is new, so searches on the copy keep their own state
        // but write into the same transposition table.
        Engine engineCopy = new Engine(0);
        engineCopy.config = engine.config;
        engineCopy.tables = engine.tables;
        engineCopy.board = engine.board;
        engineCopy.transpositionTable = engine.transpositionTable;
        engineCopy.primaryFactory = engine.primaryFactory;
        engineCopy.loggingCall = engine.loggingCall;
        engineCopy.secondaryFactory = engine.secondaryFactory;
        engineCopy.screenData = engine.screenData;
        engineCopy.accumulator = engine.accumulator;
        engineCopy.searchState = searchState;
        copy.context = searchState;
        // The position and search state point at each other, so either can reach the other.
        searchState.position = copy;
        ArrayList rootMoves = searchState.moveList;
        rootMoves.clear();
        // Each generated move becomes a root move with score and previous score -32001, selDepth
        // 0, and a principal variation holding only that move.
        for (ExtMove extMove : (ArrayList<ExtMove>) BaseUtils.generateMoves(engineCopy.tables, engineCopy.board, engineCopy.accumulator, 6, copy)) {
            int move = extMove.move;
            RootMove rootMove = new RootMove();
            rootMove.score = -32001;
            rootMove.previousScore = -32001;
            rootMove.selDepth = 0;
            (rootMove.pv = new ArrayList<>()).add(Integer.valueOf(move));
            rootMoves.add(rootMove);
        }
        this.primary = engineCopy;
        // A new list holding the same elements, so later additions to either move list do not show
        // up in the other.
        ArrayList moves = (ArrayList) other.tertiary;
        this.tertiary = new ArrayList<>(moves);
        initialize();
    }

    /** A rules object for Sittuyin; parseInput gives it its position. */
    public static AnalyticsBridge forSittuyin() {
        return new AnalyticsBridge(Engine.forSittuyin());
    }

    /**
     * The position slot stays null until parseInput runs, so parseInput must be called before
     * anything reads secondary.
     */
    public AnalyticsBridge(Engine engine) {
        this.kind = 4;
        this.tertiary = new ArrayList<>();
        this.primary = engine;
    }

    /**
     * Starts three InitTask jobs numbered 0 to 2 through CellIndexer. Only the handle returned for
     * the third is kept, in extra.
     */
    public void initialize() {
        CellIndexer.start(new InitTask(this, 0));
        CellIndexer.start(new InitTask(this, 1));
        this.extra = CellIndexer.start(new InitTask(this, 2));
    }

    // Loads a position from its text description and rebuilds the derived state and hash keys.
    public void parseInput(String str) {
        // A fresh position replaces any earlier one, and the move list is emptied, so nothing from
        // a previous parse survives.
        Position position = new Position();
        position.state = new PositionState();
        position.board = position.pieceCodes = position.squares = new int[120];
        position.squareBits = ArrayUtil.newBitboards(64);
        position.pawnBits = new Bitboard(0L);
        position.pieceCountInHand = position.pieceCounts = position.handCounts = (int[][]) Array.newInstance(Integer.TYPE, new int[]{2, 64});
        position.flags = new int[120];
        position.attackers = new int[120];
        position.kingSquares = new int[16];
        position.attackBoards = ArrayUtil.newBitboards(16);
        position.occupancy = position.colorBits = ArrayUtil.newBitboards(2);
        position.pieceCount = new int[128];
        this.secondary = position;
        ((ArrayList) this.tertiary).clear();
        Position current = (Position) this.secondary;
        Engine engine = (Engine) this.primary;
        Accumulator accumulator = engine.accumulator;
        current.state = new PositionState();
        BoardConfig config = engine.config;
        current.config = current.settings = config;
        // Rows are 12 squares wide, and parsing starts at the left end of the top row. With
        // maxRank 7 the first square is 84.
        int square = config.maxRank * 12;
        CharReader reader = new CharReader();
        reader.buffer = new StringBuilder(str);
        Character ch;
        StringBuilder text;
        BoardTables tables;
        ChessBoard chessBoard;
        // Reads the placement field. Digits skip empty squares, letters place pieces and advance,
        // and '/' moves to the next row down. The loop ends at whitespace, end of input, '[' or an
        // invalid square.
        while (true) {
            ch = reader.next();
            text = (StringBuilder) reader.buffer;
            tables = engine.tables;
            chessBoard = engine.board;
            if (ch == null || Character.isWhitespace(ch.charValue())) {
                break;
            }
            // Handles two-digit runs. For "10", the '1' sees a digit next, adds 10 and consumes
            // the '0', which then adds 0.
            if (Character.isDigit(ch.charValue())) {
                if (Character.isDigit(text.charAt(reader.position))) {
                    square = (ch.charValue() - 48) * 10 + square;
                    ch = reader.next();
                }
                square = ch.charValue() - 48 + square;
                continue;
            }
            if (ch.charValue() != '/') {
                // A letter is looked up in pieceChars, then in promotedPieceChars. Its index is
                // the piece code passed to placePiece. Unknown letters other than '+' and '[' are
                // skipped without advancing the square.
                int indexOf = current.config.pieceChars.indexOf(ch.charValue());
                if (indexOf == -1) {
                    indexOf = current.config.promotedPieceChars.indexOf(ch.charValue());
                    if (indexOf == -1) {
                        // '+' followed by a known letter places that piece through its index.
                        // Color is the index shifted right by 6, and the low six bits go to
                        // getPieceIndex. For index 70, that gives color 1 and type argument 6.
                        if (ch.charValue() == '+') {
                            int promotedIndex = current.config.pieceChars.indexOf(text.charAt(reader.position));
                            if (promotedIndex != -1) {
                                reader.next();
                                current.placePiece(tables, chessBoard, CellMath.makePiece(promotedIndex >> 6, current.getPieceIndex(promotedIndex & 0x3f)), square, true, promotedIndex);
                                square++;
                                continue;
                            }
                        }
                        if (ch.charValue() == '[') {
                            break;
                        }
                        continue;
                    }
                }
                // A trailing '~' is consumed and makes the flag passed to placePiece true.
                if (text.charAt(reader.position) == '~') {
                    ch = reader.next();
                }
                current.placePiece(tables, chessBoard, indexOf, square, ch.charValue() == '~', 0);
                square++;
                continue;
            }
            // For example, with maxFile 7 and eight squares filled on a row starting at 84, square
            // is 92. The slash gives 92 - 13 - 7 = 72, the start of the row below.
            square = -13 - current.config.maxFile + square;
            if (!CellIndexer.isValid(square)) {
                break;
            }
        }
        // When the placement field stopped on a non-space (such as '['), the characters up to the
        // next whitespace are read as pieces in hand. ']' is ignored, and each known letter adds
        // one to that piece's hand count.
        if (!Character.isWhitespace(ch.charValue())) {
            while (true) {
                Character handChar = reader.next();
                if (handChar == null || Character.isWhitespace(handChar.charValue())) {
                    break;
                }
                if (handChar.charValue() == ']') {
                    continue;
                }
                int indexOf = current.config.pieceChars.indexOf(handChar.charValue());
                if (indexOf != -1) {
                    current.addPieceCount(chessBoard, indexOf);
                }
            }
        }
        // 'b' gives side 1; any other character gives side 0. The following call consumes the
        // separating space.
        current.sideToMove = reader.next().charValue() != 'b' ? 0 : 1;
        reader.next();
        PositionState initialState = current.state;
        // 120 serves as "no square". The hashing below adds an en-passant key only when gamePly is
        // not 120, and the castling king squares start there until a right fixes them.
        initialState.gamePly = 120;
        int[] castlingKingSquare = initialState.castlingKingSquare;
        castlingKingSquare[0] = 120;
        castlingKingSquare[1] = 120;
        // If a digit follows directly, the castling and en-passant fields are treated as absent
        // and the clock fields are read next.
        boolean digit = Character.isDigit(text.charAt(reader.position));
        Bitboard[] squareBits = current.squareBits;
        int[] pieces = current.board;
        if (!digit) {
            // Lowercase letters give rights for color 1. 'K' (75) scans leftwards from file 11 of
            // that color's back rank for the castling rook, and 'Q' (81) scans rightwards from
            // file 0. Letters from 'A' up to 'A' plus maxFile name the rook file directly, and any
            // other letter is skipped.
            while (true) {
                Character castleChar = reader.next();
                if (castleChar == null || Character.isWhitespace(castleChar.charValue())) {
                    break;
                }
                int isLowerCase = Character.isLowerCase(castleChar.charValue()) ? 1 : 0;
                int rookPiece = CellMath.makePiece(isLowerCase, current.config.castlingRookPiece);
                int toUpperCase = Character.toUpperCase(castleChar.charValue());
                int rookSquare;
                if (toUpperCase == 75) {
                    for (rookSquare = CellIndexer.square(11, current.getDirectionCount(isLowerCase)); pieces[rookSquare] != rookPiece; rookSquare--) {}
                } else if (toUpperCase == 81) {
                    for (rookSquare = CellIndexer.square(0, current.getDirectionCount(isLowerCase)); pieces[rookSquare] != rookPiece; rookSquare++) {}
                } else {
                    if (toUpperCase < 65 || toUpperCase > current.config.maxFile + 65) {
                        continue;
                    }
                    toUpperCase -= 65;
                    rookSquare = CellIndexer.square(toUpperCase, current.getDirectionCount(isLowerCase));
                }
                // The first right read for a color fixes its castling king square. That is the
                // castling king on that rank when there is exactly one, otherwise castlingKingFile
                // on that rank.
                if (current.config.castlingEnabled && current.state.castlingKingSquare[isLowerCase] == 120) {
                    Bitboard kings = current.getOccupancyMask(isLowerCase, config.castlingKingPiece).and(BoardTables.rankBitboard(current.getDirectionCount(isLowerCase)));
                    current.state.castlingKingSquare[isLowerCase] = kings.any() && !BoardTables.moreThanOne(kings) ? BoardTables.lsb(kings) : CellIndexer.square(config.castlingKingFile, current.getDirectionCount(isLowerCase));
                }
                // A right is recorded only when the chosen square really holds the castling rook.
                // The right's bits are added to the combined rights in rule50 and to the masks of
                // both the king and rook squares. The rook square is stored under the right, and
                // so is the path the king and rook cross, excluding their own squares.
                if (current.config.castlingEnabled && pieces[rookSquare] == rookPiece) {
                    int kingSquare = current.state.castlingKingSquare[isLowerCase];
                    int right = BitMask.forColor(isLowerCase, kingSquare < rookSquare ? 5 : 10);
                    current.state.rule50 |= right;
                    int[] rightsMask = current.attackers;
                    rightsMask[kingSquare] |= right;
                    rightsMask[rookSquare] |= right;
                    current.kingSquares[right] = rookSquare;
                    int side = right & 5;
                    int kingTo = CellIndexer.square(ArrayUtil.isSet(side) ? current.config.castlingKingsideFile : current.config.castlingQueensideFile, current.getDirectionCount(isLowerCase));
                    // The rook ends beside the king's target, on the side facing the board centre:
                    // kingTo - 1 for the kingside target, kingTo + 1 for the queenside one.
                    int rookTo = (ArrayUtil.isSet(side) ? -1 : 1) + kingTo;
                    Bitboard path = tables.betweenTable.between(rookSquare, rookTo).or(tables.betweenTable.between(kingSquare, kingTo));
                    Bitboard[] squareBitboards = tables.squareBitboards;
                    Bitboard castlingPath = path.and(squareBitboards[kingSquare].or(squareBitboards[rookSquare]).invert());
                    current.attackBoards[right] = castlingPath;
                }
            }
            // Under a counting rule, a number here is read as the count stored in checkerCount
            // instead of an en-passant square.
            if (ArrayUtil.isSet(config.countingRule) && Character.isDigit(text.charAt(reader.position))) {
                current.state.checkerCount = reader.nextInt();
            } else {
                // An en-passant square is kept only if all of these hold: a pawn of the side to
                // move attacks it, an opposing pawn stands one push beyond it, and both it and the
                // square one push back toward the mover are empty. Otherwise gamePly returns to
                // 120.
                Character fileChar = reader.next();
                if (fileChar != null && fileChar.charValue() >= 'a' && fileChar.charValue() <= current.config.maxFile + 97) {
                    Character rankChar = reader.next();
                    if (rankChar != null && rankChar.charValue() >= '1' && rankChar.charValue() <= current.config.maxRank + 49) {
                        current.state.gamePly = CellIndexer.square(fileChar.charValue() - 97, rankChar.charValue() - 49);
                        if (tables.pawnAttacks(current.sideToMove ^ 1, current.state.gamePly).and(current.getOccupancyMask(current.sideToMove, 1)).any()) {
                            Bitboard theirPawns = current.getOccupancyMask(current.sideToMove ^ 1, 1);
                            int epSquare = current.state.gamePly;
                            int pushSquare = Position.pawnPush(current.sideToMove ^ 1) + epSquare;
                            Bitboard[] squareBitboards = tables.squareBitboards;
                            if (theirPawns.and(squareBitboards[pushSquare]).any()) {
                                Bitboard occupied = squareBits[0];
                                int currentEpSquare = current.state.gamePly;
                                if (occupied.and(squareBitboards[currentEpSquare].or(squareBitboards[Position.pawnPush(current.sideToMove) + currentEpSquare])).any()) {
                                    current.state.gamePly = 120;
                                }
                            } else {
                                current.state.gamePly = 120;
                            }
                        } else {
                            current.state.gamePly = 120;
                        }
                    }
                }
            }
        }
        reader.skipSpaces();
        char charValue = reader.next();
        text.setCharAt(--reader.position, charValue);
        PositionState clockState = current.state;
        reader.skipSpaces();
        // For example, a last field of 5 with side 1 gives ply (5 - 1) * 2 + 1 = 9. A move number
        // of 0 or 1 for side 0 gives 0, because of the max.
        clockState.epSquare = reader.nextInt();
        current.ply = Math.max(((current.ply = reader.nextInt().intValue()) - 1) * 2, 0) + (current.sideToMove == 1 ? 1 : 0);
        // When both the counting value and the first clock are non-zero, the clock is moved into
        // pliesFromRoot and epSquare is reset to zero.
        if (ArrayUtil.isSet(current.state.checkerCount) && ArrayUtil.isSet(current.state.epSquare)) {
            PositionState countingState = current.state;
            countingState.pliesFromRoot = countingState.epSquare;
            countingState.epSquare = 0;
        }
        current.customCastling = current.chess960 = config.chess960;
        current.initialized = false;
        current.context = engine.searchState;
        PositionState state = current.state;
        // Hash fields are rebuilt from scratch. zobristLow starts from accumulator.hashSize rather
        // than zero.
        state.zobristHigh = 0L;
        state.pawnKey = 0L;
        state.zobristLow = accumulator.hashSize;
        int[] nonPawnMaterial = state.pieceCounts;
        nonPawnMaterial[1] = 0;
        nonPawnMaterial[0] = 0;
        Bitboard checkers;
        // Attackers on the side to move's piece of type 63 are computed only when that piece is
        // present; otherwise the stored set is empty. The result goes into materialKey before
        // updateState runs.
        if (ArrayUtil.isSet(current.pieceMask(current.sideToMove, 63))) {
            int kingSquare = current.findPiece(63, current.sideToMove);
            int them = current.sideToMove ^ 1;
            checkers = current.getAttacksFor(tables, kingSquare, current.squareBits[0], them);
        } else {
            checkers = new Bitboard(0L);
        }
        state.materialKey = checkers;
        state.fullMoveNumber = 0;
        current.updateState(tables, state);
        // popLsb consumes its argument, so it works on a copy to keep squareBits[0] intact.
        Bitboard remaining = new Bitboard(squareBits[0]);
        long[][] psqKeys;
        while (true) {
            boolean any = remaining.any();
            psqKeys = accumulator.psqKeys;
            if (!any) {
                break;
            }
            // Every occupied square XORs its piece-square key into pawnKey. Type 1 pieces also XOR
            // it into zobristLow. Pieces other than types 1 and 63 add their value from
            // pieceValues[0] to their color's total.
            int occupiedSquare = BoardTables.popLsb(remaining);
            int piece = pieces[occupiedSquare];
            long key = state.pawnKey;
            long pieceKey = psqKeys[piece][occupiedSquare];
            state.pawnKey = key ^ pieceKey;
            int pieceType = piece & 0x3f;
            if (pieceType == 1) {
                state.zobristLow ^= pieceKey;
                continue;
            }
            if (pieceType != 63) {
                state.pieceCounts[piece >> 6] += ((int[][]) chessBoard.pieceValues)[0][piece];
            }
        }
        int epSquare = state.gamePly;
        if (epSquare != 120) {
            long key = state.pawnKey;
            // The file is the remainder modulo the row width of 12. For example, square 63 is file
            // 3.
            int file = epSquare % 12;
            state.pawnKey = key ^ accumulator.enpassantKeys[file];
        }
        if (current.sideToMove == 1) {
            state.pawnKey ^= accumulator.hashMask;
        }
        // One key per combined rights value, indexed directly by the rights bits gathered in
        // rule50.
        state.pawnKey ^= accumulator.castlingKeys[state.rule50];
        // For each color and piece type, zobristHigh takes keys by count (index 0 up to pieceCount
        // minus one) rather than by square. When drops are enabled, pawnKey also takes the key for
        // the number of that piece in hand.
        UnmodifiableListIterator listIterator = ImmutableList.of(0, 1).listIterator(0);
        while (listIterator.hasNext()) {
            int color = (Integer) listIterator.next();
            for (int pieceType = 1; pieceType <= 63; pieceType++) {
                int piece = CellMath.makePiece(color, pieceType);
                for (int k = 0; k < current.pieceCount[piece]; k++) {
                    state.zobristHigh ^= psqKeys[piece][k];
                }
                if (current.config.pieceDrops) {
                    state.pawnKey ^= accumulator.inHandKeys[piece][current.pieceCounts[color][pieceType]];
                }
            }
        }
        initialize();
    }

    /**
     * tertiary is only a lock object. logEventAndWait sends through primary, bounds its wait with
     * secondary, and keeps its latch in extra.
     */
    public AnalyticsBridge(ImageLoader listener, TimeUnit timeUnit) {
        this.kind = 10;
        this.tertiary = new Object();
        this.primary = listener;
        this.secondary = timeUnit;
    }

    /**
     * Runs only on an instance built with an Executor, where secondary holds the tail of the
     * chain. The callable is attached after the current tail, and the tail is then moved to a
     * continuation of it, so the next call queues behind this one. The lock stops two calls from
     * attaching to the same tail. The caller receives the callable's task, not the new tail.
     */
    public SnapshotTask onSuccessCallable(Callable callable) {
        SnapshotTask task;
        synchronized (this.tertiary) {
            task = ((SnapshotTask) this.secondary).continueWith((Executor) this.primary, new ImageLoader(callable, 17));
            this.secondary = task.continueWith((Executor) this.primary, new ProfileHandler(23));
        }
        return task;
    }

    /**
     * Evaluates each value in the iteration order given by p, using the Scope held in secondary
     * with this instance as environment. It stops at the first result that is an i_2 and returns
     * the last result. With no values it returns o_2.i unchanged.
     */
    public o_2 evaluateAll(f_2 valueMap) {
        o_2 measurementValue = o_2.i;
        Iterator p = valueMap.p();
        while (p.hasNext()) {
            o_2 value = valueMap.h((Integer) p.next());
            measurementValue = ((Scope) this.secondary).evaluate(this, value);
            if (measurementValue instanceof i_2) {
                break;
            }
        }
        return measurementValue;
    }

    /**
     * Checks this scope's bindings, then each parent's in turn, so the innermost binding of a name
     * wins. A name bound in no scope raises IllegalArgumentException.
     */
    public o_2 resolve(String str) {
        AnalyticsBridge scope = this;
        do {
            if (((HashMap) scope.tertiary).containsKey(str)) {
                return (o_2) ((HashMap) scope.tertiary).get(str);
            }
            scope = (AnalyticsBridge) scope.primary;
        } while (scope != null);
        throw new IllegalArgumentException(StringUtil.concat(str, " is not defined"));
    }

    public o_2 visit(o_2 measurementValue) {
        return ((Scope) this.secondary).evaluate(this, measurementValue);
    }

    public AnalyticsBridge() {
        this.kind = 14;
        this.primary = null;
        this.secondary = new ArrayList<>();
        this.tertiary = null;
        this.extra = "";
    }

    /**
     * tertiary holds this scope's bindings. Names present as keys in extra are never changed by
     * define or assign.
     */
    public AnalyticsBridge(AnalyticsBridge parent, Scope scope) {
        this.kind = 7;
        this.tertiary = new HashMap<>();
        this.extra = new HashMap<>();
        this.primary = parent;
        this.secondary = scope;
    }

    /**
     * The child shares this scope's evaluator and starts with empty maps, with this instance as
     * its parent.
     */
    public final AnalyticsBridge createChild() {
        return new AnalyticsBridge(this, (Scope) this.secondary);
    }

    /**
     * Finds the nearest scope already binding the name. If no scope in the chain binds it, the
     * loop stops at this scope, so an unknown name is bound locally. A protected name is left
     * alone, and a null value removes the binding instead of storing null.
     */
    public void assign(String str, o_2 measurementValue) {
        AnalyticsBridge scope;
        AnalyticsBridge parent;
        for (scope = this; !((HashMap) scope.tertiary).containsKey(str); scope = parent) {
            parent = (AnalyticsBridge) scope.primary;
            if (parent == null || !parent.isDefined(str)) {
                break;
            }
        }
        if (!((HashMap) scope.extra).containsKey(str)) {
            HashMap values = (HashMap) scope.tertiary;
            if (measurementValue == null) {
                values.remove(str);
                return;
            }
            values.put(str, measurementValue);
        }
    }

    /**
     * Always binds in this scope, so a name already bound in a parent is shadowed here rather than
     * changed there.
     */
    public void define(String str, o_2 measurementValue) {
        if (!((HashMap) this.extra).containsKey(str)) {
            HashMap values = (HashMap) this.tertiary;
            if (measurementValue == null) {
                values.remove(str);
                return;
            }
            values.put(str, measurementValue);
        }
    }

    public final boolean isDefined(String str) {
        AnalyticsBridge scope = this;
        do {
            if (((HashMap) scope.tertiary).containsKey(str)) {
                return true;
            }
            scope = (AnalyticsBridge) scope.primary;
        } while (scope != null);
        return false;
    }

    @Override
    public final String toString() {
        // Only kind 2 prints its slots as named lists; every other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 2: {
                MoreObjects.ToStringHelper builder = MoreObjects.toStringHelper(this);
                builder.add("newPieces", (List) this.primary);
                builder.add("movedPieces", (List) this.secondary);
                builder.add("removedPieceIds", (List) this.tertiary);
                builder.add("typeChangedPieces", (List) this.extra);
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Same locking and tail replacement as onSuccessCallable, but the callable is attached with
     * continueWithTask instead of continueWith.
     */
    public SnapshotTask continueWithCallable(Callable callable) {
        SnapshotTask task;
        synchronized (this.tertiary) {
            task = ((SnapshotTask) this.secondary).continueWithTask((Executor) this.primary, new ImageLoader(callable, 17));
            this.secondary = task.continueWith((Executor) this.primary, new ProfileHandler(23));
        }
        return task;
    }

    /**
     * The chain starts from an already completed task, so the first callable attached has a tail
     * to follow. A StartupTask is handed to the executor during construction.
     */
    public AnalyticsBridge(Executor executor) {
        this.kind = 11;
        this.secondary = TaskFactory.completed(null);
        this.tertiary = new Object();
        this.extra = new ThreadLocal<>();
        this.primary = executor;
        executor.execute(new StartupTask(this, 17));
    }

    public AnalyticsBridge(ServiceClient serviceClient) {
        this.kind = 5;
        this.secondary = ListFactory.create();
        this.tertiary = ListFactory.create();
        this.extra = ListFactory.create();
        this.primary = serviceClient;
    }

    public AnalyticsBridge(v0_2 protoValue, x0_2 protoStore, GameType gameType) {
        this.kind = 6;
        this.primary = protoValue;
        this.secondary = "";
        this.tertiary = protoStore;
        this.extra = gameType;
    }

    @Override
    public void logEventAndWait(Bundle bundle) {
        synchronized (this.tertiary) {
            Logger2 logger = Logger2.instance;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            this.extra = new CountDownLatch(1);
            ((ImageLoader) this.primary).logEvent(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                if (((CountDownLatch) this.extra).await(500, (TimeUnit) this.secondary)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            this.extra = null;
        }
    }

    @Override
    public final void onAnalyticsEvent(String str, Bundle bundle) {
        // Reads the latch once into a local, so a concurrent reset of extra to null cannot land
        // between the check and countDown. Only "_ae" events arriving during a wait release it.
        CountDownLatch countDownLatch = (CountDownLatch) this.extra;
        if (countDownLatch != null && "_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }
}
