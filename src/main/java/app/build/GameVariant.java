/*
 * Defines the catalogue of game variants as static constants, each built from an AnalyticsBridge
 * that carries its name, game type, id and a list of asset folders. The constructor copies that
 * folder list and appends shared folders derived from the id, so every variant ends with its own
 * "<id>Common" folder. Constants are created in declaration order during class initialization.
 * CONNECT_FOUR is built in a static block so that its bridge's id can be set before the variant
 * reads it.
 */
package app.build;

import app.analytics.bridge.AnalyticsBridge;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class GameVariant {

    public final String name;
    public final String id;
    public final GameType type;
    /**
     * A mutable copy of the bridge's folder list with the derived folders appended: the bridge's
     * folders come first, then any chess extras, then the id-based common folder.
     */
    public final ArrayList<String> assetsFolderList;

    public static final GameVariant CHECKERS = new GameVariant(new AnalyticsBridge("Checkers", GameType.CHECKERS_INTL, "Checkers"));
    public static final GameVariant GOMOKU = new GameVariant(new AnalyticsBridge("Gomoku", GameType.GOMOKU, "Gomoku"));
    public static final GameVariant SUDOKU = new GameVariant(new AnalyticsBridge("Sudoku", GameType.SUDOKU, "Sudoku"));
    public static final GameVariant SUDOKU_MINI = new GameVariant(new AnalyticsBridge("SudokuMini", GameType.SUDOKU_MINI, "SudokuMini"));
    public static final GameVariant CONNECT_FOUR;

    static {
        AnalyticsBridge connectFour = new AnalyticsBridge("ConnectFour", GameType.CONNECT_FOUR, "ConnectFour");
        // The id is overwritten before construction, so this variant's id is "connectFour" and its
        // last asset folder is "connectFourCommon".
        connectFour.tertiary = "connectFour";
        CONNECT_FOUR = new GameVariant(connectFour);
    }

    public static final GameVariant CHESS = new GameVariant(new AnalyticsBridge("Chess", GameType.CHESS, "Chess"));
    public static final GameVariant ANTICHESS = new GameVariant(new AnalyticsBridge("Antichess", GameType.ANTICHESS, "Antichess"));
    public static final GameVariant FISCHERCHESS = new GameVariant(new AnalyticsBridge("Fischerchess", GameType.FISCHERCHESS, "Fischerchess"));
    public static final GameVariant REVERSI = new GameVariant(new AnalyticsBridge("Reversi", GameType.REVERSI_8, "Reversi"));
    public static final GameVariant MINESWEEPER = new GameVariant(new AnalyticsBridge("Minesweeper", GameType.MINESWEEPER, "Minesweeper"));
    public static final GameVariant XIANGQI = new GameVariant(new AnalyticsBridge("Xiangqi", GameType.XIANGQI, "Xiangqi"));
    public static final GameVariant MXIANGQI = new GameVariant(new AnalyticsBridge("Mxiangqi", GameType.MXIANGQI, "Mxiangqi"));
    public static final GameVariant JANGGI = new GameVariant(new AnalyticsBridge("Janggi", GameType.JANGGI, "Janggi"));
    public static final GameVariant SHOGI = new GameVariant(new AnalyticsBridge("Shogi", GameType.SHOGI, "Shogi"));
    public static final GameVariant DOBUTSU = new GameVariant(new AnalyticsBridge("Dobutsu", GameType.DOBUTSU, "Dobutsu"));
    public static final GameVariant MAKRUK = new GameVariant(new AnalyticsBridge("Makruk", GameType.MAKRUK, "Makruk"));
    public static final GameVariant OUK = new GameVariant(new AnalyticsBridge("Ouk", GameType.OUK, "Ouk"));
    public static final GameVariant SITTUYIN = new GameVariant(new AnalyticsBridge("Sittuyin", GameType.SITTUYIN, "Sittuyin"));
    public static final GameVariant WEIQI = new GameVariant(new AnalyticsBridge("Weiqi", GameType.WEIQI, "Weiqi"));
    public static final GameVariant LINES = new GameVariant(new AnalyticsBridge("Lines", GameType.LINES, "Lines"));
    public static final GameVariant LPLUS = new GameVariant(new AnalyticsBridge("Lplus", GameType.LPLUS, "Lplus"));
    public static final GameVariant TZFE = new GameVariant(new AnalyticsBridge("Tzfe", GameType.TZFE, "App2048"));
    public static final GameVariant SOLITAIRE = new GameVariant(new AnalyticsBridge("Solitaire", GameType.SOLITAIRE, "Solitaire"));
    public static final GameVariant FREECELL = new GameVariant(new AnalyticsBridge("Freecell", GameType.FREECELL, "FreeCell"));
    public static final GameVariant TICTACTOE = new GameVariant(new AnalyticsBridge("TicTacToe", GameType.TICTACTOE, "TicTacToe"));
    public static final GameVariant TICTACTOE4 = new GameVariant(new AnalyticsBridge("TicTacToe4", GameType.TICTACTOE4, "TicTacToe4"));
    public static final GameVariant CATCH_PHRASE = new GameVariant(new AnalyticsBridge("CatchPhrase", GameType.CATCH_PHRASE, "CatchPhrase"));
    public static final GameVariant BUBBLE = new GameVariant(new AnalyticsBridge("Bubble", GameType.BUBBLE, "Bubble"));
    public static final GameVariant ONET = new GameVariant(new AnalyticsBridge("Onet", GameType.ONET, "Onet"));

    /**
     * Reads primary as the display name, secondary as the game type and tertiary as the id; the id
     * must be non-null, since it is compared and concatenated below.
     */
    public GameVariant(AnalyticsBridge spec) {
        this.name = (String) spec.primary;
        this.id = (String) spec.tertiary;
        this.type = (GameType) spec.secondary;
        // Asset folders for this variant, plus the shared ones it depends on
        this.assetsFolderList = new ArrayList<String>((ImmutableList) spec.extra);
        // For id "antichess" the list becomes the bridge folders, then "chessCommon", then
        // "antichessCommon"; "fischerchess" follows the same pattern.
        if (id.equals("antichess") || id.equals("fischerchess")) {
            assetsFolderList.add("chessCommon");
        }
        // Only id "chess" gains "chessPuzzle"; the line below then adds "chessCommon", so
        // "chessPuzzle" comes before that folder in the list.
        if (id.equals("chess")) {
            assetsFolderList.add("chessPuzzle");
        }
        assetsFolderList.add(id.concat("Common"));
    }

    @Override
    public String toString() {
        // Returns the name taken from the bridge's primary value, not the id.
        return this.name;
    }
}
