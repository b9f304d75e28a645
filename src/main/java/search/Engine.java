package search;

import java.util.Arrays;

import app.factory.DispatchHolder;
import app.game.LeaderboardScreenData;
import app.theme.ImageFactory;
import board.ChessBoard;
import games.client.LoggingCall;
import math.MathUtil;

/**
 * What a rules object searches with: the variant, its tables, the evaluation data, the
 * transposition table, the hash keys and its own search state. The tables are built once, on
 * first use, and shared by every engine of the variant.
 */
public final class Engine {
    public final int kind;
    public BoardConfig config;
    public BoardTables tables;
    public ChessBoard board;
    public TranspositionTable transpositionTable;
    public ImageFactory primaryFactory;
    public ImageFactory secondaryFactory;
    public LoggingCall loggingCall;
    public LeaderboardScreenData screenData;
    public Accumulator accumulator;
    public SearchState searchState;

    public static Engine sittuyin;

    public Engine(int kind) {
        this.kind = kind;
    }

    /** An engine for Sittuyin with a fresh search state; the first call builds the tables. */
    public static synchronized Engine forSittuyin() {
        if (sittuyin == null) {
            Engine shared = new Engine(0);
            shared.config = BoardConfig.sittuyin();
            shared.tables = new BoardTables();
            shared.tables.init(shared.config);
            shared.board = pieceValues(shared.config);
            shared.transpositionTable = new TranspositionTable(16);
            shared.primaryFactory = new ImageFactory(0);
            shared.secondaryFactory = shared.primaryFactory;
            shared.loggingCall = new LoggingCall("sittuyin", false);
            shared.screenData = new LeaderboardScreenData();
            Accumulator zobrist = new Accumulator();
            zobrist.attackTable = zobrist.psqKeys = new long[128][120];
            zobrist.weightsA = zobrist.enpassantKeys = new long[12];
            zobrist.biasA = zobrist.castlingKeys = new long[16];
            zobrist.biasB = new long[2][11];
            zobrist.weightsB = zobrist.inHandKeys = new long[128][120];
            Position.initZobrist(shared.tables, zobrist, new DispatchHolder(0));
            shared.accumulator = zobrist;
            sittuyin = shared;
        }
        Engine engine = new Engine(0);
        engine.config = sittuyin.config;
        engine.tables = sittuyin.tables;
        engine.board = sittuyin.board;
        engine.transpositionTable = sittuyin.transpositionTable;
        engine.primaryFactory = sittuyin.primaryFactory;
        engine.secondaryFactory = sittuyin.secondaryFactory;
        engine.loggingCall = sittuyin.loggingCall;
        engine.screenData = sittuyin.screenData;
        engine.accumulator = sittuyin.accumulator;
        engine.searchState = new SearchState();
        engine.searchState.reset();
        return engine;
    }

    /**
     * Piece values (middle game, end game) of pawn, knight, chariot, general and elephant; a
     * piece's score on any square (and in hand) is its value, negative for color 1.
     */
    public static ChessBoard pieceValues(BoardConfig config) {
        int[] types = {1, 2, 4, 6, 9};
        int[][] values = {{126, 208}, {781, 854}, {1276, 1380}, {300, 320}, {560, 600}};
        int[][] pieceValues = new int[2][128];
        int[][] squareScores = new int[128][121];
        for (int i = 0; i < types.length; i++) {
            for (int color = 0; color < 2; color++) {
                int piece = color << 6 | types[i];
                pieceValues[0][piece] = values[i][0];
                pieceValues[1][piece] = values[i][1];
                int sign = color == 0 ? 1 : -1;
                int score = MathUtil.pack(sign * values[i][0], sign * values[i][1]);
                Arrays.fill(squareScores[piece], score);
            }
        }
        ChessBoard board = new ChessBoard(0);
        board.pieceValues = pieceValues;
        board.squareScores = squareScores;
        return board;
    }
}
